/*
 * Collects the old, new and confirmed passwords and sends only the old and new ones to
 * CallByAPI.changePassword. All checks are local and run before any request.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.alertDialog.AlertDialog;
import com.melvevia.rechargeprimenew.networkState.NetworkStatus;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

/**
 * Changes the password. On success CallByAPI stores the new one and the dialog closes this screen.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    /**
     * The confirm field is read only to compare it with the new password. It is never sent.
     */
    EditText et_oldPassword, et_newPassword, et_confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Change Password");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        et_oldPassword = findViewById(R.id.et_oldPassword);
        et_newPassword = findViewById(R.id.et_newPassword);
        et_confirmPassword = findViewById(R.id.et_confirmPassword);
        findViewById(R.id.btn_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure marks its field and stops. Input is
     * checked before the network, so an offline user still sees field errors first. Every value is
     * trimmed, so a new password " ab1 " with confirm "ab1" counts as a match and "ab1" is sent.
     */
    private void changePassword() {
        String oldPassword = et_oldPassword.getText().toString().trim();
        String newPassword = et_newPassword.getText().toString().trim();
        if (oldPassword.isEmpty()) {
            et_oldPassword.setError("Enter the old password");
        } else if (newPassword.isEmpty()) {
            et_newPassword.setError("Enter the new password");
        } else if (!newPassword.equals(et_confirmPassword.getText().toString().trim())) {
            et_confirmPassword.setError("The passwords do not match");
        } else if (!NetworkStatus.INSTANCE.isNetworkAvailable(this)) {
            AlertDialog.INSTANCE.NetworkError(this);
        } else {
            CallByAPI.INSTANCE.changePassword(this, oldPassword, newPassword);
        }
    }
}
