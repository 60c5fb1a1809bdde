/*
 * Shows the stored user's name, mobile and email, and opens the edit-profile and change-password
 * screens. The user fields are filled in onResume rather than onCreate, so they show the stored
 * values again each time the screen comes back to the front.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.entityResponse.LoginData;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

/**
 * The signed-in user's account. Opening it caches the country list for the profile pickers.
 */
public class AccountActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Account");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.btn_editProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the extra "fromKey" with the value 2, which EditProfileActivity reads.
                startActivity(new Intent(AccountActivity.this, EditProfileActivity.class).putExtra("fromKey", 2));
            }
        });
        findViewById(R.id.btn_changePassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountActivity.this, ChangePasswordActivity.class));
            }
        });
        // Runs once per creation in onCreate and not in onResume, so coming back from the profile
        // editor does not fetch the countries again.
        CallByAPI.INSTANCE.getCountry(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the stored user each time, so edits saved on the profile screen appear on return.
        // With no stored user, the text views keep what the layout gives them.
        LoginData user = UtilMethods.INSTANCE.getUserPrefObject(this);
        if (user != null) {
            ((TextView) findViewById(R.id.tv_name)).setText(user.getUName());
            ((TextView) findViewById(R.id.tv_mobile)).setText(user.getUMobile());
            ((TextView) findViewById(R.id.tv_email)).setText(user.getUMail());
        }
    }
}
