/*
 * Shows the app's modal messages. There is a support-library dialog with one OK button, and there
 * are SweetAlert dialogs with fixed titles and icons for failure, error, network loss, success and
 * processing. Callers go through INSTANCE and pass a Context that can host a dialog. In dialogOk,
 * Successful and Processing an integer flag picks the button's action: post a named message on
 * GlobalBus, call onBackPressed on the calling activity, or just close. Flag numbers are local to
 * each method, so 4 in dialogOk and 4 in Successful do different things.
 */
package com.melvevia.rechargeprimenew.alertDialog;

import android.content.Context;
import android.content.DialogInterface;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.melvevia.rechargeprimenew.Activity.ChangePasswordActivity;
import com.melvevia.rechargeprimenew.Activity.DthRechargeActivity;
import com.melvevia.rechargeprimenew.Activity.EditProfileActivity;
import com.melvevia.rechargeprimenew.Activity.ForgotPasswordActivity;
import com.melvevia.rechargeprimenew.Activity.MobileRechargeActivity;
import com.melvevia.rechargeprimenew.AlertActivity.FundAddedActivity;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entity.ActivityActivityMessage;
import com.melvevia.rechargeprimenew.entity.FragmentActivityMessage;
import com.melvevia.rechargeprimenew.entity.GlobalBus;

/**
 * The single enum constant acts as a singleton. It has no fields, so calls share no state and each
 * call builds a new dialog.
 */
public enum AlertDialog {
    INSTANCE;

    /**
     * The flag is read only when OK is pressed, not when the dialog is built.
     */
    public void dialogOk(Context context, String msg, String message, int flag) {
        new android.support.v7.app.AlertDialog.Builder(context)
                .setTitle(msg)
                .setMessage(message)
                .setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Flag 4 posts "transferDone" and flag 6 posts "disputeDMR". Flag 3 and
                        // any other value post nothing. A positive-button click closes a framework
                        // AlertDialog in each case.
                        if (flag == 4) {
                            ActivityActivityMessage activityActivityMessage = new ActivityActivityMessage("transferDone");
                            GlobalBus.getBus().post(activityActivityMessage);
                        } else if (flag == 3) {

                        } else if (flag == 6) {
                            ActivityActivityMessage activityActivityMessage = new ActivityActivityMessage("disputeDMR");
                            GlobalBus.getBus().post(activityActivityMessage);
                        }
                    }
                })
                .show();

    }

    /**
     * Shows a red cancel icon under the error title. It sets no confirm listener, so closing is
     * left to SweetAlertDialog's own button handling.
     */
    public void Failed(Context context, String msg) {
        new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(context.getResources().getString(R.string.attention_error_title))
                .setContentText(msg)
                .setCustomImage(R.drawable.ic_cancel_red)
                .show();
    }

    public void Error(Context context, String errorMsg) {
        new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(context.getResources().getString(R.string.attention_error_title))
                .setContentText(errorMsg)
                .setCustomImage(R.drawable.ic_error_red_24dp)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // dismiss() closes at once, unlike the animated close that Successful
                        // uses.
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows the same dialog as Error(Context, String) but with the err_something_went_wrong
     * resource text, for failures that carry no message.
     */
    public void Error(Context context) {
        new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(context.getResources().getString(R.string.attention_error_title))
                .setContentText(context.getResources().getString(R.string.err_something_went_wrong))
                .setCustomImage(R.drawable.ic_error_red_24dp)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })

                .show();
    }

    /**
     * Title and text both come from resources. Like Failed, it sets no confirm listener.
     */
    public void NetworkError(Context context) {
        new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(context.getResources().getString(R.string.network_error_title))
                .setContentText(context.getResources().getString(R.string.network_error_message))
                .setCustomImage(R.drawable.ic_connection_lost_24dp)
                .show();
    }

    /**
     * Shows a green check dialog with the caller's text, and acts on the flag when the confirm
     * button is pressed. For example, flag 9 posts ActivityActivityMessage("register_success", "")
     * and then dismisses.
     */
    public void Successful(Context context, String success, int flag) {

        new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(context.getResources().getString(R.string.successful_title))
                .setContentText(success)
                .setCustomImage(R.drawable.ic_check_circle_green)

                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Flag 1 goes back only from EditProfileActivity and dismisses in either
                        // case. Flags 3 and 4 cast directly, so they need a ChangePasswordActivity
                        // or ForgotPasswordActivity context.
                        if (flag == 1) {
                            if (context instanceof EditProfileActivity)
                                ((EditProfileActivity) context).onBackPressed();
                            sDialog.dismiss();
                        } else if (flag == 2) {

                        } else if (flag == 3) {
                            ((ChangePasswordActivity) context).onBackPressed();
                            sDialog.dismiss();
                        } else if (flag == 4) {
                            ((ForgotPasswordActivity) context).onBackPressed();
                            sDialog.dismiss();

                        } else if (flag == 5) {
                            // This is the only branch that posts a FragmentActivityMessage instead
                            // of an ActivityActivityMessage.
                            FragmentActivityMessage fragmentActivityMessage = new FragmentActivityMessage("userSignUp");
                            GlobalBus.getBus().post(fragmentActivityMessage);
                            sDialog.dismiss();

                        } else if (flag == 6) {
                            // Flags 6 and 7 send an empty first argument and put the key second.
                            // The two keys differ only by an underscore, so subscribers must match
                            // the exact string.
                            ActivityActivityMessage activityActivityMessage = new ActivityActivityMessage("","beneVerified");
                            GlobalBus.getBus().post(activityActivityMessage);
                            sDialog.dismiss();

                        } else if (flag == 7) {
                            ActivityActivityMessage activityActivityMessage = new ActivityActivityMessage("","bene_Verified");
                            GlobalBus.getBus().post(activityActivityMessage);
                            sDialog.dismiss();

                        }else if (flag == 8) {
                            // Flags 8 and 9 put the key first and leave the second argument empty.
                            ActivityActivityMessage activityActivityMessage = new ActivityActivityMessage("forgotPass_success","");
                            GlobalBus.getBus().post(activityActivityMessage);
                            sDialog.dismiss();

                        }  else if (flag == 9) {
                            ActivityActivityMessage activityActivityMessage = new ActivityActivityMessage("register_success","");
                            GlobalBus.getBus().post(activityActivityMessage);
                            sDialog.dismiss();

                        } else if (flag == 11) {
                            // Goes back from whichever of the three screens the context is,
                            // checking each type, then closes with animation. Any other context is
                            // only closed.
                            if (context instanceof MobileRechargeActivity)
                                ((MobileRechargeActivity) context).onBackPressed();
                            else if (context instanceof DthRechargeActivity)
                                ((DthRechargeActivity) context).onBackPressed();
                            else if (context instanceof FundAddedActivity)
                                ((FundAddedActivity) context).onBackPressed();
                            sDialog.dismissWithAnimation();

                        } else {
                            // Flags that match no branch, such as 0 or 10, just close with
                            // animation.
                            sDialog.dismissWithAnimation();

                        }
                    }
                })
                .show();
    }

    /**
     * Shows no title, only the caller's text and the processing image. On confirm, flag 1 closes,
     * flag 11 goes back and then closes, and any other flag does nothing.
     */
    public void Processing(Context context, String processingMsg, int flag) {
        new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setContentText(processingMsg)
                .setCustomImage(R.drawable.processing)

                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (flag == 1) {

                            sDialog.dismissWithAnimation();

                        } else if (flag == 11) {
                            // Any context that is not a MobileRechargeActivity is cast to
                            // DthRechargeActivity, so flag 11 needs one of those two screens.
                            if (context instanceof MobileRechargeActivity)
                                ((MobileRechargeActivity) context).onBackPressed();
                            else
                                ((DthRechargeActivity) context).onBackPressed();


                            sDialog.dismissWithAnimation();

                        }
                    }
                })
                .show();


    }
}
