/*
 * A contact form with name, email, mobile, subject and message fields. Each field is validated on
 * every edit by its own TextWatcher, and all five are validated again, in that order, when OK is
 * tapped. A form that passes, with the network up, is copied into a LoginData request, with the
 * subject carried as address and the message as country, and sent through
 * CallByAPI.supportAndContact. The help text opens a web page in whatever app handles ACTION_VIEW,
 * the support number comes from the stored login object, and a "refreshValue" message on GlobalBus
 * clears the form and disables OK.
 */
package com.melvevia.rechargeprimenew.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.alertDialog.AlertDialog;
import com.melvevia.rechargeprimenew.entity.ActivityActivityMessage;
import com.melvevia.rechargeprimenew.entity.CustomLoader;
import com.melvevia.rechargeprimenew.entity.GlobalBus;
import com.melvevia.rechargeprimenew.entityResponse.LoginData;
import com.melvevia.rechargeprimenew.networkState.NetworkStatus;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContactUs extends Fragment {

    TextInputLayout til_name, til_email, til_mobile, til_subject, til_message;
    Button btn_ok;
    EditText et_name, et_email, et_mobile, et_subject, et_message;
    TextView tv_address,tv_supportNo,tv_help2;
    /**
     * Read once in getId through getLoginPrefObject and used only for the support number.
     */
    LoginData loginData;
    CustomLoader loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        getId(view);

        // Each watcher runs its field's validator after every edit purely for its side effects:
        // error text, focus and, for every field but email, OK's enabled state. The return inside
        // the if is the last statement, so the boolean changes nothing.
        et_mobile.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (!validateMobileNew()) {
                    return;
                }


            }
        });
        et_subject.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (!validateSubject()) {
                    return;
                }
            }
        });

        et_message.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (!validateQuery()) {
                    return;
                }
            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (!validateName()) {
                    return;
                }


            }
        });
        et_email.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (!validateEmailId()) {
                    return;
                }


            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && stops at the first failing check, so only that field gets its error and
                // focus, and later fields keep their old state. Because email leaves OK alone, a
                // valid name followed by a bad email returns false here with OK still enabled by
                // validateName.
                if (validateName() && validateEmailId() && validateMobileNew() && validateSubject() && validateQuery()){
                    if (NetworkStatus.INSTANCE.isNetworkAvailable(getActivity())) {

                        // Every field has passed validation by this point, so each setter receives
                        // the trimmed, non-empty text of its field.
                        LoginData request = new LoginData();
                        request.setUName(et_name.getText().toString().trim().isEmpty()?"":et_name.getText().toString().trim());
                        request.setUMobile(et_mobile.getText().toString().trim().isEmpty()?"":et_mobile.getText().toString().trim());
                        request.setUMail(et_email.getText().toString().trim().isEmpty()?"":et_email.getText().toString().trim());
                        // The subject travels in the address slot and the message in the country
                        // slot of the request.
                        request.setAddress(et_subject.getText().toString().trim().isEmpty()?"":et_subject.getText().toString().trim());
                        request.setCountry(!et_message.getText().toString().trim().isEmpty()?et_message.getText().toString().trim():"");
                        CallByAPI.INSTANCE.supportAndContact(getActivity(), request);
                    }else {
                        AlertDialog.INSTANCE.NetworkError(getActivity());
                    }
                }

            }
        });
        tv_help2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ActivityNotFoundException means no installed app can view the page, and the
                    // user is told so; any other exception is only printed.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/Home/FAQ"));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "No app found to open the link", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }

    /**
     * Query, name, mobile and subject each disable btn_ok when they fail and enable it when they
     * pass, and email never touches it, so the button's state follows the field validated last.
     */
    private boolean validateQuery() {
        // Because of trim, whitespace-only text counts as empty, so "   " fails here.
        if (et_message.getText().toString().trim().isEmpty()) {
            til_message.setError("Enter Query..");
            requestFocus(et_message);
            btn_ok.setEnabled(false);
            return false;
        } else {
            til_message.setErrorEnabled(false);
            btn_ok.setEnabled(true);
        }
        return true;
    }

    private boolean validateName() {
        if (et_name.getText().toString().trim().isEmpty()) {
            til_name.setError("Enter Name..");
            requestFocus(et_name);
            btn_ok.setEnabled(false);
            return false;
        } else {
            til_name.setErrorEnabled(false);
            btn_ok.setEnabled(true);
        }
        return true;
    }

    /**
     * A two-stage check: blank text gets "Enter EmailId..", and non-blank text that isValidEmail
     * rejects gets the format error; either way focus moves to this field.
     */
    private boolean validateEmailId() {
        if (et_email.getText().toString().trim().isEmpty()) {
            til_email.setError("Enter EmailId..");
            requestFocus(et_email);
            return false;
        } else {
            if (!UtilMethods.INSTANCE.isValidEmail(et_email.getText().toString().trim())) {
                til_email.setError("Enter a valid Email ID..");
                requestFocus(et_email);
                return false;
            } else {
                til_email.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Blank is tested before format, so an empty field shows "Should not be empty..." and not the
     * format message; the accepted format is whatever UtilMethods.isValidMobile allows.
     */
    private boolean validateMobileNew() {
        if (et_mobile.getText().toString().trim().isEmpty()) {
            til_mobile.setError("Should not be empty...");
            requestFocus(et_mobile);
            btn_ok.setEnabled(false);
            return false;
        } else if (!UtilMethods.INSTANCE.isValidMobile(et_mobile.getText().toString().trim())) {
            til_mobile.setError("Enter a valid mobile number..");
            requestFocus(et_mobile);
            btn_ok.setEnabled(false);
            return false;

        } else {
            til_mobile.setErrorEnabled(false);
            btn_ok.setEnabled(true);
        }
        return true;
    }


    private boolean validateSubject() {
        if (et_subject.getText().toString().trim().isEmpty()) {
            til_subject.setError("Enter Subject..");
            requestFocus(et_subject);
            btn_ok.setEnabled(false);
            return false;
        } else {
            til_subject.setErrorEnabled(false);
            btn_ok.setEnabled(true);
        }

        return true;
    }

    private void getId(View view) {
        loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        til_name = view.findViewById(R.id.til_name);
        til_email = view.findViewById(R.id.til_email);
        til_mobile = view.findViewById(R.id.til_mobile);
        til_subject = view.findViewById(R.id.til_subject);
        til_message = view.findViewById(R.id.til_message);

        et_subject = view.findViewById(R.id.et_subject);
        et_message = view.findViewById(R.id.et_message);
        et_mobile = view.findViewById(R.id.et_mobile);
        et_email = view.findViewById(R.id.et_email);
        et_name = view.findViewById(R.id.et_name);
        tv_help2 = view.findViewById(R.id.tv_help2);
        tv_address = view.findViewById(R.id.tv_address);
        tv_supportNo = view.findViewById(R.id.tv_supportNo);
        btn_ok = view.findViewById(R.id.btn_ok);

        // When loginData is null the support number keeps its layout text; a stored object with a
        // null or empty number shows "NA".
        loginData = UtilMethods.INSTANCE.getLoginPrefObject(getActivity());
        if(loginData !=null){

            tv_supportNo.setText(loginData.getSupportNumber()!=null&&loginData.getSupportNumber().length()>0?loginData.getSupportNumber():"NA");
        }
    }


    /**
     * The keyboard is forced visible only when the view actually took focus. Since each failing
     * validator calls this, a failing watcher pulls focus to its own field, and a failing submit
     * pulls it to the first bad field.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The registration lasts from attach to onDestroy, so a message that arrives while the
        // fragment is not visible still clears the form.
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage event) {
        // A null message is ignored before the case-insensitive comparison.
        if(event.getMessage()!=null){
            if(event.getMessage().equalsIgnoreCase("refreshValue")){
                // Each setText("") fires that field's watcher, so the validators mark each cleared
                // field empty and move focus as they run, ending on subject.
                et_name.setText("");
                et_mobile.setText("");
                et_email.setText("");
                et_message.setText("");
                et_subject.setText("");
                // OK ends disabled whatever state the watchers left it in, so the cleared form
                // cannot be submitted until a field is edited again.
                btn_ok.setEnabled(false);
            }
        }
    }


}
