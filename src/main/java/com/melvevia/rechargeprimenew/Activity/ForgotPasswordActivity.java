/*
 * Asks for a user id and passes it to CallByAPI.ForgetPassword when the device is online and the
 * trimmed id is not blank. The toolbar's back arrow closes the screen.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.alertDialog.AlertDialog;
import com.melvevia.rechargeprimenew.networkState.NetworkStatus;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

public class ForgotPasswordActivity extends AppCompatActivity {

    AppCompatEditText ed_userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        initToolBar();
        // Bound after the toolbar setup and only read inside the click listener.
        ed_userId =findViewById(R.id.ed_userId);

        findViewById(R.id.btn_forgetPass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked first, so an offline tap shows the network dialog even
                // with an empty field.
                if (NetworkStatus.INSTANCE.isNetworkAvailable(ForgotPasswordActivity.this)) {
                    // The trimmed text is tested, so a field of only spaces is rejected too, and
                    // the trimmed id is what gets sent.
                    if(ed_userId.getText().toString().trim().isEmpty()){
                        ed_userId.setError("Enter User Id");
                        ed_userId.requestFocus();
                    }else
                    CallByAPI.INSTANCE.ForgetPassword(ForgotPasswordActivity.this,ed_userId.getText().toString().trim());
                }else
                    AlertDialog.INSTANCE.NetworkError(ForgotPasswordActivity.this);
            }
        });

    }
    /**
     * Sets the title and an up arrow. Tapping the arrow finishes the activity rather than opening
     * a parent screen.
     */
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Forgot Password");

        // getSupportActionBar relies on setSupportActionBar having just been called with this
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
