/*
 * Start screen that waits for the phone-state permission, then, if online, starts the operator
 * download under a blocking loader. The CallByAPI request that follows calls the public
 * dashboardpage or loginpage. Both finish this screen so Back does not return to it.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.Utility;
import com.melvevia.rechargeprimenew.alertDialog.AlertDialog;
import com.melvevia.rechargeprimenew.entity.CustomLoader;
import com.melvevia.rechargeprimenew.networkState.NetworkStatus;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

/**
 * Start screen. Once the phone-state permission is granted it stores the operator and circle
 * lists, then goes on to the dashboard when a session is stored, or to the login screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // When the check reports true, loading starts at once. Otherwise nothing loads until
        // onRequestPermissionsResult.
        if (Utility.checkPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            loadData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission again instead of reading grantResults. A denial leaves the splash
        // on screen with nothing loading.
        if (requestCode == Utility.MY_PERMISSIONS_REQUEST && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            loadData();
        }
    }

    private void loadData() {
        if (NetworkStatus.INSTANCE.isNetworkAvailable(this)) {
            CustomLoader loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            // The loader is handed over, so whatever completes the request is what dismisses it.
            CallByAPI.INSTANCE.getOperator(this, loader, 0);
        } else {
            // Offline, only the network dialog appears and neither screen is opened.
            AlertDialog.INSTANCE.NetworkError(this);
        }
    }

    public void dashboardpage() {
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }

    public void loginpage() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
