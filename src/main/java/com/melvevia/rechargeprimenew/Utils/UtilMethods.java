/*
 * Keeps app state in key-value stores and offers small helpers around it. The state covers login
 * and user details, registration keys, balances, cached operator, circle and country lists,
 * notifications, favourites and social sign-up data. Most accessors open a Preferences object,
 * either over the default store or over the store named by prefNameLoginPref. The notification and
 * favourite methods use SharedPreferences directly under prefNamePref. Several writers commit
 * first and then post an ActivityActivityMessage on GlobalBus, so subscribers that read the values
 * back see the new data. The rest are validators, MD5 hex hashing, a time-based id, logout and an
 * update prompt.
 */
package com.melvevia.rechargeprimenew.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.melvevia.rechargeprimenew.Activity.SplashActivity;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entity.ActivityActivityMessage;
import com.melvevia.rechargeprimenew.entity.ApplicationConstant;
import com.melvevia.rechargeprimenew.entity.GlobalBus;
import com.melvevia.rechargeprimenew.entityResponse.CountryObject;
import com.melvevia.rechargeprimenew.entityResponse.FacebookLoginResponse;
import com.melvevia.rechargeprimenew.entityResponse.GetCountryResponse;
import com.melvevia.rechargeprimenew.entityResponse.LoginData;
import com.melvevia.rechargeprimenew.entityResponse.LoginInfo;
import com.melvevia.rechargeprimenew.sharedpreference.Preferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A single-constant enum gives one process-wide instance, reached as UtilMethods.INSTANCE, which
 * holds no state apart from the field below.
 */
public enum  UtilMethods {
    INSTANCE;
    /**
     * Reassigned at the start of every accessor, so it only ever holds whichever store the most
     * recent call opened; no method relies on a value left by an earlier call.
     */
    Preferences pref;


    /**
     * Reads the device identifier from TelephonyManager; the platform requires the phone-state
     * permission for this call.
     */
    public String getDeviceId(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        return telephonyManager.getDeviceId();
    }
    public void setKeyId(Context context, String keyId) {
        pref = new Preferences(context);
        pref.set(ApplicationConstant.INSTANCE.regKeyIdPref, keyId);
        pref.commit();
    }
    /**
     * Builds the same identifier as getDeviceId, prefixed with "IMEI:"; a null id from the
     * platform yields the text "IMEI:null" through string concatenation.
     */
    public String getIMEI(Context context) {
        String s = "IMEI:";
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        s += telephonyManager.getDeviceId();
        return s;
    }
    public String getKeyId(Context context) {
        pref = new Preferences(context);
        return pref.get(ApplicationConstant.INSTANCE.regKeyIdPref);
    }
    public void setOperatorList(Context context, String response) {
        pref = new Preferences(context);
        pref.set(ApplicationConstant.INSTANCE.operatorListPref, response);
        pref.commit();
    }

    public void setCircleList(Context context, String response) {
        pref = new Preferences(context);
        pref.set(ApplicationConstant.INSTANCE.circleListPrtef, response);
        pref.commit();
    }

    public String getOperatorList(Context context) {
        pref = new Preferences(context);
        return pref.get(ApplicationConstant.INSTANCE.operatorListPref);
    }

    public String getCircleList(Context context) {
        pref = new Preferences(context);
        return pref.get(ApplicationConstant.INSTANCE.circleListPrtef);
    }


    /**
     * After committing, posts "CountryData" so listeners can rebuild their lists by calling
     * getCountryList.
     */
    public void setCountryList(Context context, String response) {
        pref = new Preferences(context);
        pref.set(ApplicationConstant.INSTANCE.CountryListPref, response);
        pref.commit();
        ActivityActivityMessage message1 = new ActivityActivityMessage("CountryData");
        GlobalBus.getBus().post(message1);
    }

    /**
     * The empty list created first is always replaced by whatever GetCountryResponse parses from
     * the stored JSON string.
     */
    public List<CountryObject> getCountryList(Context context) {
        List<CountryObject> countryObjectList = new ArrayList<>();
        pref = new Preferences(context);
        countryObjectList = GetCountryResponse.convertingJsonToCountryList(pref.get(ApplicationConstant.INSTANCE.CountryListPref));
        return countryObjectList;
    }

    /**
     * This getter and the ones after it up to getApiCheck read single fields from the login store
     * that setLoginPref fills, so they return values only after a login has been saved there.
     */
    public String getUMobile(Context context) {
        pref = new Preferences(context,ApplicationConstant.INSTANCE.prefNameLoginPref);
        return pref.get(ApplicationConstant.INSTANCE.UMobile);
    }

    public String getUname(Context context) {
        pref = new Preferences(context,ApplicationConstant.INSTANCE.prefNameLoginPref);
        return pref.get(ApplicationConstant.INSTANCE.UName);
    }

    public String getUMail(Context context) {
        pref = new Preferences(context,ApplicationConstant.INSTANCE.prefNameLoginPref);
        return pref.get(ApplicationConstant.INSTANCE.UMail);
    }

    public String getSessionID(Context context) {
        pref = new Preferences(context,ApplicationConstant.INSTANCE.prefNameLoginPref);
        return pref.get(ApplicationConstant.INSTANCE.SessionID);
    }

    public String getPassword(Context context) {
        pref = new Preferences(context,ApplicationConstant.INSTANCE.prefNameLoginPref);
        return pref.get(ApplicationConstant.INSTANCE.UPassword);
    }

    public String getRoleId(Context context) {
        pref = new Preferences(context,ApplicationConstant.INSTANCE.prefNameLoginPref);
        return pref.get(ApplicationConstant.INSTANCE.RoleId);
    }

    public String getPrepaidWallet(Context context) {
        pref = new Preferences(context,ApplicationConstant.INSTANCE.prefNameLoginPref);
        return pref.get(ApplicationConstant.INSTANCE.PrepaidWallet);
    }
    /**
     * Returns the "1" marker that setLoginPref writes; logout clears the login store and removes
     * it.
     */
    public String getApiCheck(Context context) {
        pref = new Preferences(context,ApplicationConstant.INSTANCE.prefNameLoginPref);
        return pref.get(ApplicationConstant.INSTANCE.prefapi);
    }

    public String getRecentLogin(Context context) {
        pref = new Preferences(context);
        return pref.get(ApplicationConstant.INSTANCE.regRecentLoginPref);
    }

    public void setRecentLogin(Context context, String login) {
        pref = new Preferences(context);
        pref.set(ApplicationConstant.INSTANCE.regRecentLoginPref, login);
        pref.commit();
    }

    /**
     * Saves the whole LoginData as JSON under two keys, LoginDetails and UserDetailsPref, plus
     * each field separately so the single-field getters can avoid parsing. The password is the one
     * typed by the user, not a server value. prefapi is set to "1". The login key is also copied
     * into the default store via setRegKey, so getRegKey keeps it after logout clears the login
     * store. The "loginUpdate" event is posted last, after both writes.
     */
    public void setLoginPref(Context context, LoginData loginData,String passwordFromEditText) {
        pref = new Preferences(context, ApplicationConstant.INSTANCE.prefNameLoginPref);
        pref.set(ApplicationConstant.INSTANCE.IsExist, loginData.getIsExist());
        pref.set(ApplicationConstant.INSTANCE.LoginDetails, new Gson().toJson(loginData));
        pref.set(ApplicationConstant.INSTANCE.UserDetailsPref,new Gson().toJson(loginData));
        pref.set(ApplicationConstant.INSTANCE.SessionID,loginData.getSessionID());
        pref.set(ApplicationConstant.INSTANCE.UMail,loginData.getUMail());
        pref.set(ApplicationConstant.INSTANCE.UMobile,loginData.getUMobile());
        pref.set(ApplicationConstant.INSTANCE.UPassword,passwordFromEditText);
        pref.set(ApplicationConstant.INSTANCE.UName,loginData.getUName());
        pref.set(ApplicationConstant.INSTANCE.PrepaidWallet,loginData.getPrepaidWallet());
        pref.set(ApplicationConstant.INSTANCE.RoleId,loginData.getRoleId());
        pref.set(ApplicationConstant.INSTANCE.supportEmail,loginData.getSupportEmail());
        pref.set(ApplicationConstant.INSTANCE.supportNumber,loginData.getSupportNumber());
        pref.set(ApplicationConstant.INSTANCE.icon,loginData.getIcon());
        pref.set(ApplicationConstant.INSTANCE.Key,loginData.getKey());

        pref.set(ApplicationConstant.INSTANCE.RefundmoneyStatus,loginData.getRefundmoneyStatus());
        pref.set(ApplicationConstant.INSTANCE.AddMoneyStatus,loginData.getAddMoneyStatus());
        pref.set(ApplicationConstant.INSTANCE.prefapi,"1" );
        pref.commit();
        setRegKey(context, loginData.getKey());
        ActivityActivityMessage message = new ActivityActivityMessage("loginUpdate");
        GlobalBus.getBus().post(message);
    }

    /**
     * Writes only the two JSON entries, not the per-field keys, so getters such as getSessionID
     * return whatever a previous login left. The LoginInfo JSON is later read back as LoginData by
     * getLoginPrefObject and getUserPrefObject.
     */
    public void setFBGoogleLoginPref(Context context, LoginInfo loginData) {
        pref = new Preferences(context, ApplicationConstant.INSTANCE.prefNameLoginPref);

        pref.set(ApplicationConstant.INSTANCE.LoginDetails, new Gson().toJson(loginData));
        pref.set(ApplicationConstant.INSTANCE.UserDetailsPref,new Gson().toJson(loginData));

        pref.commit();
        ActivityActivityMessage message = new ActivityActivityMessage("loginUpdate");
        GlobalBus.getBus().post(message);
    }

    /**
     * Gson returns null for a missing (null) stored string, and any parse failure is caught and
     * also gives null, so callers must check for null.
     */
    public LoginData getLoginPrefObject(Context context) {
        pref = new Preferences(context, ApplicationConstant.INSTANCE.prefNameLoginPref);
        LoginData loginData;
        try {
            String stored = pref.get(ApplicationConstant.INSTANCE.LoginDetails);
            Gson gson = new Gson();
            loginData = gson.fromJson(stored,LoginData.class);
        }catch (Exception e){
            e.printStackTrace();
            loginData=null;
        }

        return loginData;
    }

    /**
     * Same as getLoginPrefObject but reads the UserDetailsPref copy, which setLoginPref and
     * setFBGoogleLoginPref fill with identical JSON.
     */
    public LoginData getUserPrefObject(Context context) {
        pref = new Preferences(context, ApplicationConstant.INSTANCE.prefNameLoginPref);
        LoginData loginData;
        try {
            String stored = pref.get(ApplicationConstant.INSTANCE.UserDetailsPref);
            Gson gson = new Gson();
            loginData = gson.fromJson(stored,LoginData.class);
        }catch (Exception e){
            e.printStackTrace();
            loginData=null;
        }

        return loginData;
    }

    /**
     * Takes one of two paths. With an empty pinpasscode (for example ""), only the boolean
     * PinPasscodeFlag is stored. With any other value, including null, only the PinPasscode string
     * is stored and the flag is left unchanged.
     */
    public void pinpasscode(Context context, String pinpasscode, boolean passcodeFlag) {
        pref = new Preferences(context, ApplicationConstant.INSTANCE.prefNameLoginPref);
        if(pinpasscode!=null&&pinpasscode.equalsIgnoreCase("")){
        pref.setBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag,passcodeFlag);
        }else{
            pref.set(ApplicationConstant.INSTANCE.PinPasscode,pinpasscode);
        }
        pref.commit();
    }

    /**
     * Kept in the default store rather than the login store, so the value survives logout.
     */
    public void setRegKey(Context context, String regKey) {
        pref = new Preferences(context);
        pref.set(ApplicationConstant.INSTANCE.regKeyPref, regKey);
        pref.commit();
    }

    public String getRegKey(Context context) {
        pref = new Preferences(context);
        return pref.get(ApplicationConstant.INSTANCE.regKeyPref);
    }

    public void setRegKeyStatus(Context context, String regKeyStatus) {
        pref = new Preferences(context);
        pref.set(ApplicationConstant.INSTANCE.regKeyStatusPref, regKeyStatus);
        pref.commit();
    }

    public String getRegKeyStatus(Context context) {
        pref = new Preferences(context);
        return pref.get(ApplicationConstant.INSTANCE.regKeyStatusPref);
    }


    /**
     * Posts "balanceUpdate" after the commit, so listeners that call getBalanceCheck read the new
     * value.
     */
    public void setBalanceCheck(Context context, String balanceCheck) {
        pref = new Preferences(context);
        pref.set(ApplicationConstant.INSTANCE.balancePref, balanceCheck);
        pref.commit();
        ActivityActivityMessage message = new ActivityActivityMessage("balanceUpdate");
        GlobalBus.getBus().post(message);
    }

    public void setUserBalance(Context context, String balance) {
        pref = new Preferences(context);
        pref.set(ApplicationConstant.INSTANCE.userBalPref, balance);
        pref.commit();
    }

    public String getUserBalance(Context context) {
        pref = new Preferences(context);
        return pref.get(ApplicationConstant.INSTANCE.userBalPref);
    }

    public String getBalanceCheck(Context context) {
        pref = new Preferences(context);
        return pref.get(ApplicationConstant.INSTANCE.balancePref);
    }

    /**
     * Static, so it can be called without INSTANCE. Each digest byte is masked with 0xFF to drop
     * sign extension and left-padded to two hex digits. For example, byte 0x0A gives "a", then
     * "0a", so the result is always 32 characters. The input is encoded with the platform default
     * charset, and "" is returned if MD5 is unavailable.
     */
    public static final String md5Convertor(String s) {
        String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the current epoch time in milliseconds as a decimal string, for example 1700000000000
     * becomes "1700000000000", and logs it at error level.
     */
    public String gettingTransactionId() {
        long lTime = System.currentTimeMillis();
        String transectionId = Long.valueOf(lTime).toString();
        Log.e("TransactionId", transectionId);
        return transectionId;
    }

    /**
     * The notification and favourite methods use SharedPreferences directly with the prefNamePref
     * file name and synchronous commit.
     */
    public void setNotificationCount(Context context, String count) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(ApplicationConstant.INSTANCE.notificationCountPref, count);
        editor.commit();
    }

    public String getNotificationCount(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        // Falls back to "" when no count has been stored.
        String count = sharedPref.getString(ApplicationConstant.INSTANCE.notificationCountPref, "");
        return count;
    }

    public void setNotificationList(Context context, String json) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(ApplicationConstant.INSTANCE.notificationListPref, json);
        editor.commit();
    }

    public String getNotificationList(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        // Falls back to "" when nothing has been stored, so callers parsing this as JSON must
        // handle the empty case.
        String json = sharedPref.getString(ApplicationConstant.INSTANCE.notificationListPref, "");
        return json;
    }

    public void setFavourateRechargeList(Context context, String json) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(ApplicationConstant.INSTANCE.favourateRechargePref, json);
        editor.commit();
    }

    public String getFavourateRechargeList(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        // Falls back to "" when nothing has been stored.
        String json = sharedPref.getString(ApplicationConstant.INSTANCE.favourateRechargePref, "");
        return json;
    }

    /**
     * Social sign-up data goes into its own "FbSignUpPref" store, so it can be cleared on its own
     * by removeFbGoogleSignupData without touching login data.
     */
    public void setFbGoogleSignupData(Context context, String json) {
        pref = new Preferences(context,"FbSignUpPref");
        pref.set(ApplicationConstant.INSTANCE.FbSignUpValuePref,json);
        pref.commit();
    }

    /**
     * Returns null when nothing is stored or when the JSON does not parse as
     * FacebookLoginResponse.
     */
    public FacebookLoginResponse getFbGoogleSignupData(Context context) {
        FacebookLoginResponse loginData;
        pref = new Preferences(context,"FbSignUpPref");
        try {
            String stored = pref.get(ApplicationConstant.INSTANCE.FbSignUpValuePref);
            Gson gson = new Gson();
            loginData = gson.fromJson(stored,FacebookLoginResponse.class);
        }catch (Exception e){
            e.printStackTrace();
            loginData = null;
        }
        return loginData;
    }

    public void removeFbGoogleSignupData(Context context){

        // Clears every key in the "FbSignUpPref" file, the same name that setFbGoogleSignupData
        // passes to Preferences.
        SharedPreferences sharedPref = context.getSharedPreferences("FbSignUpPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.clear();
        editor.commit();

    }

    public boolean isValidEmail(String email) {
        String EMAIL_PATTERN = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public boolean isValidName(String name) {
        // Pattern: one word followed by at most four more, each preceded by a single space.
        // Because of CASE_INSENSITIVE, the [A-Z] leading letter also accepts lowercase. For
        // example, "ravi kumar" passes, while "ravi  kumar" (double space) and "ravi2" fail.
        String NAME_PATTERN = "^[A-Z][a-zA-Z]{0,}(?: [A-Z][a-zA-Z]*){0,4}$";
        Pattern pattern = Pattern.compile(NAME_PATTERN, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    public boolean isValidMobile(String numberWithCode) {

        // Accepts a 10-digit number starting with 6–9, either bare or preceded by 0091, +91 or 0.
        // For example, "9876543210" and "+919876543210" pass, while "5876543210" fails.
        // String.matches requires the whole string to match.
        if(numberWithCode.matches("^(?:0091|\\+91|0)[6-9][0-9]{9}$") || numberWithCode.matches("[6-9][0-9]{9}$")){
            return true;
        }else{
            return false;
        }
    }

    public void logout(Context context){
        // Clears the file named prefNameLoginPref, the name passed to Preferences for login
        // fields, but leaves the default store (registration key, balances, cached lists)
        // untouched.
        SharedPreferences sharedPref = context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.clear();
        editor.commit();
        Intent intent = new Intent(context , SplashActivity.class);
        // NEW_TASK lets a non-activity context start the activity; combined with CLEAR_TASK, it
        // removes the existing back stack so Back cannot return to logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Shows a non-cancellable prompt whose only exits are its two buttons: "later" just dismisses
     * it, and "ok" opens the store page and then dismisses it.
     */
    public void UpdateDialog(Context context) {
        LayoutInflater layoutInflater
                = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.update_available, null);
        Button btnLater = popupView.findViewById(R.id.btn_later);
        Button btnOk = popupView.findViewById(R.id.btn_ok);
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(popupView);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btnLater.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goToPlayStotreUpdate(context);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private static void goToPlayStotreUpdate(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

}
