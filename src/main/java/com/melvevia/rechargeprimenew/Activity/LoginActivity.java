/*
 * Sign-in and sign-up share one screen, and two views are swapped to show one form at a time.
 * Password sign-in and sign-up go through CallByAPI with a blocking loader. A bus message carrying
 * social account data fills the sign-up form and switches to it. From then on the sign-up button
 * registers without a password, until the data is removed. startDashboard is public so the request
 * code can move on once signed in.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.alertDialog.AlertDialog;
import com.melvevia.rechargeprimenew.entity.ActivityActivityMessage;
import com.melvevia.rechargeprimenew.entity.CustomLoader;
import com.melvevia.rechargeprimenew.entity.GlobalBus;
import com.melvevia.rechargeprimenew.entityResponse.FacebookLoginResponse;
import com.melvevia.rechargeprimenew.networkState.NetworkStatus;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

import org.greenrobot.eventbus.Subscribe;

/**
 * Sign-in and sign-up. CallByAPI shows the OTP step and calls startDashboard once signed in.
 * A social sign-in for an unknown account arrives as a "Signup" message and is finished by registerNew.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    View loginView, signUpView;
    EditText et_login_mobile, et_login_password;
    EditText et_name, et_mobile, et_email, et_password, et_dob;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // One loader is shared by sign-in and sign-up and handed to CallByAPI, which owns it once
        // shown.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        loginView = findViewById(R.id.loginView);
        signUpView = findViewById(R.id.signUpView);
        et_login_mobile = findViewById(R.id.et_login_mobile);
        et_login_password = findViewById(R.id.et_login_password);
        et_name = findViewById(R.id.et_name);
        et_mobile = findViewById(R.id.et_mobile);
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        et_dob = findViewById(R.id.et_dob);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_signUp).setOnClickListener(this);
        findViewById(R.id.tv_forgot).setOnClickListener(this);
        findViewById(R.id.tv_showSignUp).setOnClickListener(this);
        findViewById(R.id.tv_showLogin).setOnClickListener(this);
        // Registered for the life of the screen, so a social sign-up reply can arrive at any time.
        GlobalBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityActivityMessage) {
        // This event uses from as the key and carries the payload in message, the reverse of the
        // ledger's use.
        if ("Signup".equalsIgnoreCase(activityActivityMessage.getFrom())) {
            // Stores the payload, then reads it back as an object, so the sign-up button later
            // finds the same data in storage.
            UtilMethods.INSTANCE.setFbGoogleSignupData(this, activityActivityMessage.getMessage());
            FacebookLoginResponse signupData = UtilMethods.INSTANCE.getFbGoogleSignupData(this);
            et_name.setText(signupData.getName());
            et_email.setText(signupData.getEmail());
            // Reuses the toggle branch of onClick to show the sign-up form.
            findViewById(R.id.tv_showSignUp).performClick();
        }
    }

    @Override
    public void onClick(View v) {
        // The forgot-password link and the form toggles work offline. Only the login and sign-up
        // buttons reach the network check.
        if (v.getId() == R.id.tv_forgot) {
            startActivity(new Intent(this, ForgotPasswordActivity.class));
        } else if (v.getId() == R.id.tv_showSignUp || v.getId() == R.id.tv_showLogin) {
            boolean signUp = v.getId() == R.id.tv_showSignUp;
            // Returning to the login form removes any pending social data. A later sign-up then
            // takes the password path.
            if (!signUp) UtilMethods.INSTANCE.removeFbGoogleSignupData(this);
            signUpView.setVisibility(signUp ? View.VISIBLE : View.GONE);
            loginView.setVisibility(signUp ? View.GONE : View.VISIBLE);
        } else if (!NetworkStatus.INSTANCE.isNetworkAvailable(this)) {
            AlertDialog.INSTANCE.NetworkError(this);
        } else if (v.getId() == R.id.btn_login) {
            if (filled(et_login_mobile, et_login_password)) {
                showLoader();
                CallByAPI.INSTANCE.secureLogin(this, text(et_login_mobile), text(et_login_password), "", "", "1", "",
                        loader, new Dialog(this));
            }
        } else if (v.getId() == R.id.btn_signUp) {
            FacebookLoginResponse signupData = UtilMethods.INSTANCE.getFbGoogleSignupData(this);
            // With social data stored, registration sends its unique id instead of a password, so
            // the password field is not required. The data is removed right after the call.
            if (signupData != null) {
                if (filled(et_name, et_mobile, et_email, et_dob)) {
                    CallByAPI.INSTANCE.registerNew(this, text(et_mobile), text(et_name), text(et_email),
                            signupData.getUniqueId(), text(et_dob));
                    UtilMethods.INSTANCE.removeFbGoogleSignupData(this);
                }
            } else if (filled(et_name, et_mobile, et_email, et_password, et_dob)) {
                showLoader();
                CallByAPI.INSTANCE.userSignUp(this, text(et_mobile), text(et_name), text(et_password), text(et_dob),
                        text(et_email), "", "", "1", loader, new Dialog(this));
            }
        }
    }

    // Marks the first empty field and answers false, so nothing is sent.
    private boolean filled(EditText... fields) {
        for (EditText field : fields) {
            if (text(field).isEmpty()) {
                field.setError("Please enter " + field.getHint());
                field.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty.
     */
    private String text(EditText field) {
        return field.getText().toString().trim();
    }

    private void showLoader() {
        loader.show();
        loader.setCancelable(false);
        loader.setCanceledOnTouchOutside(false);
    }

    /**
     * Finishes this screen so Back from the dashboard does not return to login.
     */
    public void startDashboard() {
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }
}
