/*
 * Wraps the app's server requests in one enum singleton: login and signup with OTP, operator,
 * circle and plan lookups, recharge and payment, reports, notifications and profile changes. Each
 * method builds a Retrofit call through ApiClient and EndPointInterface and enqueues it. Signed-in
 * calls first assemble an appInfo string (the md5Convertor result of APP_ID, the device id, the
 * mobile and the session id, joined by no-break spaces) and read the stored password. Callbacks
 * close a loader, check RESPONSESTATUS, and pass results on in one of four ways: into the calling
 * Activity by casting the Context, into preferences through UtilMethods, into Globle lists, or
 * onto GlobalBus. Payment runs from getRecharge or fundAdded to startpay, then getHashkey, which
 * opens the PayUmoney flow; rechargeVerification later reads the order id that getRecharge left in
 * Constants.ORDER_ID.
 */
package com.melvevia.rechargeprimenew.webAPI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.SdkSession;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.melvevia.rechargeprimenew.Activity.AccountActivity;
import com.melvevia.rechargeprimenew.Activity.BrowsePlanScreen;
import com.melvevia.rechargeprimenew.Activity.DashboardActivity;
import com.melvevia.rechargeprimenew.Activity.DthRechargeActivity;
import com.melvevia.rechargeprimenew.Activity.EditProfileActivity;
import com.melvevia.rechargeprimenew.Activity.FavouritesListActivity;
import com.melvevia.rechargeprimenew.Activity.LedgerReport;
import com.melvevia.rechargeprimenew.Activity.LoginActivity;
import com.melvevia.rechargeprimenew.Activity.MobileRechargeActivity;
import com.melvevia.rechargeprimenew.Activity.OrderListActivity;
import com.melvevia.rechargeprimenew.Activity.ROfferActivity;
import com.melvevia.rechargeprimenew.Activity.ShowCouponActivity;
import com.melvevia.rechargeprimenew.Activity.SlipActivityRechargeReport;
import com.melvevia.rechargeprimenew.Activity.SplashActivity;
import com.melvevia.rechargeprimenew.Adapter.FavouritesListAdapter;
import com.melvevia.rechargeprimenew.AlertActivity.FundAddedActivity;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.Constants;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.alertDialog.AlertDialog;
import com.melvevia.rechargeprimenew.entity.ActivityActivityMessage;
import com.melvevia.rechargeprimenew.entity.ApplicationConstant;
import com.melvevia.rechargeprimenew.entity.CustomLoader;
import com.melvevia.rechargeprimenew.entity.GlobalBus;
import com.melvevia.rechargeprimenew.entity.Globle;
import com.melvevia.rechargeprimenew.entity.ProgressUtils;
import com.melvevia.rechargeprimenew.entityResponse.AllNotificationResponse;
import com.melvevia.rechargeprimenew.entityResponse.CheackBalanceResponse;
import com.melvevia.rechargeprimenew.entityResponse.CheckROfferResponse;
import com.melvevia.rechargeprimenew.entityResponse.Coupon;
import com.melvevia.rechargeprimenew.entityResponse.CouponResponse;
import com.melvevia.rechargeprimenew.entityResponse.DTHOfferResponse;
import com.melvevia.rechargeprimenew.entityResponse.FacebookLoginResponse;
import com.melvevia.rechargeprimenew.entityResponse.FavouritRechargeNoResponse;
import com.melvevia.rechargeprimenew.entityResponse.FavouritRechargeObject;
import com.melvevia.rechargeprimenew.entityResponse.FavouritStarResponse;
import com.melvevia.rechargeprimenew.entityResponse.FundAddedResponse;
import com.melvevia.rechargeprimenew.entityResponse.GetCircleResponse;
import com.melvevia.rechargeprimenew.entityResponse.GetCountryResponse;
import com.melvevia.rechargeprimenew.entityResponse.GetDistrictResponse;
import com.melvevia.rechargeprimenew.entityResponse.GetOperatorResponse;
import com.melvevia.rechargeprimenew.entityResponse.GetOperatorSliderResponse;
import com.melvevia.rechargeprimenew.entityResponse.GetStateResponse;
import com.melvevia.rechargeprimenew.entityResponse.HRlookupopratorResponse;
import com.melvevia.rechargeprimenew.entityResponse.InvoiceResponse;
import com.melvevia.rechargeprimenew.entityResponse.LedgerReportResponse;
import com.melvevia.rechargeprimenew.entityResponse.LoginData;
import com.melvevia.rechargeprimenew.entityResponse.LoginResponse;
import com.melvevia.rechargeprimenew.entityResponse.NotificationCountResponse;
import com.melvevia.rechargeprimenew.entityResponse.OfferResponse;
import com.melvevia.rechargeprimenew.entityResponse.PayUMoneyDataResponse;
import com.melvevia.rechargeprimenew.entityResponse.RechargeDetails;
import com.melvevia.rechargeprimenew.entityResponse.RechargeResponse;
import com.melvevia.rechargeprimenew.entityResponse.Record;
import com.melvevia.rechargeprimenew.entityResponse.ViewPlanResponse;
import com.melvevia.rechargeprimenew.networkState.NetworkStatus;
import com.melvevia.rechargeprimenew.sharedpreference.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Single-element enum used as a process-wide singleton, so callers reach every method through
 * CallByAPI.INSTANCE. Implementing Globle lets the code use that interface's shared members, such
 * as gl_coupon, without qualifying them. Because there is only one instance, the fields below are
 * shared by all requests and outlive any single Activity.
 */
public enum CallByAPI implements Globle {
    INSTANCE;

    /**
     * Scratch state shared across requests. Each method that sends appInfo or finalPassword
     * rebuilds them from stored login data just before building its call, so these fields only
     * ever reflect the most recent request. Several methods also refresh roleId and uMobile.
     * apkVersion keeps its earlier value if a later package lookup fails.
     */
    String keyId, deviceId, appInfo, apkVersion, SessionID, roleId, uMobile, finalPassword;
    /**
     * Recreated each time a password or profile change is saved, pointing at the login preferences
     * file.
     */
    Preferences pref;
    /**
     * Holds the loader most recently created by customLoaderInitialization. Callbacks read this
     * field when they run, not when their request starts. So if a second request replaces it
     * before the first answers, the first callback closes the newer dialog. Methods that take a
     * loader parameter shadow this field and close their own.
     */
    CustomLoader loader;

    /**
     * Single-result callback used by notificationCount and GetNotifications to hand an unread
     * count (boxed as Integer) back to the caller. It is called only on a status "1" reply.
     */
    public interface ApiCallBack {
        void onSucess(Object obj);
    }

    /**
     * Two-outcome callback: onSucess receives the parsed result, onError a message describing the
     * failure.
     */
    public interface ApiCallBackTwoMethod {
        void onSucess(Object obj);

        void onError(String msg);
    }


    /**
     * Creates a new full-screen translucent loader, stores it in the shared field and shows it at
     * once. It is made non-cancelable so back presses and outside touches cannot close it while a
     * request runs. Each call replaces the field, so whichever callback runs next closes the
     * loader created last.
     */
    public void customLoaderInitialization(Context context) {
        loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        loader.show();
        loader.setCancelable(false);
        loader.setCanceledOnTouchOutside(false);
    }


    /**
     * Fetches the circle list, and flag picks where it goes. Flag 1 hands it to
     * MobileRechargeActivity when that is the caller, and stores it as JSON otherwise. Flag 0
     * stores it and then routes SplashActivity on the saved login. Any other flag, a null body or
     * a status other than "1" ends with only the loader closed. The loader parameter shadows the
     * field; getOperator passes null here.
     */
    public void getCircle(final Context context, final CustomLoader loader, final int flag) {
        try {
            // A new service proxy is created from ApiClient's client on each call; every method
            // below repeats this pattern rather than keeping one proxy.
            Call<GetCircleResponse> call = ApiClient.getClient().create(EndPointInterface.class).getCircle();
            call.enqueue(new Callback<GetCircleResponse>() {

                @Override
                public void onResponse(Call<GetCircleResponse> call, Response<GetCircleResponse> response) {

                    Log.e("getCircle", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null) {
                        if (response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {
                            if (flag == 1) {
                                if (context instanceof MobileRechargeActivity) {
                                    ((MobileRechargeActivity) context).setCircleList(response.body().getCircle());
                                } else {
                                    UtilMethods.INSTANCE.setCircleList(context, new Gson().toJson(response.body().getCircle()));
                                }
                            } else if (flag == 0) {
                                LoginData obj = UtilMethods.INSTANCE.getLoginPrefObject(context);
                                UtilMethods.INSTANCE.setCircleList(context, new Gson().toJson(response.body().getCircle()));
                                // Routing needs the context to be SplashActivity, since both
                                // branches cast to it, so flag 0 must come only from there. A
                                // saved object with a non-empty session id such as "s1" opens the
                                // dashboard. A missing object or an empty id opens the login page.
                                if (obj != null && obj.getSessionID() != null && obj.getSessionID().length() > 0) {
                                    ((SplashActivity) context).dashboardpage();
                                } else {
                                    ((SplashActivity) context).loginpage();
                                }

                            }


                        }
                    }


                }

                // A network failure only closes the loader; no dialog is shown and no route is
                // taken. So a failed startup lookup leaves SplashActivity where it is.
                @Override
                public void onFailure(Call<GetCircleResponse> call, Throwable t) {
                    Log.e("getCircle", "error " + t.getMessage());

                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the country list and stores it as JSON, but only when called from AccountActivity;
     * for other callers the reply is dropped. This method never creates a loader, so its dismiss
     * calls act on whatever loader the shared field holds from an earlier request.
     */
    public void getCountry(final Context context) {
        try {
            Call<GetCountryResponse> call = ApiClient.getClient().create(EndPointInterface.class).getCountry();
            call.enqueue(new Callback<GetCountryResponse>() {

                @Override
                public void onResponse(Call<GetCountryResponse> call, Response<GetCountryResponse> response) {

                    Log.e("getCountry", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null) {
                        if (response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {
                            if (context instanceof AccountActivity) {
                                UtilMethods.INSTANCE.setCountryList(context, new Gson().toJson(response.body().getCountry()));
                            }


                        }
                    }


                }

                @Override
                public void onFailure(Call<GetCountryResponse> call, Throwable t) {
                    Log.e("getCountry", "error " + t.getMessage());

                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    // Failures go through the shared reporter, which chooses between the
                    // network-error dialog and the generic error dialog.
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Loads the states of one country for EditProfileActivity's picker, showing its own loader
     * first. Status "1" with a non-empty list calls setStateData. An empty or missing list toasts
     * "No State Found!!". Any other status toasts the server message. A success reaching any other
     * Activity is dropped without a message.
     */
    public void getState(final Context context, int countryId) {

        customLoaderInitialization(context);
        try {
            Call<GetStateResponse> call = ApiClient.getClient().create(EndPointInterface.class).getState(countryId);
            call.enqueue(new Callback<GetStateResponse>() {

                @Override
                public void onResponse(Call<GetStateResponse> call, Response<GetStateResponse> response) {

                    Log.e("getState", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    // A null body skips every branch, so the user only sees the loader close.
                    if (response.body() != null) {

                        if (response.body().getRESPONSESTATUS() != null && response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {

                            if (response.body().getState() != null && response.body().getState().size() > 0) {
                                if (context instanceof EditProfileActivity) {
                                    ((EditProfileActivity) context).setStateData(response.body().getState());
                                }
                            } else {
                                Toast.makeText(context, "No State Found!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    }

                }

                @Override
                public void onFailure(Call<GetStateResponse> call, Throwable t) {
                    Log.e("getState", "error " + t.getMessage());

                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as getState, but keyed by stateId. The list comes from getCity, goes to
     * EditProfileActivity.setDistrictData, and an empty result toasts "No District Found!!".
     */
    public void getDistrict(final Context context, int stateId) {

        customLoaderInitialization(context);
        try {
            Call<GetDistrictResponse> call = ApiClient.getClient().create(EndPointInterface.class).getDistrict(stateId);
            call.enqueue(new Callback<GetDistrictResponse>() {

                @Override
                public void onResponse(Call<GetDistrictResponse> call, Response<GetDistrictResponse> response) {

                    Log.e("getDistrict", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    if (response.body() != null) {

                        if (response.body().getRESPONSESTATUS() != null && response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {

                            if (response.body().getCity() != null && response.body().getCity().size() > 0) {
                                if (context instanceof EditProfileActivity) {
                                    ((EditProfileActivity) context).setDistrictData(response.body().getCity());
                                }
                            } else {
                                Toast.makeText(context, "No District Found!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    }

                }

                @Override
                public void onFailure(Call<GetDistrictResponse> call, Throwable t) {
                    Log.e("getDistrict", "error " + t.getMessage());

                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }






    /**
     * First step of the startup chain. On status "1" it stores the operator response and then
     * calls getCircle with the same flag and a null loader. So the loader passed here is closed at
     * this step, and the circle step runs without one. A failed or rejected operator request stops
     * the chain, and getCircle's flag 0 routing on SplashActivity never happens.
     */
    public void getOperator(final Context context, final CustomLoader loader, final int flag) {
        try {
            Call<GetOperatorResponse> call = ApiClient.getClient().create(EndPointInterface.class).getOperators();
            call.enqueue(new Callback<GetOperatorResponse>() {

                @Override
                public void onResponse(Call<GetOperatorResponse> call, Response<GetOperatorResponse> response) {
                    Log.e("operators", "response : " + new Gson().toJson(response.body()));
                    // Closed with a null check only, so a loader already closed elsewhere is
                    // dismissed again.
                    if (loader != null) {
                        loader.dismiss();
                    }
                    if (response.body() != null) {
                        if (response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {
                            // The whole response body is saved, not only its operator list, under
                            // the operator key that UtilMethods manages.
                            UtilMethods.INSTANCE.setOperatorList(context, new Gson().toJson(response.body()));
                            // Reached only after a successful operator save, so circle data is
                            // fetched only once operators are stored.
                            INSTANCE.getCircle(context, null, flag);

                        }
                    }


                }

                @Override
                public void onFailure(Call<GetOperatorResponse> call, Throwable t) {
                    Log.e("operators", "error " + t.getMessage());
                    if (loader != null) {
                        loader.dismiss();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*********************
     * login with password
     **********************/
    public void secureLogin(final Context context, final String mailPhone, String password, final String otpRefNo,
                            final String Otp, final String OtpFlg, final String sessionId, final CustomLoader loader, final Dialog dialog) {
        // Runs both login steps. The first call passes OtpFlg "1" and no session. If the server
        // answers with OtpSts "TRUE", the OTP dialog is built inside the Dialog passed in, and its
        // OK button calls secureLogin again with OtpFlg "2", the typed code, and the OtpRefNo and
        // SessionID from that first reply. Any other successful answer saves the login and opens
        // the dashboard, so the caller must be LoginActivity. deviceId and finalPassword are
        // written to the shared fields.
        deviceId = UtilMethods.INSTANCE.getDeviceId(context);
        finalPassword = (password);
        // This local keyId shadows the field. A null or empty stored key is sent as "".
        String keyId = (UtilMethods.INSTANCE.getKeyId(context) != null &&
                UtilMethods.INSTANCE.getKeyId(context).length() > 0) ? UtilMethods.INSTANCE.getKeyId(context) : "";


        // OtpFlg "1" sends three parts: the hashed app id, the device id and the mail or phone.
        // Any other flag appends the session id as a fourth part, for example "<hash> dev1 user1
        // s1" with no-break spaces between the parts. On the OTP round the session id comes from
        // the first reply.
        if (OtpFlg.equalsIgnoreCase("1")) {
            appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + deviceId + "\u00a0" + mailPhone;
        } else {
            appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + deviceId + "\u00a0" + mailPhone + "\u00a0" + sessionId;
        }


        Log.e("secureLogin", "appInfo : " + appInfo + " key : " + keyId + "  OtpRefNo : " + otpRefNo);


        try {
            Call<LoginResponse> call = ApiClient.getClient().create(EndPointInterface.class).
                    secureLogin(appInfo, finalPassword, keyId,
                            otpRefNo, Otp);
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, final Response<LoginResponse> response) {


                    Log.e("login", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    if (response.body() != null) {

                        // Only status "1" reaches the OTP or save branches. Any other status
                        // closes the dialog and shows the server message.
                        if (response.body().getRESPONSESTATUS() != null && response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {

                            // Only the first data entry is read. OtpSts "TRUE" (in any case) means
                            // a code must be entered before login completes. The Dialog passed in
                            // is reused, so the same dialog lives through the second call and is
                            // closed there on success or failure.
                            if (response.body().getData() != null && response.body().getData().size() > 0
                                    && response.body().getData().get(0).getOtpSts() != null &&
                                    response.body().getData().get(0).getOtpSts().equalsIgnoreCase("TRUE")) {
                                LayoutInflater inflater = (LayoutInflater)
                                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                // The layout is inflated without a parent because it becomes the
                                // dialog's whole content below.
                                final View dialogView = inflater.inflate(R.layout.verifyotp, null);
                                final TextInputLayout otpTextLayout = dialogView.findViewById(R.id.otpTextLayout);
                                final EditText ed_otp = dialogView.findViewById(R.id.ed_otp);
                                final Button okButton = dialogView.findViewById(R.id.okButton);
                                final Button cancelButton = dialogView.findViewById(R.id.cancelButton);
                                Button btn_resendOtp = dialogView.findViewById(R.id.btn_resendOtp);

                                ed_otp.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                        // Below six characters the OK button is disabled and the
                                        // layout shows an error; at six or more it is enabled. The
                                        // click handler accepts exactly six. So a seven-character
                                        // entry enables the button but is refused with the inline
                                        // error.
                                        if (editable.length() < 6) {
                                            otpTextLayout.setError(context.getString(R.string.err_msg_network_title));
                                            okButton.setEnabled(false);
                                        } else {
                                            otpTextLayout.setErrorEnabled(false);
                                            okButton.setEnabled(true);
                                        }
                                    }
                                });
                                // Non-cancelable, so only the Cancel button closes it. Cancelling
                                // makes no server call and abandons the pending OTP.
                                dialog.setCancelable(false);
                                dialog.setContentView(dialogView);
                                // Makes the window background transparent so only the inflated
                                // layout is drawn.
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                cancelButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });


                                btn_resendOtp.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Resending is offered only with a connection. It reuses
                                        // the loader from the first call and the OtpRefNo from the
                                        // first reply, and resendOTp closes that loader when it
                                        // answers.
                                        if (NetworkStatus.INSTANCE.isNetworkAvailable(context)) {
                                            loader.show();
                                            loader.setCancelable(false);
                                            loader.setCanceledOnTouchOutside(false);
                                            resendOTp(context, mailPhone, response.body().getData().get(0).getOtpRefNo(), loader);
                                        } else {
                                            AlertDialog.INSTANCE.NetworkError(context);
                                        }

                                    }
                                });


                                // The click re-checks the length, because the TextWatcher runs
                                // only after text changes and the button's starting state is not
                                // set here.
                                okButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (ed_otp.getText() != null && ed_otp.getText().length() == 6) {

                                            otpTextLayout.setErrorEnabled(false);
                                            if (NetworkStatus.INSTANCE.isNetworkAvailable(context)) {
                                                loader.show();
                                                loader.setCancelable(false);
                                                loader.setCanceledOnTouchOutside(false);
                                                // Re-enters this method with OtpFlg "2", so appInfo
                                                // now carries the session id from the first reply
                                                // along with the OTP and its reference number.
                                                // finalPassword, stored by the first call, is sent
                                                // again as the password.
                                                secureLogin(context, mailPhone, finalPassword, response.body().getData().get(0).getOtpRefNo(), ed_otp.getText().toString().trim(), "2",
                                                        response.body().getData().get(0).getSessionID(), loader, dialog);
                                            } else {
                                                AlertDialog.INSTANCE.NetworkError(context);
                                            }
                                        } else {
                                            ed_otp.setError("Please enter a valid OTP !!");
                                            ed_otp.requestFocus();
                                        }

                                    }
                                });
                                // The dialog opens only once all its listeners are attached, so no
                                // click can arrive before they exist.
                                dialog.show();
                            } else {
                                // No OTP step needed: the dialog, if any, is closed and the first
                                // data entry is saved with the password as sent.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                UtilMethods.INSTANCE.setLoginPref(context, response.body().getData().get(0), finalPassword);
                                // The dashboard opens only when the stored session id is
                                // non-empty. A success without a session id leaves the user on the
                                // login screen with no message.
                                if (UtilMethods.INSTANCE.getSessionID(context) != null &&
                                        UtilMethods.INSTANCE.getSessionID(context).length() > 0
                                ) {
                                    ((LoginActivity) context).startDashboard();
                                }
                            }
                        } else {
                            // A rejected login closes the OTP dialog too, so a wrong code sends
                            // the user back to the password form with the server's message.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            AlertDialog.INSTANCE.Failed(context, response.body().getMessage());

                        }

                    } else {
                        // A null body, for example an unparseable reply, shows only the generic
                        // error.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        AlertDialog.INSTANCE.Error(context);
                    }

                }

                // A network failure closes both the loader and the OTP dialog, so the login must
                // start again from the first step.
                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                    Log.e("login", "error " + t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the wallet balance and app-version status. The refresh icon, if given, stops
     * animating on either outcome. On status "1" the whole response and the balance are saved. A
     * false isVersionChk then asks DashboardActivity to require an update. Failures are only
     * logged.
     */
    public void balanceCheck(final Context context, final ImageView refreshIv) {
        try {
            // The installed package's versionName is the version the server checks. If the lookup
            // fails, the shared field keeps whatever an earlier call set.
            apkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Four parts joined by the no-break space U+00A0: the md5Convertor result of APP_ID, the
        // device id, the mobile and the session id, all read from stored login data. Every
        // signed-in request below rebuilds this same layout, so a new login changes what the next
        // call sends.
        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context) + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context) + "\u00a0" + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));

        Log.e("BalanceCheck", "appInfo : " + appInfo + " ,apkVersion: " + apkVersion);

        try {
            // apkVersion goes out with appInfo and the stored password; the reply's version flag
            // depends on it.
            Call<CheackBalanceResponse> call = ApiClient.getClient().create(EndPointInterface.class).getBalanceCheck(appInfo, finalPassword, apkVersion);
            call.enqueue(new Callback<CheackBalanceResponse>() {

                @Override
                public void onResponse(Call<CheackBalanceResponse> call, Response<CheackBalanceResponse> response) {

                    Log.e("BalanceCheck", "response : " + new Gson().toJson(response.body()));
                    if (refreshIv != null) {
                        refreshIv.clearAnimation();
                    }

                    // The balance is saved only on status "1"; otherwise the stored balance stays
                    // as it was.
                    if (response.body() != null && response.body().getRESPONSESTATUS() != null &&
                            response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {

                        UtilMethods.INSTANCE.setBalanceCheck(context, new Gson().toJson(response.body()));
                        UtilMethods.INSTANCE.setUserBalance(context, response.body().getUserBalance());


                        // The update prompt is raised only on the dashboard; a false flag from any
                        // other screen is ignored.
                        if (!response.body().isVersionChk()) {
                            if (context instanceof DashboardActivity) {
                                ((DashboardActivity) context).onAppUpdateRequired();
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<CheackBalanceResponse> call, Throwable t) {
                    Log.e("BalanceCheck", "error " + t.getMessage());
                    if (refreshIv != null) {
                        refreshIv.clearAnimation();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads dashboard offers. Only a non-empty list with status "1" is passed on. The cast
     * requires DashboardActivity; any other caller raises ClassCastException, which the inner
     * catch only prints. No loader is involved, but a network failure still shows an error dialog.
     */
    public void getGetOffer(final Context context) {
        try {
            Call<OfferResponse> call = ApiClient.getClient().create(EndPointInterface.class).getGetOffer();
            call.enqueue(new Callback<OfferResponse>() {

                @Override
                public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {

                    Log.e("getGetOffer", "response : " + new Gson().toJson(response.body()));

                    try {
                        if (response.body() != null && response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("1")
                                && response.body().getOffer() != null && response.body().getOffer().size() > 0) {

                            ((DashboardActivity) context).setOfferList(response.body().getOffer());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(Call<OfferResponse> call, Throwable t) {
                    Log.e("getGetOffer", "error " + t.getMessage());

                    displayingOnFailuireMessage(context, t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * loadData "mobileRecharge" (in any case) sends the prepaid slider to MobileRechargeActivity;
     * any other value sends the DTH slider to DthRechargeActivity. Empty lists are skipped. A
     * context of the wrong Activity type throws inside the try and is only printed.
     */
    public void getOperatorSlider(final Context context, final String loadData) {
        try {
            Call<GetOperatorSliderResponse> call = ApiClient.getClient().create(EndPointInterface.class).getOperatorSlider();
            call.enqueue(new Callback<GetOperatorSliderResponse>() {

                @Override
                public void onResponse(Call<GetOperatorSliderResponse> call, Response<GetOperatorSliderResponse> response) {

                    Log.e("getOperatorSlider", "response : " + new Gson().toJson(response.body()));

                    try {
                        if (response.body() != null && response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {

                            if (loadData.equalsIgnoreCase("mobileRecharge")) {
                                if (response.body().getPrepaidSlider() != null && response.body().getPrepaidSlider().size() > 0) {
                                    ((MobileRechargeActivity) context).setOperatorSlider(response.body().getPrepaidSlider());
                                }
                            } else {
                                if (response.body().getDTHSlider() != null && response.body().getDTHSlider().size() > 0) {
                                    ((DthRechargeActivity) context).setOperatorSlider(response.body().getDTHSlider());
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(Call<GetOperatorSliderResponse> call, Throwable t) {
                    Log.e("getOperatorSlider", "error " + t.getMessage());
                    displayingOnFailuireMessage(context, t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up the operator and circle of a phone number. On status "1" it writes them straight
     * into MobileRechargeActivity's tv_operator and tv_circle, then posts them on GlobalBus tagged
     * "HRlookupOprator" so other listeners can react. Any other status does nothing visible; a
     * null body shows the generic error.
     */
    public void getHRlookupOprator(final Context context, final String phoneNo) {
        customLoaderInitialization(context);
        try {
            Call<HRlookupopratorResponse> call = ApiClient.getClient().create(EndPointInterface.class).getHRlookupOprator(phoneNo);
            call.enqueue(new Callback<HRlookupopratorResponse>() {

                @Override
                public void onResponse(Call<HRlookupopratorResponse> call, Response<HRlookupopratorResponse> response) {

                    Log.e("getHRlookupOprator", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    try {
                        if (response.body() != null) {
                            if (response.body().getRESPONSESTATUS() != null &&
                                    response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {

                                ((MobileRechargeActivity) context).tv_operator.setText(response.body().getCurrentOperator());
                                ((MobileRechargeActivity) context).tv_circle.setText(response.body().getCurrentLocation());

                                // The event text is the upper-cased operator, a comma, then the
                                // location: operator "abc" in "North" gives "ABC,North". A null
                                // operator throws here, the catch only prints it, and no event is
                                // posted.
                                ActivityActivityMessage event = new ActivityActivityMessage(
                                        response.body().getCurrentOperator().toUpperCase() + "," + response.body().getCurrentLocation(), "HRlookupOprator");

                                GlobalBus.getBus().post(event);
                            }
                        } else {
                            AlertDialog.INSTANCE.Error(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(Call<HRlookupopratorResponse> call, Throwable t) {
                    Log.e("getHRlookupOprator", "error " + t.getMessage());
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches offers for a number and operator. A non-empty list on status "1" replaces the shared
     * Globle.gl_records before ROfferActivity starts. The Intent carries no extras, so the records
     * reach that screen only through the shared list. Otherwise the server message or the generic
     * error is shown.
     */
    public void checkROffer(final Context context, final String phoneNo, final int operator) {
        customLoaderInitialization(context);

        Log.e("checkROffer", "mobNo : " + phoneNo + " opId: " + operator);
        try {
            Call<CheckROfferResponse> call = ApiClient.getClient().create(EndPointInterface.class).checkROffer(phoneNo, operator);
            call.enqueue(new Callback<CheckROfferResponse>() {

                @Override
                public void onResponse(Call<CheckROfferResponse> call, Response<CheckROfferResponse> response) {

                    Log.e("checkROffer", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    try {
                        if (response.body() != null) {
                            if (response.body().getRESPONSESTATUS() != null &&
                                    response.body().getRESPONSESTATUS().equalsIgnoreCase("1") &&
                                    response.body().getRecords() != null && response.body().getRecords().size() > 0) {
                                // Cleared first so offers from an earlier number are not mixed
                                // with the new ones.
                                Globle.gl_records.clear();
                                for (Record tempRecord : response.body().getRecords()) {
                                    Globle.gl_records.add(tempRecord);
                                }
                                context.startActivity(new Intent(context, ROfferActivity.class));

                            } else {

                                // Prefixed with "" so a null server message is shown as the text
                                // "null" instead of passing null.
                                AlertDialog.INSTANCE.Failed(context, "" + response.body().getMessage());
                            }
                        } else {
                            AlertDialog.INSTANCE.Error(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(Call<CheckROfferResponse> call, Throwable t) {
                    Log.e("getGetOffer", "error " + t.getMessage());
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches plans for an operator and circle code. Both the plan list and the billing list must
     * be non-empty; RESPONSESTATUS is not checked. The whole body is then serialised to JSON and
     * handed to BrowsePlanScreen as the extra "viewPlanResponse". If either list is empty, "No
     * Data Found!!" is shown.
     */
    public void viewPlan(final Context context, final String operatorCode, final String circleCode) {
        customLoaderInitialization(context);

        Log.e("viewPlan", "OperatorCode : " + operatorCode + " Circlecode: " + circleCode);
        try {
            Call<ViewPlanResponse> call = ApiClient.getClient().create(EndPointInterface.class).viewPlan(operatorCode, circleCode);
            call.enqueue(new Callback<ViewPlanResponse>() {

                @Override
                public void onResponse(Call<ViewPlanResponse> call, Response<ViewPlanResponse> response) {

                    Log.e("viewPlan", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    try {
                        if (response.body() != null) {
                            if (response.body().getResponse() != null && response.body().getResponse().size() > 0
                                    && response.body().getBilling() != null && response.body().getBilling().size() > 0) {

                                Intent intent = new Intent(context, BrowsePlanScreen.class);
                                // Passed as a JSON string, so BrowsePlanScreen has to deserialise
                                // it back into ViewPlanResponse.
                                intent.putExtra("viewPlanResponse", new Gson().toJson(response.body()));
                                context.startActivity(intent);

                            } else {
                                AlertDialog.INSTANCE.Failed(context, "No Data Found!!");
                            }
                        } else {
                            AlertDialog.INSTANCE.Error(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(Call<ViewPlanResponse> call, Throwable t) {
                    Log.e("viewPlan", "error " + t.getMessage());
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests coupons that match the amount, operator and service type, using the signed-in
     * appInfo and stored password. A non-empty list on status "1" replaces the shared gl_coupon
     * from Globle and opens ShowCouponActivity. Otherwise the server message is shown.
     */
    public void getCoupon(final Context context, double rechargeAmt, int operator, int serviceType) {
        customLoaderInitialization(context);

        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context) + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context) + "\u00a0" + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));

        Log.e("getCoupon", "appInfo " + appInfo
                + "OperatorCode : " + operator + " amount: " + rechargeAmt + " onlinePayment " + serviceType);
        try {
            Call<CouponResponse> call = ApiClient.getClient().create(EndPointInterface.class).getCoupon(appInfo, finalPassword,operator, rechargeAmt, serviceType);
            call.enqueue(new Callback<CouponResponse>() {

                @Override
                public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {

                    Log.e("getCoupon", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    try {
                        if (response.body() != null) {
                            if (response.body().getRESPONSESTATUS() != null &&
                                    response.body().getRESPONSESTATUS().equalsIgnoreCase("1")
                                    && response.body().getCoupon() != null && response.body().getCoupon().size() > 0) {
                                // Cleared before the refill so a second lookup does not add to the
                                // coupons from the first.
                                gl_coupon.clear();
                                for (Coupon tempRecord : response.body().getCoupon()) {
                                    gl_coupon.add(tempRecord);
                                }

                                context.startActivity(new Intent(context, ShowCouponActivity.class));

                            } else {
                                AlertDialog.INSTANCE.Failed(context, response.body().getMessage());
                            }
                        } else {
                            AlertDialog.INSTANCE.Error(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CouponResponse> call, Throwable t) {
                    Log.e("getCoupon", "error " + t.getMessage());
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests payment data with the signed-in appInfo only. The callback closes the loader and
     * shows the generic error only for a null body; a non-null reply shows nothing.
     */
    public void getPayUmoneyData(final Context context, int operatorCode, String rechargeNo, int rechargeAmt) {
        customLoaderInitialization(context);

        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context) + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context) + "\u00a0" + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));

        Log.e("getPayUmoneyData", "appInfo " + appInfo);
        try {
            Call<PayUMoneyDataResponse> call = ApiClient.getClient().create(EndPointInterface.class).getPayUmoneyData(appInfo);
            call.enqueue(new Callback<PayUMoneyDataResponse>() {

                @Override
                public void onResponse(Call<PayUMoneyDataResponse> call, Response<PayUMoneyDataResponse> response) {

                    Log.e("getPayUmoneyData", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    try {
                        if (response.body() == null) {
                            AlertDialog.INSTANCE.Error(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(Call<PayUMoneyDataResponse> call, Throwable t) {
                    Log.e("getPayUmoneyData", "error " + t.getMessage());
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void fundAdded(Context context, String request, final double payableAmt, String mobileNo, int opId,
                          double rechargeAmt, String runningWalletFlag, String couponCode, int circleCode, PayUmoneySdkInitializer.PaymentParam.Builder builder,
                          PayUmoneySdkInitializer.PaymentParam paymentParam, String extraInfo) {
        // Adds money to the wallet through the payment gateway. The server first creates an order;
        // its order id becomes the gateway transaction id in startpay, and payableAmt the amount
        // charged. When FundAddedActivity is the caller, any path that does not reach startpay
        // enables its btn_submit again so the user can retry.
        customLoaderInitialization(context);

        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context) + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context)
                + "\u00a0" + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));
        roleId = UtilMethods.INSTANCE.getRoleId(context);
        uMobile = UtilMethods.INSTANCE.getUMobile(context);


        Log.e("fund_add", "appinfo : " + appInfo + " ,MobileNo : " + mobileNo + " ,Request : " + request + " ,payableAmt : " + payableAmt
                + " rechargeAmt" + rechargeAmt + "opID" + opId + "runningWalletFlag" + runningWalletFlag + " CouponCode " + couponCode + " CircleCode" + circleCode);


        try {
            // The third argument is sent as an empty string; the rest go through as given, with
            // extraInfo after payableAmt.
            Call<FundAddedResponse> call = ApiClient.getClient().create(EndPointInterface.class).FundAdd
                    (appInfo, finalPassword, "", request, payableAmt, extraInfo, mobileNo, opId, rechargeAmt, runningWalletFlag, couponCode, circleCode);
            call.enqueue(new Callback<FundAddedResponse>() {

                @Override
                public void onResponse(Call<FundAddedResponse> call, Response<FundAddedResponse> response) {

                    Log.e("fund_add", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null) {
                        try {
                            if (response.body().getRESPONSESTATUS() != null &&
                                    response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {
                                // A success without an order id cannot start payment. The user
                                // sees "Transaction Id not found!!" only when the caller is
                                // FundAddedActivity; other callers get no message.
                                if (response.body().getOrderid() != null && !response.body().getOrderid().isEmpty()) {
                                    startpay(context, response.body().getOrderid(), payableAmt, builder, paymentParam);
                                } else {
                                    if (context instanceof FundAddedActivity) {
                                        AlertDialog.INSTANCE.Failed(context, "Transaction Id not found!!");
                                        ((FundAddedActivity) context).btn_submit.setEnabled(true);
                                    }

                                }

                            } else {
                                // A rejected order shows the server message and, on
                                // FundAddedActivity, enables submit again.
                                AlertDialog.INSTANCE.Failed(context, response.body().getMessage());
                                if (context instanceof FundAddedActivity) {
                                    ((FundAddedActivity) context).btn_submit.setEnabled(true);
                                }
                            }


                        } catch (Exception e) {
                            // Any runtime exception while handling the body, including one from
                            // startpay's builder calls, becomes an error dialog and enables submit
                            // again.
                            e.printStackTrace();
                            if (loader != null && loader.isShowing()) {
                                loader.dismiss();
                            }

                            if (context instanceof FundAddedActivity) {
                                ((FundAddedActivity) context).btn_submit.setEnabled(true);
                            }
                            displayingOnFailuireMessage(context, e.getMessage());
                        }
                    }


                }

                @Override
                public void onFailure(Call<FundAddedResponse> call, Throwable t) {


                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    // A network failure enables submit again before the error is shown, so the
                    // user can try again at once.
                    if (context instanceof FundAddedActivity) {
                        ((FundAddedActivity) context).btn_submit.setEnabled(true);
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            // Catches failures in building or enqueueing the call itself and recovers the same way
            // as a failed response.
            e.printStackTrace();
            if (loader != null && loader.isShowing()) {
                loader.dismiss();
            }
            if (context instanceof FundAddedActivity) {
                ((FundAddedActivity) context).btn_submit.setEnabled(true);
            }
            displayingOnFailuireMessage(context, e.getMessage());
        }
    }


    /**
     * Fills the gateway builder with the order id as transaction id, the amount as text, and the
     * user's name, mobile and mail from stored login data, then asks getHashkey for the
     * server-made hash. String.valueOf turns 150 into "150.0", and getHashkey sends that same
     * "150.0". If building the params or starting the hash call throws, the calling screen's
     * Proceed or submit button is enabled again.
     */
    public void startpay(final Context context, String orderId,
                         double totamount, PayUmoneySdkInitializer.PaymentParam.Builder builder,
                         PayUmoneySdkInitializer.PaymentParam paymentParam) {

        // All ten user-defined fields are empty and debug mode is off. The success and failure
        // URLs point at the server handlers that take the gateway's result.
        builder.setAmount(String.valueOf(totamount))
                .setFirstName(UtilMethods.INSTANCE.getUname(context))
                .setTxnId(orderId)
                .setPhone(UtilMethods.INSTANCE.getUMobile(context))
                .setProductName("Recharge")
                .setEmail(UtilMethods.INSTANCE.getUMail(context))
                .setsUrl("https://payhost.example/Home/SuccessResponseHandlingFromApp")
                .setfUrl("https://payhost.example/Home/FailedResponseHandlingFromApp")
                .setUdf1("")
                .setUdf2("")
                .setUdf3("")
                .setUdf4("")
                .setUdf5("")
                .setUdf6("")
                .setUdf7("")
                .setUdf8("")
                .setUdf9("")
                .setUdf10("")
                .setIsDebug(false)
                .setKey("YOUR_MERCHANT_KEY")
                .setMerchantId("YOUR_MERCHANT_ID");
        try {
            // builder.build() runs inside the try, so a builder that fails to build lands in the
            // catch below.
            getHashkey(context, builder.build(), orderId, totamount);
        } catch (Exception e) {
            Log.e(SdkSession.TAG, " error s " + e.toString());
            if (context instanceof DthRechargeActivity) {
                ((DthRechargeActivity) context).btn_Proceed.setEnabled(true);

            } else if (context instanceof MobileRechargeActivity) {
                ((MobileRechargeActivity) context).btn_Proceed.setEnabled(true);

            } else if (context instanceof FundAddedActivity) {
                ((FundAddedActivity) context).btn_submit.setEnabled(true);

            }

        }


    }

    /**
     * Asks the server for the merchant hash. It sends the key, order id, amount text, stored name,
     * mail and mobile, and product "Recharge". A ProgressUtils dialog covers the request instead
     * of the shared loader. With a hash, the params get it and the PayUmoney flow starts;
     * otherwise the calling screen's button is enabled again. The context must be an Activity,
     * since it is cast for the flow.
     */
    public void getHashkey(final Context context, PayUmoneySdkInitializer.PaymentParam mPaymentParams, String orderId,
                           double amount) {

        ProgressUtils.showLoadingDialog(context);

        Call<Object> call = ApiClient.getClient().create(EndPointInterface.class)
                .newHashCall("YOUR_MERCHANT_KEY", orderId, String.valueOf(amount),
                        UtilMethods.INSTANCE.getUname(context),
                        UtilMethods.INSTANCE.getUMail(context), UtilMethods.INSTANCE.getUMobile(context), "Recharge");

        call.enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e(SdkSession.TAG, "hash res " + response.body());

                // Closed before parsing, so the progress dialog is gone on every outcome of
                // onResponse.
                ProgressUtils.cancelLoading();

                // Starts empty and stays empty unless the body parses and carries RESPONSESTATUS
                // "1". Every other case takes the retry branch below.
                String merchantHash = "";
                if (response.body() != null) {

                    try {
                        // The body is typed Object, so its toString() is what gets parsed.
                        // getString throws JSONException for a missing key; that is caught and
                        // leaves the hash empty.
                        JSONObject res = new JSONObject(response.body().toString());
                        if (res.getString("RESPONSESTATUS") != null &&
                                res.getString("RESPONSESTATUS").equalsIgnoreCase("1")) {
                            merchantHash = res.getString("hash");
                            Log.e("merchantHash", merchantHash);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                // An empty hash cannot open the gateway, so the calling screen's button is enabled
                // again and a short toast explains why.
                if (merchantHash.isEmpty() || merchantHash.equals("")) {

                    if (context instanceof MobileRechargeActivity) {
                        ((MobileRechargeActivity) context).btn_Proceed.setEnabled(true);

                    } else if (context instanceof DthRechargeActivity) {
                        ((DthRechargeActivity) context).btn_Proceed.setEnabled(true);

                    } else if (context instanceof FundAddedActivity) {
                        ((FundAddedActivity) context).btn_submit.setEnabled(true);

                    }
                    Toast.makeText(context, "Could not generate hash", Toast.LENGTH_SHORT).show();
                    Log.e(SdkSession.TAG, "hash empty");

                } else {
                    // The hash goes onto the same params object built in startpay before the flow
                    // starts. Without it the gateway would receive unsigned params.
                    mPaymentParams.setMerchantHash(merchantHash);
                    PayUmoneyFlowManager.startPayUMoneyFlow(mPaymentParams, (Activity) context, R.style.PayUMoney, false);

                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e("hash", "hash error " + t.toString());
                ProgressUtils.cancelLoading();
                // Same recovery as an empty hash, but the error text comes from the shared
                // reporter rather than a toast.
                if (context instanceof DthRechargeActivity) {
                    ((DthRechargeActivity) context).btn_Proceed.setEnabled(true);

                } else if (context instanceof MobileRechargeActivity) {
                    ((MobileRechargeActivity) context).btn_Proceed.setEnabled(true);

                } else if (context instanceof FundAddedActivity) {
                    ((FundAddedActivity) context).btn_submit.setEnabled(true);

                }
                displayingOnFailuireMessage(context, t.getMessage());

            }
        });

    }


    public void getRecharge(final Context context, String phoneNo, int opCode, double amount, String runningWalletFlag,
                            double pgAmount, String couponCode, int circleCode, Object op1, Object op2, Object op3,
                            Object op4, String op5, String op6) {
        // Sends a mobile or DTH recharge paid from the wallet, the gateway, or both. The status
        // picks the outcome: "1" shows a processing dialog, "2" a success dialog, "-2" starts
        // gateway payment for the full amount, "-3" for the server's pgAmount, and anything else a
        // failure with Proceed enabled again. The caller must be MobileRechargeActivity or
        // DthRechargeActivity: fallback branches cast any other context to DthRechargeActivity,
        // and gateway branches read that Activity's builder and paymentParam.
        customLoaderInitialization(context);

        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context) + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context)
                + "\u00a0" + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));
        roleId = UtilMethods.INSTANCE.getRoleId(context);
        uMobile = UtilMethods.INSTANCE.getUMobile(context);
        // The stored registration key goes with the recharge and again with rechargeVerification.
        String regKey = UtilMethods.INSTANCE.getRegKey(context);


        Log.e("getRecharge", "appinfo : " + appInfo + " ,MobileNo : " + phoneNo + " ,paymentgatewayAmt : " + pgAmount
                + " ,rechargeAmt" + amount + ",opID: " + opCode + ",runningWalletFlag: " + runningWalletFlag + " ,CouponCode: "
                + couponCode + " ,CircleCode: " + circleCode + " ,key: " + regKey + ",op1: " + op1 + " ,op2: " + op2
                + " ,op3: " + op3 + " ,op4: " + op4 + " ,op5: " + op5 + " ,op6" + op6);

        try {
            // op1 to op4 are plain objects and op5 and op6 strings; all six are forwarded
            // unchanged after the circle code.
            Call<RechargeResponse> call = ApiClient.getClient().create(EndPointInterface.class).rechargeNew(appInfo, finalPassword, phoneNo, opCode, amount,
                    regKey, runningWalletFlag, pgAmount, couponCode, circleCode, op1, op2, op3, op4, op5, op6);
            call.enqueue(new Callback<RechargeResponse>() {

                @Override
                public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {

                    Log.e("getRecharge", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null) {

                        try {
                            if (response.body().getRESPONSESTATUS() != null &&
                                    response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {


                                AlertDialog.INSTANCE.Processing(context, response.body().getMessage(), 11);


                            } else if (response.body().getRESPONSESTATUS() != null &&
                                    response.body().getRESPONSESTATUS().equalsIgnoreCase("2")) {

                                AlertDialog.INSTANCE.Successful(context, response.body().getMessage(), 11);
                            } else if (response.body().getRESPONSESTATUS() != null &&
                                    response.body().getRESPONSESTATUS().equalsIgnoreCase("-2")) {
                                // Status "-2": the order id is stored in Constants.ORDER_ID before
                                // payment, so a later rechargeVerification call sends this order.
                                // The gateway is charged the requested amount.
                                if (response.body().getOrderid() != null && !response.body().getOrderid().isEmpty()) {
                                    Constants.ORDER_ID = response.body().getOrderid();
                                    if (context instanceof MobileRechargeActivity) {
                                        startpay(context, response.body().getOrderid(), amount, ((MobileRechargeActivity) context).builder, ((MobileRechargeActivity) context).paymentParam);
                                    } else if (context instanceof DthRechargeActivity) {
                                        startpay(context, response.body().getOrderid(), amount, ((DthRechargeActivity) context).builder, ((DthRechargeActivity) context).paymentParam);
                                    }
                                } else {
                                    // Without an order id, no payment starts and the Proceed
                                    // button stays as it was.
                                    AlertDialog.INSTANCE.Error(context, "Transaction Id not found!!");
                                }


                            } else if (response.body().getRESPONSESTATUS() != null &&
                                    response.body().getRESPONSESTATUS().equalsIgnoreCase("-3")) {
                                if (response.body().getOrderid() != null && !response.body().getOrderid().isEmpty()) {
                                    Constants.ORDER_ID = response.body().getOrderid();
                                    // Status "-3": the gateway is charged the server's pgAmount
                                    // instead, trimmed and then parsed, so " 45.50 " becomes 45.5.
                                    // Text that is not a number throws NumberFormatException,
                                    // which the catch turns into an error dialog and an enabled
                                    // button. A blank pgAmount starts no payment and shows
                                    // nothing.
                                    if (response.body().getPgAmount() != null && !response.body().getPgAmount().trim().isEmpty()) {

                                        if (context instanceof MobileRechargeActivity) {
                                            startpay(context, response.body().getOrderid(), Double.parseDouble(response.body().getPgAmount().trim()),
                                                    ((MobileRechargeActivity) context).builder, ((MobileRechargeActivity) context).paymentParam);
                                        } else if (context instanceof DthRechargeActivity) {
                                            startpay(context, response.body().getOrderid(), Double.parseDouble(response.body().getPgAmount().trim()),
                                                    ((DthRechargeActivity) context).builder, ((DthRechargeActivity) context).paymentParam);
                                        }
                                    }
                                } else {
                                    AlertDialog.INSTANCE.Error(context, "Transaction Id not found!!");
                                }


                            } else {
                                // Any status not listed above is treated as a rejection and
                                // Proceed is enabled again for a new attempt.
                                AlertDialog.INSTANCE.Failed(context, response.body().getMessage());
                                if (context instanceof MobileRechargeActivity) {
                                    ((MobileRechargeActivity) context).btn_Proceed.setEnabled(true);
                                } else {
                                    ((DthRechargeActivity) context).btn_Proceed.setEnabled(true);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            if (loader != null && loader.isShowing()) {
                                loader.dismiss();
                            }
                            displayingOnFailuireMessage(context, e.getMessage());

                            if (context instanceof MobileRechargeActivity) {
                                ((MobileRechargeActivity) context).btn_Proceed.setEnabled(true);
                            } else {
                                ((DthRechargeActivity) context).btn_Proceed.setEnabled(true);
                            }

                        }
                    } else {
                        // A null body enables Proceed again after the generic error, the same as a
                        // rejection.
                        AlertDialog.INSTANCE.Error(context);
                        if (context instanceof MobileRechargeActivity) {
                            ((MobileRechargeActivity) context).btn_Proceed.setEnabled(true);
                        } else {
                            ((DthRechargeActivity) context).btn_Proceed.setEnabled(true);
                        }
                    }


                }

                @Override
                public void onFailure(Call<RechargeResponse> call, Throwable t) {
                    Log.e("getRecharge", "error " + t.getMessage());
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    if (context instanceof MobileRechargeActivity) {
                        ((MobileRechargeActivity) context).btn_Proceed.setEnabled(true);
                    } else {
                        ((DthRechargeActivity) context).btn_Proceed.setEnabled(true);
                    }
                    // A network failure is still shown as processing: the error text is followed
                    // by the note that the request was accepted. Proceed is enabled again as well.
                    AlertDialog.INSTANCE.Processing(context, t.getMessage() + "But Recharge request is accepted..", 11);

                }
            });
        } catch (Exception e) {
            // Failures before enqueueing close the loader and show the error, but leave the
            // Proceed button as the caller set it.
            e.printStackTrace();
            if (loader != null && loader.isShowing()) {
                loader.dismiss();
            }

            displayingOnFailuireMessage(context, e.getMessage());
        }
    }


    public void rechargeVerification(final Context context) {
        // Confirms the order in Constants.ORDER_ID, so it must run after getRecharge has stored an
        // id from a "-2" or "-3" answer; otherwise the last id left there is sent. Status "1"
        // shows "Request Accepted!!" and "2" a success. Any other status shows a non-cancelable
        // error dialog whose confirm button leaves the recharge screen.
        customLoaderInitialization(context);
        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context)
                + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context) + "\u00a0" + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));
        roleId = UtilMethods.INSTANCE.getRoleId(context);
        uMobile = UtilMethods.INSTANCE.getUMobile(context);
        String regKey = UtilMethods.INSTANCE.getRegKey(context);
        String imeiNo = UtilMethods.INSTANCE.getIMEI(context);
        String orderId = Constants.ORDER_ID;

        Log.e("rechargeVerification", "appinfo : " + appInfo + " ,orderId : " + orderId + ", key :" + regKey + " ,IMEI: " + imeiNo);
        try {
            // The IMEI and registration key are sent with the order id so the server can match
            // this device to the order.
            Call<RechargeResponse> call = ApiClient.getClient().create(EndPointInterface.class).rechargeVarification(appInfo,
                    finalPassword, orderId, regKey, imeiNo);
            call.enqueue(new Callback<RechargeResponse>() {

                @Override
                public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {

                    Log.e("rechargeVerification", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null) {

                        try {

                            if (response.body().getRESPONSESTATUS() != null &&
                                    response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {


                                AlertDialog.INSTANCE.Processing(context, "Request Accepted!!", 11);

                            } else if (response.body().getRESPONSESTATUS() != null && response.body().getRESPONSESTATUS().equalsIgnoreCase("2")) {
                                AlertDialog.INSTANCE.Successful(context, response.body().getMessage(), 11);
                            } else {


                                // Built directly with SweetAlertDialog so its confirm action can
                                // call onBackPressed on the recharge screen before closing. It is
                                // non-cancelable, so that button is the only way out.
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                                sweetAlertDialog.setTitleText(context.getResources().getString(R.string.attention_error_title))
                                        .setContentText(response.body().getMessage())
                                        .setCustomImage(R.drawable.ic_cancel_red)
                                        .setConfirmClickListener(new
                                                                         SweetAlertDialog.OnSweetClickListener() {
                                                                             @Override
                                                                             public void onClick(SweetAlertDialog
                                                                                                         sweetAlertDialog) {
                                                                                 // Any context that is not MobileRechargeActivity is
                                                                                 // treated as DthRechargeActivity here.
                                                                                 if (context instanceof MobileRechargeActivity) {
                                                                                     ((MobileRechargeActivity) context).onBackPressed();
                                                                                 } else {
                                                                                     ((DthRechargeActivity) context).onBackPressed();
                                                                                 }
                                                                                 // Back is pressed on the screen before the dialog
                                                                                 // closes with its animation.
                                                                                 sweetAlertDialog.dismissWithAnimation();
                                                                             }
                                                                         });
                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                sweetAlertDialog.setCancelable(false);
                                sweetAlertDialog.show();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            if (loader != null && loader.isShowing()) {
                                loader.dismiss();
                            }
                            displayingOnFailuireMessage(context, e.getMessage());
                            if (context instanceof MobileRechargeActivity) {
                                ((MobileRechargeActivity) context).btn_Proceed.setEnabled(true);
                            } else {
                                ((DthRechargeActivity) context).btn_Proceed.setEnabled(true);
                            }

                        }
                    } else {
                        AlertDialog.INSTANCE.Error(context);
                        if (context instanceof MobileRechargeActivity) {
                            ((MobileRechargeActivity) context).btn_Proceed.setEnabled(true);
                        } else {
                            ((DthRechargeActivity) context).btn_Proceed.setEnabled(true);
                        }
                    }


                }

                @Override
                public void onFailure(Call<RechargeResponse> call, Throwable t) {
                    Log.e("getRecharge", "error " + t.getMessage());
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    if (context instanceof MobileRechargeActivity) {
                        ((MobileRechargeActivity) context).btn_Proceed.setEnabled(true);
                    } else {
                        ((DthRechargeActivity) context).btn_Proceed.setEnabled(true);
                    }
                    // A network failure is shown as processing, the same as in getRecharge, and
                    // Proceed is enabled again.
                    AlertDialog.INSTANCE.Processing(context, t.getMessage() + "But Recharge request is accepted..", 11);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (loader != null && loader.isShowing()) {
                loader.dismiss();
            }
            displayingOnFailuireMessage(context, e.getMessage());
        }
    }


    /**
     * Fetches subscriber details for a DTH number and operator. On status "1" the whole response
     * goes to DthRechargeActivity.setDTHInfo; otherwise the server message or the generic error is
     * shown. A context of another type throws inside the try and is only printed.
     */
    public void dthInfo(final Context context, String mobNo, int opId) {
        customLoaderInitialization(context);


        Log.e("dthInfo", "mobNo : " + mobNo + " opId: " + opId);
        try {
            Call<DTHOfferResponse> call = ApiClient.getClient().create(EndPointInterface.class).dthInfo(mobNo, opId);
            call.enqueue(new Callback<DTHOfferResponse>() {

                @Override
                public void onResponse(Call<DTHOfferResponse> call, Response<DTHOfferResponse> response) {

                    Log.e("dthInfo", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    try {
                        if (response.body() != null) {
                            if (response.body().getRESPONSESTATUS() != null &&
                                    response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {
                                ((DthRechargeActivity) context).setDTHInfo(response.body());

                            } else {
                                AlertDialog.INSTANCE.Failed(context, response.body().getMessage());
                            }
                        } else {
                            AlertDialog.INSTANCE.Error(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(Call<DTHOfferResponse> call, Throwable t) {
                    Log.e("dthInfo", "error " + t.getMessage());
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void rechargeDetail(final Context context, int top, String status, String condition, String fromDate,
                               String toDate, String conditionValue) {
        // Loads recharge history for OrderListActivity, filtered by status, condition and value,
        // date range and top count. Status "1" with records passes the list to setOrderList. No
        // records, or any other status, shows a failure and hides rv_recharge_history. Those
        // branches cast without an instanceof check, so only OrderListActivity may call this.
        customLoaderInitialization(context);


        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context)
                + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context) + "\u00a0" + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));
        uMobile = UtilMethods.INSTANCE.getUMobile(context);


        Log.e("RechargeDetail ", "appInfo: " + appInfo + " ,rechargeMobile : " + conditionValue + " ,conditionValue : " + conditionValue + ",fromDate: " + fromDate +
                ",toDate: " + toDate + ",status: " + status + " ,condition: " + condition + " ,top: " + top);

        try {
            // The argument order sent differs from this method's parameter order: fromDate and
            // toDate come before condition and conditionValue.
            Call<RechargeDetails> call = ApiClient.getClient().create(EndPointInterface.class).
                    rechargeDetail(appInfo, finalPassword, top, status, fromDate, toDate, condition, conditionValue);
            call.enqueue(new Callback<RechargeDetails>() {

                @Override
                public void onResponse(Call<RechargeDetails> call, Response<RechargeDetails> response) {

                    Log.e("rechargeDetail ", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null) {
                        if (response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {
                            if (response.body().getRecords() != null && response.body().getRecords().size() > 0) {

                                if (context instanceof OrderListActivity) {
                                    ((OrderListActivity) context).setOrderList(response.body().getRecords());
                                }
                            } else {
                                // Flag 0 shows the server message; any other flag names the
                                // searched range. fromDate "A" and toDate "B" give "No Record
                                // Found ! between", a line break, then "A to B".
                                if (((OrderListActivity) context).flag == 0) {
                                    AlertDialog.INSTANCE.Failed(context, "" + response.body().getMessage());
                                } else {
                                    AlertDialog.INSTANCE.Failed(context, "No Record Found ! between\n" + fromDate + " to " + toDate);
                                }

                                ((OrderListActivity) context).rv_recharge_history.setVisibility(View.GONE);
                            }
                        } else {

                            if (((OrderListActivity) context).flag == 0) {
                                AlertDialog.INSTANCE.Failed(context, "" + response.body().getMessage());
                            } else {
                                AlertDialog.INSTANCE.Failed(context, "" + response.body().getMessage());
                            }
                            ((OrderListActivity) context).rv_recharge_history.setVisibility(View.GONE);

                        }
                    } else {
                        AlertDialog.INSTANCE.Error(context);
                    }

                }

                @Override
                public void onFailure(Call<RechargeDetails> call, Throwable t) {
                    Log.e("response", "error " + t.getMessage());
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void selectFavouriteRecharge(final Context context, final int txId, final AppCompatImageView iv_fav) {
        // Marks a transaction as a favourite. On status "1" the id joins the in-memory
        // Globle.favRechargeId, is passed to setFavourateRechargeList, and the star turns full. On
        // any other outcome, including a network failure, the star goes back to the empty border.
        customLoaderInitialization(context);


        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context)
                + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context) + "\u00a0" + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));


        Log.e("selectFavouriteRecharge", "appInfo : " + appInfo + " ,txID : " + txId);

        try {
            // Only appInfo and the transaction id are sent; the session inside appInfo identifies
            // the user.
            Call<FavouritStarResponse> call = ApiClient.getClient().create(EndPointInterface.class).selectFavouriteRecharge(appInfo, txId);
            call.enqueue(new Callback<FavouritStarResponse>() {

                @Override
                public void onResponse(Call<FavouritStarResponse> call, Response<FavouritStarResponse> response) {

                    Log.e("selectFavouriteRecharge", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null && response.body().getRESPONSESTATUS() != null &&
                            response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {
                        Globle.favRechargeId.add(txId);
                        UtilMethods.INSTANCE.setFavourateRechargeList(context, String.valueOf(txId));
                        iv_fav.setBackgroundResource(R.drawable.ic_star_full_24dp);
                        AlertDialog.INSTANCE.Successful(context, response.body().getMessage(), 12);
                    } else {
                        // The star is reset before the message, so the icon matches the server
                        // state even if the dialog fails to show.
                        iv_fav.setBackgroundResource(R.drawable.ic_star_border_black_24dp);
                        if (response.body() == null) {
                            AlertDialog.INSTANCE.Error(context);
                        } else {
                            AlertDialog.INSTANCE.Failed(context, response.body().getMessage());
                        }
                    }

                }

                @Override
                public void onFailure(Call<FavouritStarResponse> call, Throwable t) {
                    Log.e("selectFavouriteRecharge", "error " + t.getMessage());
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                    iv_fav.setBackgroundResource(R.drawable.ic_star_border_black_24dp);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void refundMoney(final Context context, String txId, double paymentAmount, String accountName,
                            String bankName, String accountNo, String ifscCode, final Dialog dialog) {
        // Requests a refund of paymentAmount for a transaction into the given bank account,
        // sending the stored mobile separately. The caller's dialog closes on success and on
        // network failure, but stays open when the server rejects the request, keeping the entered
        // bank details. A network failure is still shown as processing, saying the refund was
        // accepted.
        customLoaderInitialization(context);


        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context)
                + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context) + "\u00a0" + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));


        Log.e("refundMoney", "appInfo : " + appInfo + " ,txID : " + txId + ",paymentAmount :" + paymentAmount + ",name: " +
                accountName + ",bankname: " + bankName + " ,acctNo: " + accountNo + " ,ifscCode : " + ifscCode);

        try {
            Call<FavouritStarResponse> call = ApiClient.getClient().create(EndPointInterface.class).refundMoney(appInfo, txId, UtilMethods.INSTANCE.getUMobile(context),
                    paymentAmount, accountName, bankName, accountNo, ifscCode);
            call.enqueue(new Callback<FavouritStarResponse>() {

                @Override
                public void onResponse(Call<FavouritStarResponse> call, Response<FavouritStarResponse> response) {

                    Log.e("refundMoney", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null && response.body().getRESPONSESTATUS() != null &&
                            response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {

                        // Closed before the success dialog so the bank form is not left behind it.
                        dialog.dismiss();
                        AlertDialog.INSTANCE.Successful(context, response.body().getMessage(), 12);
                    } else if (response.body() == null) {
                        AlertDialog.INSTANCE.Error(context);
                    } else {
                        AlertDialog.INSTANCE.Failed(context, response.body().getMessage());
                    }


                }

                @Override
                public void onFailure(Call<FavouritStarResponse> call, Throwable t) {
                    Log.e("refundMoney", "error " + t.getMessage());
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    AlertDialog.INSTANCE.Processing(context, t.getMessage() + " But Refund request has been accepted.", 0);
                    dialog.dismiss();


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notificationCount(final Context context, final ApiCallBack mApiCallBack) {

        // Fetches the unread notification count. On status "1" with a non-null callback, it saves
        // the new response and passes the count as an Integer. The count text must be a decimal
        // number, since Integer.valueOf throws on null or other text.
        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context) + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context) + "\u00a0" + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));

        Log.e("notificationCount", "appInfo : " + appInfo);

        try {
            Call<NotificationCountResponse> call = ApiClient.getClient().create(EndPointInterface.class).notificationCount(appInfo, finalPassword);
            call.enqueue(new Callback<NotificationCountResponse>() {

                @Override
                public void onResponse(Call<NotificationCountResponse> call, Response<NotificationCountResponse> response) {

                    Log.e("notificationCount", "response : " + new Gson().toJson(response.body()));

                    NotificationCountResponse response1 = response.body();

                    if (response1 != null && response1.getRESPONSESTATUS() != null) {
                        if (response1.getRESPONSESTATUS().equalsIgnoreCase("1")) {


                            if (mApiCallBack != null) {

                                ArrayList<Integer> savedNoti = new ArrayList<>();
                                // The count saved by the previous call is read and parsed before
                                // being replaced below. With nothing stored, Gson returns null and
                                // the stored count is skipped.
                                NotificationCountResponse notificationCountResponse = new Gson().fromJson(UtilMethods.INSTANCE.getNotificationCount(context), NotificationCountResponse.class);

                                if (notificationCountResponse != null && notificationCountResponse.getTotalUnreadNotification() != null
                                        && notificationCountResponse.getTotalUnreadNotification().length() > 0) {

                                    savedNoti.add(Integer.valueOf(notificationCountResponse.getTotalUnreadNotification()));

                                }

                                // Saved before the callback runs, so anything the callback reads
                                // from storage already sees the new count.
                                UtilMethods.INSTANCE.setNotificationCount(context, new Gson().toJson(response1));
                                mApiCallBack.onSucess(Integer.valueOf(response1.getTotalUnreadNotification()));

                            }

                        } else {
                            if (response1.getRESPONSESTATUS().equalsIgnoreCase("0")) {
                            }

                        }
                    }

                    // Checked again outside the callback branch, so GlobalBus listeners get the
                    // count even when no callback was passed. The event carries "noti_count" first
                    // and the count text second, for example "5".
                    if (response.body() != null && response.body().getRESPONSESTATUS() != null &&
                            response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {
                        if (response.body().getTotalUnreadNotification() != null) {
                            ActivityActivityMessage event = new ActivityActivityMessage("noti_count", "" + response.body().getTotalUnreadNotification());
                            GlobalBus.getBus().post(event);
                        }
                    }

                }

                @Override
                public void onFailure(Call<NotificationCountResponse> call, Throwable t) {
                    Log.e("notificationCount", "error " + t.getMessage());
                    // Closes whatever loader another request left showing, since this method never
                    // creates one.
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void GetNotifications(final Context context, final ApiCallBack mApiCallBack) {

        // Fetches the full notification list and keeps read state on the device. Ids marked seen
        // in the stored list are marked seen again in the fresh list, the merged list replaces the
        // stored one, and the callback gets the number still unseen. Nothing happens without a
        // callback or with a status other than "1".
        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context)
                + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context) + "\u00a0" + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));

        Log.e("GetNotifications", " ,_UMobile: " + appInfo);

        try {
            Call<AllNotificationResponse> call = ApiClient.getClient().create(EndPointInterface.class).allNotification(appInfo, finalPassword);
            call.enqueue(new Callback<AllNotificationResponse>() {

                @Override
                public void onResponse(Call<AllNotificationResponse> call, Response<AllNotificationResponse> response) {

                    Log.e("GetNotifications", new Gson().toJson(response.body()));

                    AllNotificationResponse response1 = response.body();

                    if (response1 != null && response1.getRESPONSESTATUS() != null) {
                        if (response1.getRESPONSESTATUS().equalsIgnoreCase("1")) {

                            if (mApiCallBack != null) {

                                ArrayList<Integer> readNoti = new ArrayList<>();
                                int count = 0;

                                // With no stored list, Gson returns null and readNoti stays empty.
                                // So on first use every fresh item counts as unread.
                                AllNotificationResponse previousData = new Gson().fromJson(UtilMethods.INSTANCE.getNotificationList(context), AllNotificationResponse.class);

                                if (previousData != null && previousData.getFavRecharge() != null && previousData.getFavRecharge().size() > 0) {

                                    Log.e("NotificationsSize", "" + previousData.getFavRecharge().size());

                                    for (int i = 0; i < previousData.getFavRecharge().size(); i++) {

                                        if (previousData.getFavRecharge().get(i).getSeen()) {
                                            readNoti.add(previousData.getFavRecharge().get(i).getId());
                                        }
                                    }
                                }

                                // carry the seen state of stored notifications over to the fresh list
                                if (readNoti.size() > 0) {

                                    for (int i = 0; i < response1.getFavRecharge().size(); i++) {
                                        if (readNoti.contains(response1.getFavRecharge().get(i).getId())) {
                                            response1.getFavRecharge().get(i).setSeen(true);
                                            count++;
                                        }
                                    }
                                }

                                UtilMethods.INSTANCE.setNotificationList(context, new Gson().toJson(response1));
                                // Unread is the fresh size minus the matches. Stored seen ids 3
                                // and 7 against fresh ids 3, 5, 7 and 9 give a count of 2 and a
                                // callback value of 4 - 2 = 2. Items the server already marks seen
                                // are not subtracted, since count only grows for stored matches.
                                mApiCallBack.onSucess(response1.getFavRecharge().size() - count);
                            }


                        }
                    }


                }

                @Override
                public void onFailure(Call<AllNotificationResponse> call, Throwable t) {
                    Log.e("GetNotifications", "error " + t.getMessage());

                    // No loader is involved here, so a failure only reports the message.
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void favouriteNumber(final FavouritesListActivity context) {
        // Loads favourite recharge numbers. It takes FavouritesListActivity directly so it can
        // write that screen's favRecharge list and RecyclerView fields. A non-empty result
        // replaces the list, skipping null entries, and builds a new adapter and layout manager on
        // each call. An empty list shows "No data found!!" and keeps the old rows.
        customLoaderInitialization(context);

        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context) + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context) + "\u00a0" + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));
        uMobile = UtilMethods.INSTANCE.getUMobile(context);

        try {
            Call<FavouritRechargeNoResponse> call = ApiClient.getClient().create(EndPointInterface.class).favouriteNumber(appInfo, finalPassword);
            call.enqueue(new Callback<FavouritRechargeNoResponse>() {

                @Override
                public void onResponse(Call<FavouritRechargeNoResponse> call, Response<FavouritRechargeNoResponse> response) {

                    Log.e("favouriteNumber ", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null) {
                        if (response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {
                            if (response.body().getFavRecharge() != null && response.body().getFavRecharge().size() > 0) {
                                // Cleared before the refill so a repeat load does not show each
                                // favourite twice.
                                context.favRecharge.clear();
                                for (FavouritRechargeObject tempRecord : response.body().getFavRecharge()) {


                                    if (tempRecord != null) {
                                        context.favRecharge.add(tempRecord);
                                    }
                                }

                                context.mRecyclerView.setVisibility(View.VISIBLE);
                                context.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                                // The adapter gets the Activity's own list, so later changes to
                                // favRecharge show after another notify.
                                context.mFavouritesListAdapter = new FavouritesListAdapter(context, context.favRecharge);
                                context.mRecyclerView.setAdapter(context.mFavouritesListAdapter);
                                context.mFavouritesListAdapter.notifyDataSetChanged();
                            } else {
                                AlertDialog.INSTANCE.Failed(context, "No data found!!");
                            }
                        } else {
                            AlertDialog.INSTANCE.Failed(context, response.body().getMessage());
                        }
                    } else {
                        AlertDialog.INSTANCE.Error(context);
                    }

                }

                @Override
                public void onFailure(Call<FavouritRechargeNoResponse> call, Throwable t) {
                    Log.e("response", "error " + t.getMessage());
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void changePassword(final Context context, String oldPassword, final String newPassword) {
        // Changes the password by sending the old and new values with appInfo. On status "1" the
        // new password is written to the login preferences under UPassword. A null body only
        // closes the loader, with no message.
        customLoaderInitialization(context);

        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context) + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context) + "\u00a0"
                + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));


        Log.e("selectFavouriteRecharge", "appInfo : " + appInfo);

        try {
            Call<FavouritStarResponse> call = ApiClient.getClient().create(EndPointInterface.class).changePassword(appInfo, oldPassword, newPassword);
            call.enqueue(new Callback<FavouritStarResponse>() {

                @Override
                public void onResponse(Call<FavouritStarResponse> call, Response<FavouritStarResponse> response) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    Log.e("changePassword", "response : " + new Gson().toJson(response.body()));

                    if (response.body() != null) {
                        if (response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {

                            pref = new Preferences(context, ApplicationConstant.INSTANCE.prefNameLoginPref);
                            pref.set(ApplicationConstant.INSTANCE.UPassword, newPassword);
                            // commit writes the change to storage before the success dialog opens.
                            pref.commit();


                            AlertDialog.INSTANCE.Successful(context, response.body().getMessage(), 3);
                        } else {
                            AlertDialog.INSTANCE.Failed(context, response.body().getMessage());
                        }
                    }

                }

                @Override
                public void onFailure(Call<FavouritStarResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void updateAccount(final Context context, final LoginData requestModel,
                              int countryId, int stateId, int cityId) {
        // Sends the profile fields from requestModel with the country, state and city ids. On
        // status "1" the whole requestModel is stored as JSON under UserDetailsPref, replacing the
        // saved user details. The ids are stored only if requestModel already holds them. A null
        // body shows a fixed retry message.
        customLoaderInitialization(context);

        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context) + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context) + "\u00a0"
                + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));


        Log.e("updateAccount", "appInfo : " + appInfo + new Gson().toJson(requestModel) + ",countryId: " + countryId + ",stateId : " + stateId + ",districtId : " + cityId);

        try {
            Call<FavouritStarResponse> call = ApiClient.getClient().create(EndPointInterface.class).
                    updateUserAccount(appInfo, finalPassword, requestModel.getUName(), requestModel.getUMail(), requestModel.getDOB(), requestModel.getAddress(),
                            requestModel.getGender(), countryId, stateId, cityId);
            call.enqueue(new Callback<FavouritStarResponse>() {

                @Override
                public void onResponse(Call<FavouritStarResponse> call, Response<FavouritStarResponse> response) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    Log.e("updateAccount", "response : " + new Gson().toJson(response.body()));

                    if (response.body() != null) {
                        if (response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {

                            pref = new Preferences(context, ApplicationConstant.INSTANCE.prefNameLoginPref);
                            pref.set(ApplicationConstant.INSTANCE.UserDetailsPref, new Gson().toJson(requestModel));
                            pref.commit();


                            AlertDialog.INSTANCE.Successful(context, response.body().getMessage(), 1);
                        } else {
                            AlertDialog.INSTANCE.Failed(context, response.body().getMessage());
                        }
                    } else {
                        AlertDialog.INSTANCE.Error(context, "Something went wrong,please try after later!!");
                    }

                }

                @Override
                public void onFailure(Call<FavouritStarResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void LedgerReport(final Context context, int top, String type, String criteriaValue, String fromDate, String toDate,
                             String filterType) {
        // Loads ledger entries and posts the whole response as JSON on GlobalBus, tagged
        // "ledger_respo", leaving parsing to the listener. Any other status shows the server
        // message. Reading flag needs the caller to be the LedgerReport Activity; a wrong type
        // lands in the catch, which shows the error. A null body or null status only closes the
        // loader.
        customLoaderInitialization(context);


        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context)
                + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context) + "\u00a0" + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));


        Log.e("TransactionReport", "umobile : " + appInfo + " ,top:" +
                top + ", type :" + type + ",transaction : " + criteriaValue + " ,fromDate: " + fromDate +
                " ,toDate :" + toDate + ", DebCre: " + filterType);

        try {
            // As in rechargeDetail, the dates come before criteriaValue in the call, and
            // filterType goes last.
            Call<LedgerReportResponse> call = ApiClient.getClient().create(EndPointInterface.class).ledgerReport
                    (appInfo, finalPassword, top, type, fromDate, toDate, criteriaValue, filterType);
            call.enqueue(new Callback<LedgerReportResponse>() {

                @Override
                public void onResponse(Call<LedgerReportResponse> call, Response<LedgerReportResponse> response) {

                    Log.e("TransactionReport", "response : " + new Gson().toJson(response.body()));

                    try {

                        // Closed inside the try so the catch below can close it too if it is still
                        // showing.
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }

                        if (response.body() != null && response.body().getrESPONSESTATUS() != null) {
                            if (response.body().getrESPONSESTATUS().equalsIgnoreCase("1")) {

                                ActivityActivityMessage event = new ActivityActivityMessage("ledger_respo", "" + new Gson().toJson(response.body()));

                                GlobalBus.getBus().post(event);
                            } else {
                                if (((LedgerReport) context).flag == 0) {
                                    AlertDialog.INSTANCE.Failed(context, "" + response.body().getMessage());
                                } else {
                                    AlertDialog.INSTANCE.Failed(context, "" + response.body().getMessage());
                                }
                            }
                        }
                    } catch (Exception e) {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                        e.printStackTrace();
                        displayingOnFailuireMessage(context, e.getMessage());
                    }

                }


                @Override
                public void onFailure(Call<LedgerReportResponse> call, Throwable t) {

                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void ForgetPassword(final Context context, String mailNumber) {
        // Asks the server to recover the password for a mail or mobile, and sends only mailNumber.
        // deviceId and appInfo here are locals that shadow the shared fields and appear only in
        // the log. Status "1" shows the success dialog; "-1" and "0" show the server message; any
        // other status shows nothing.
        customLoaderInitialization(context);

        String deviceId = UtilMethods.INSTANCE.getDeviceId(context);
        String appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + deviceId + "\u00a0" + mailNumber;
        Log.e("ForgetPassword", " appInfo :" + appInfo);
        try {
            Call<FavouritStarResponse> call = ApiClient.getClient().create(EndPointInterface.class).forgotPassword(mailNumber);
            call.enqueue(new Callback<FavouritStarResponse>() {

                @Override
                public void onResponse(Call<FavouritStarResponse> call, Response<FavouritStarResponse> response) {

                    Log.e("ForgetPassword", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null && response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {
                        AlertDialog.INSTANCE.Successful(context, response.body().getMessage(), 4);

                    } else if (response.body() != null && response.body().getRESPONSESTATUS().equalsIgnoreCase("-1")) {
                        AlertDialog.INSTANCE.Failed(context, "" + response.body().getMessage());

                    } else if (response.body() != null && response.body().getRESPONSESTATUS().equalsIgnoreCase("0")) {
                        AlertDialog.INSTANCE.Failed(context, "" + response.body().getMessage());
                    }


                }


                @Override
                public void onFailure(Call<FavouritStarResponse> call, Throwable t) {

                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Registers a user in two rounds, like secureLogin. The first call sends the details. If the
     * reply carries OtpSts "TRUE", the OTP dialog opens, and its OK button calls userSignUp again
     * with the typed code, the reply's OtpRefNo and flag "2". Without the OTP step, status "0"
     * shows the message, and any other status with data saves the login with the typed password
     * and opens the dashboard on LoginActivity.
     */
    public void userSignUp(final Context context, final String mailPhone, final String name, final String password,
                           final String dob, final String emailId, final String otpRefNo, final String otp, final String otpFlag,
                           final CustomLoader loader, final Dialog dialog) {

        String keyId = (UtilMethods.INSTANCE.getKeyId(context) != null &&
                UtilMethods.INSTANCE.getKeyId(context).length() > 0) ? UtilMethods.INSTANCE.getKeyId(context) : "";

        // The IMEI from UtilMethods is sent with the signup details alongside the stored key.
        String imeiNo = UtilMethods.INSTANCE.getIMEI(context);

        Log.e("userSignUp", "mobile : " + mailPhone + " dob : " + dob + "  OtpRefNo : " + otpRefNo + " ,IMEI :" + imeiNo + ",DeviceId: " + keyId);
        try {
            Call<LoginResponse> call = ApiClient.getClient().create(EndPointInterface.class).UserSignUpNew
                    (mailPhone, name, emailId, password, dob, imeiNo, keyId, otpRefNo, otp);
            call.enqueue(new Callback<LoginResponse>() {

                @Override
                public void onResponse(Call<LoginResponse> call, final Response<LoginResponse> response) {

                    Log.e("userSignUp", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    if (response.body() != null) {


                        if (response.body().getData() != null && response.body().getData().size() > 0
                                && response.body().getData().get(0).getOtpSts() != null &&
                                response.body().getData().get(0).getOtpSts().equalsIgnoreCase("TRUE")) {
                            LayoutInflater inflater = (LayoutInflater)
                                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            final View dialogView = inflater.inflate(R.layout.verifyotp, null);
                            final TextInputLayout otpTextLayout = dialogView.findViewById(R.id.otpTextLayout);
                            final EditText ed_otp = dialogView.findViewById(R.id.ed_otp);
                            final Button okButton = dialogView.findViewById(R.id.okButton);
                            final Button cancelButton = dialogView.findViewById(R.id.cancelButton);
                            Button btn_resendOtp = dialogView.findViewById(R.id.btn_resendOtp);

                            ed_otp.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                    // Same six-character rule as the login dialog: fewer disables
                                    // OK, and OK accepts exactly six.
                                    if (editable.length() < 6) {
                                        otpTextLayout.setError(context.getString(R.string.err_msg_network_title));
                                        okButton.setEnabled(false);
                                    } else {
                                        otpTextLayout.setErrorEnabled(false);
                                        okButton.setEnabled(true);
                                    }
                                }
                            });
                            dialog.setCancelable(false);
                            dialog.setContentView(dialogView);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });


                            btn_resendOtp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (NetworkStatus.INSTANCE.isNetworkAvailable(context)) {
                                        loader.show();
                                        loader.setCancelable(false);
                                        loader.setCanceledOnTouchOutside(false);
                                        // Resend uses the OtpRefNo of the first reply and the same
                                        // loader, as in secureLogin.
                                        resendOTp(context, mailPhone, response.body().getData().get(0).getOtpRefNo(), loader);
                                    } else {
                                        AlertDialog.INSTANCE.NetworkError(context);
                                    }

                                }
                            });


                            okButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ed_otp.getText() != null && ed_otp.getText().length() == 6) {

                                        otpTextLayout.setErrorEnabled(false);
                                        if (NetworkStatus.INSTANCE.isNetworkAvailable(context)) {
                                            loader.show();
                                            loader.setCancelable(false);
                                            loader.setCanceledOnTouchOutside(false);
                                            // Re-enters with all the original details, so the
                                            // server receives the full signup again along with the
                                            // code.
                                            userSignUp(context, mailPhone, name, password, dob, emailId, response.body().getData().get(0).getOtpRefNo(), ed_otp.getText().toString().trim(), "2", loader, dialog);
                                        } else {
                                            AlertDialog.INSTANCE.NetworkError(context);
                                        }
                                    } else {
                                        ed_otp.setError("Please enter a valid OTP !!");
                                        ed_otp.requestFocus();
                                    }

                                }
                            });
                            dialog.show();
                        } else {

                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Unlike secureLogin, success is not tested as status "1": any status
                            // other than "0" that comes with data counts as a finished signup. A
                            // "0" with a null message closes the dialog and shows nothing.
                            if (response.body().getRESPONSESTATUS() != null &&
                                    response.body().getRESPONSESTATUS().equalsIgnoreCase("0")) {
                                if (response.body().getMessage() != null) {

                                    AlertDialog.INSTANCE.Failed(context, "" + response.body().getMessage());

                                }
                            } else {
                                if (response.body().getData() != null && response.body().getData().size() > 0) {
                                    // The password typed at signup is stored with the returned
                                    // login data.
                                    UtilMethods.INSTANCE.setLoginPref(context, response.body().getData().get(0), password);
                                    if (response.body().getData().get(0).getSessionID() != null &&
                                            !response.body().getData().get(0).getSessionID().isEmpty()) {

                                        ((LoginActivity) context).startDashboard();
                                    }
                                }
                            }


                        }


                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        AlertDialog.INSTANCE.Error(context);
                    }
                }


                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {

                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /********************
     * facebook login
     *************************/
    public void facebookLogin(final Context context, String email, final String fb_userName, final String fb_userId) {
        // Logs in with a social account id and name, sending a null email as "". Status "1" with
        // data saves the login with the password the server returns, then opens the dashboard.
        // Status "2" posts the whole response as JSON on GlobalBus, tagged "Signup", for a
        // listener to act on. Any other status shows the server message.
        customLoaderInitialization(context);


        String keyId = (UtilMethods.INSTANCE.getKeyId(context) != null &&
                UtilMethods.INSTANCE.getKeyId(context).length() > 0) ? UtilMethods.INSTANCE.getKeyId(context) : "";

        String imeiNo = UtilMethods.INSTANCE.getIMEI(context);
        email = (email == null) ? "" : email;

        Log.e("facebookLogin", "mailId : " + email + " ,fullName : " + fb_userName + ", IMEI : " + imeiNo + ", uniqeId : " + fb_userId
                + " ,deviceId : " + keyId);
        try {
            Call<FacebookLoginResponse> call = ApiClient.getClient().create(EndPointInterface.class).facebookLogin(email, fb_userId,
                    fb_userName, imeiNo, keyId);
            call.enqueue(new Callback<FacebookLoginResponse>() {

                @Override
                public void onResponse(Call<FacebookLoginResponse> call, Response<FacebookLoginResponse> response) {

                    Log.e("facebookLogin", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null) {
                        if (response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {
                            if (response.body().getData() != null && response.body().getData().size() > 0) {

                                // Stores the password from the reply, since the user typed none
                                // for a social login.
                                UtilMethods.INSTANCE.setLoginPref(context, response.body().getData().get(0), response.body().getData().get(0).getPassword());
                                if (response.body().getData().get(0).getSessionID() != null &&
                                        response.body().getData().get(0).getSessionID().length() > 0) {

                                    if (context instanceof LoginActivity) {
                                        ((LoginActivity) context).startDashboard();
                                    } else {
                                        Intent intent = new Intent(context, DashboardActivity.class);
                                        // NEW_TASK lets a non-Activity context start the
                                        // dashboard. CLEAR_TOP removes any screens above an
                                        // existing dashboard instance.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }

                                }
                            } else {
                                AlertDialog.INSTANCE.Failed(context, context.getResources().getString(R.string.something_error));
                            }
                        } else if (response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("2")) {

                            // The JSON body comes first and "Signup" second, the reverse of the
                            // order used by the "noti_count" event.
                            ActivityActivityMessage event = new ActivityActivityMessage(
                                    "" + new Gson().toJson(response.body()), "Signup");

                            GlobalBus.getBus().post(event);
                        } else {
                            AlertDialog.INSTANCE.Failed(context, response.body().getMessage());
                        }
                    } else {
                        AlertDialog.INSTANCE.Error(context);
                    }

                }

                @Override
                public void onFailure(Call<FacebookLoginResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    Log.e("login", "error " + t.getMessage());
                    displayingOnFailuireMessage(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void registerNew(final Context context, String mobileNo, String fullName, String emailId, String uniqeId,
                            String dob) {
        // Completes registration with mobile, name, mail, social unique id and birth date, and
        // sends the stored key and IMEI. The reply is handled like facebookLogin's status "1"
        // branch: the login is saved with the server's password and the dashboard opens. A "1"
        // without data shows the something_error text.
        customLoaderInitialization(context);


        String keyId = (UtilMethods.INSTANCE.getKeyId(context) != null &&
                UtilMethods.INSTANCE.getKeyId(context).length() > 0) ? UtilMethods.INSTANCE.getKeyId(context) : "";

        String imeiNo = UtilMethods.INSTANCE.getIMEI(context);

        Log.e("registerNew", "mobileNo : " + mobileNo + " ,fullName : " + fullName + " ,deviceId : " + keyId + ",UniqueId : " + uniqeId + ", IMEI : " + imeiNo + ", DOB :" + dob + ",emailId : " + emailId);
        try {
            Call<LoginResponse> call = ApiClient.getClient().create(EndPointInterface.class).registerNew(mobileNo, fullName, emailId, uniqeId,
                    dob, keyId, imeiNo);
            call.enqueue(new Callback<LoginResponse>() {

                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                    Log.e("registerNew", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null) {
                        if (response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {
                            if (response.body().getData() != null && response.body().getData().size() > 0) {
                                UtilMethods.INSTANCE.setLoginPref(context, response.body().getData().get(0), response.body().getData().get(0).getPassword());
                                if (response.body().getData().get(0).getSessionID() != null &&
                                        response.body().getData().get(0).getSessionID().length() > 0) {
                                    if (context instanceof LoginActivity) {
                                        ((LoginActivity) context).startDashboard();
                                    } else {
                                        Intent intent = new Intent(context, DashboardActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }

                                }
                            } else {
                                AlertDialog.INSTANCE.Failed(context, context.getResources().getString(R.string.something_error));
                            }
                        } else {
                            AlertDialog.INSTANCE.Failed(context, response.body().getMessage());
                        }
                    } else {
                        AlertDialog.INSTANCE.Error(context);
                    }
                }


                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {

                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    Log.e("registerNew", "error " + t.getMessage());
                    displayingOnFailuireMessage(context, t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*********************
     * Google Login
     **********************/

    public void verifyFacebookGoogleLogin(final Context context, String emailId, String userName, String uniqueId) {
        // Logs in with a social unique id. Here appInfo has three parts, with the unique id in
        // place of the mobile and no session, and it is written to the shared field. A successful
        // login is saved with an empty string as the password.
        customLoaderInitialization(context);
        String keyId = (UtilMethods.INSTANCE.getKeyId(context) != null &&
                UtilMethods.INSTANCE.getKeyId(context).length() > 0) ? UtilMethods.INSTANCE.getKeyId(context) : "";
        deviceId = UtilMethods.INSTANCE.getDeviceId(context);
        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + deviceId + "\u00a0" + uniqueId;

        Log.e("verFbGoogleLogin", "mailId : " + emailId + " ,fullName : " + userName + " ,deviceId : " + keyId + ",UniqueId : " + appInfo);
        try {
            Call<LoginResponse> call = ApiClient.getClient().create(EndPointInterface.class).verifyFacebookGoogleLogin(emailId,
                    userName, keyId, appInfo);
            call.enqueue(new Callback<LoginResponse>() {

                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                    Log.e("verFbGoogleLogin", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null) {
                        if (response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {
                            if (response.body().getData() != null && response.body().getData().size() > 0) {

                                // An empty password is stored; signed-in requests afterwards read
                                // that stored value.
                                UtilMethods.INSTANCE.setLoginPref(context, response.body().getData().get(0), "");
                                if (response.body().getData().get(0).getSessionID() != null &&
                                        response.body().getData().get(0).getSessionID().length() > 0) {

                                    if (context instanceof LoginActivity) {
                                        ((LoginActivity) context).startDashboard();
                                    } else {

                                        Intent intent = new Intent(context, DashboardActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }

                                }
                            } else {
                                AlertDialog.INSTANCE.Failed(context, context.getResources().getString(R.string.something_error));
                            }
                        } else {
                            AlertDialog.INSTANCE.Failed(context, response.body().getMessage());
                        }
                    } else {
                        AlertDialog.INSTANCE.Error(context);
                    }


                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {

                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    Log.e("verFbGoogleLogin", "error " + t.getMessage());
                    displayingOnFailuireMessage(context, t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void supportAndContact(final Context context, final LoginData yourFeedback) {
        // Sends feedback built from a LoginData object: its name, mail, mobile, address and
        // country go out in that order. On status "1" it shows success and posts a "refreshValue"
        // event for listeners. A null body only closes the loader.
        customLoaderInitialization(context);

        Log.e("supportAndContact", "appInfo : " + new Gson().toJson(yourFeedback));

        try {
            Call<FavouritStarResponse> call = ApiClient.getClient().create(EndPointInterface.class).supportAndContact
                    (yourFeedback.getUName(), yourFeedback.getUMail(), yourFeedback.getUMobile(), yourFeedback.getAddress(), yourFeedback.getCountry());
            call.enqueue(new Callback<FavouritStarResponse>() {

                @Override
                public void onResponse(Call<FavouritStarResponse> call, Response<FavouritStarResponse> response) {

                    Log.e("supportAndContact", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null) {
                        if (response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {


                            AlertDialog.INSTANCE.Successful(context, response.body().getMessage(), 1);
                            // Posted after the dialog opens, so a listener can reset its form
                            // while the success dialog is on screen.
                            ActivityActivityMessage event = new ActivityActivityMessage("refreshValue");

                            GlobalBus.getBus().post(event);
                        } else {
                            AlertDialog.INSTANCE.Failed(context, response.body().getMessage());
                        }
                    }

                }

                @Override
                public void onFailure(Call<FavouritStarResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());
                    Log.e("changePassword", "error " + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new OTP for a pending login or signup, keyed by the reference number from the
     * first reply. It uses the loader passed in (the one the OTP buttons showed), not the shared
     * field. Success is only a toast, so the OTP dialog stays open for the new code.
     */
    public void resendOTp(final Context context, String mailPhone, String otpRefNo, final CustomLoader loader) {

        Log.e("resendOTp", "mobile : " + mailPhone + "  OtpRefNo : " + otpRefNo);
        try {
            Call<FavouritStarResponse> call = ApiClient.getClient().create(EndPointInterface.class)
                    .resendOTP(otpRefNo, mailPhone);
            call.enqueue(new Callback<FavouritStarResponse>() {
                @Override
                public void onResponse(Call<FavouritStarResponse> call, Response<FavouritStarResponse> response) {
                    Log.e("resendOTp", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    if (response.body() != null) {
                        if (response.body().getRESPONSESTATUS() != null &&
                                response.body().getRESPONSESTATUS().equalsIgnoreCase("1")) {

                            Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        } else {
                            AlertDialog.INSTANCE.Failed(context, response.body().getMessage());
                        }
                    } else {
                        AlertDialog.INSTANCE.Error(context);
                    }

                }

                @Override
                public void onFailure(Call<FavouritStarResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void transactionSlip(final Context context, int txId) {
        // Fetches the receipt for one transaction and opens SlipActivityRechargeReport with the
        // whole InvoiceResponse as the extra "invoiceResponse". Intent.putExtra takes only
        // Serializable or Parcelable objects, so InvoiceResponse must be one of those. Any
        // non-success, including a null body, shows "Invoice data not found!!".
        customLoaderInitialization(context);


        appInfo = UtilMethods.INSTANCE.md5Convertor(ApplicationConstant.INSTANCE.APP_ID) + "\u00a0" + UtilMethods.INSTANCE.getDeviceId(context)
                + "\u00a0" + UtilMethods.INSTANCE.getUMobile(context) + "\u00a0" + UtilMethods.INSTANCE.getSessionID(context);
        finalPassword = (UtilMethods.INSTANCE.getPassword(context));

        Log.e("transactionSlip", "appInfo : " + appInfo + " ,txID : " + txId);

        try {
            Call<InvoiceResponse> call = ApiClient.getClient().create(EndPointInterface.class).transactionReceipt(appInfo, txId);
            call.enqueue(new Callback<InvoiceResponse>() {

                @Override
                public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {

                    Log.e("transactionSlip", "response : " + new Gson().toJson(response.body()));
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }

                    if (response.body() != null && response.body().getrESPONSESTATUS() != null &&
                            response.body().getrESPONSESTATUS().equalsIgnoreCase("1")) {
                        context.startActivity(new Intent(context, SlipActivityRechargeReport.class).putExtra(
                                "invoiceResponse", response.body()));

                    } else {
                        AlertDialog.INSTANCE.Failed(context, "Invoice data not found!!");
                    }


                }

                @Override
                public void onFailure(Call<InvoiceResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    displayingOnFailuireMessage(context, t.getMessage());


                }
            });
        } catch (Exception e) {
            // Failures before enqueueing close the loader and report the error, the same as a
            // network failure.
            e.printStackTrace();
            if (loader != null && loader.isShowing()) {
                loader.dismiss();
            }

            displayingOnFailuireMessage(context, e.getMessage());
        }
    }


    /**
     * Shared failure reporter. A message containing "No address associated with hostname" (the
     * resolver text when a host name cannot be resolved) gets the network-error dialog. Anything
     * else, including a null message, goes to the generic error dialog with the text as given.
     */
    public void displayingOnFailuireMessage(Context context, String errorMessage) {
        if (errorMessage != null && errorMessage.contains("No address associated with hostname")) {
            AlertDialog.INSTANCE.NetworkError(context);
        } else {
            AlertDialog.INSTANCE.Error(context, errorMessage);
        }

    }


}
