/*
 * Holds app-wide settings in a single enum constant; its final instance strings are read as
 * ApplicationConstant.INSTANCE followed by the field. Stored values are found only by the exact
 * text of their key. Renaming a field is harmless, but changing its string loses any data already
 * saved under the old key.
 */
package com.melvevia.rechargeprimenew.entity;

/**
 * App-wide settings and preference key names. baseUrl is the server's address; it takes the Java
 * system property baseUrl when that is set, so a run can point the app at another server.
 */
public enum ApplicationConstant {
    INSTANCE;

    /**
     * The property is read once, when INSTANCE is created; setting it later has no effect. The
     * default ends in a slash, so paths joined to it should not start with one.
     */
    public final String baseUrl = System.getProperty("baseUrl", "https://recharge-app.example/");
    public final String APP_ID = "RECHARGEPRIME-ANDROID-1";

    /**
     * Names of the two preference files, not keys inside them.
     */
    public final String prefNamePref = "applicationDetails";
    public final String prefNameLoginPref = "loginDetails";

    /**
     * Lookups use these strings, not the field names, so a field name and its stored text may
     * differ.
     */
    public final String regKeyIdPref = "regKeyId";
    public final String operatorListPref = "operatorList";
    public final String circleListPrtef = "circleList";
    public final String CountryListPref = "countryList";
    public final String regRecentLoginPref = "recentLogin";
    public final String regKeyPref = "regKey";
    public final String regKeyStatusPref = "regKeyStatus";
    public final String balancePref = "balanceCheck";
    public final String userBalPref = "userBalance";
    public final String notificationCountPref = "notificationCount";
    public final String notificationListPref = "notificationList";
    public final String favourateRechargePref = "favouriteRecharge";
    public final String FbSignUpValuePref = "fbSignUpValue";

    /**
     * Several of these texts equal LoginData's JSON keys, such as "UMobile", "SessionID" and
     * "RoleId". Others differ only in case, such as "supportEmail" against "SupportEmail", so they
     * are not interchangeable.
     */
    public final String UMobile = "UMobile";
    public final String UName = "UName";
    public final String UMail = "UMail";
    public final String SessionID = "SessionID";
    public final String UPassword = "UPassword";
    public final String RoleId = "RoleId";
    public final String PrepaidWallet = "PrepaidWallet";
    public final String prefapi = "prefapi";
    public final String IsExist = "IsExist";
    public final String LoginDetails = "LoginDetails";
    public final String UserDetailsPref = "UserDetails";
    public final String supportEmail = "supportEmail";
    public final String supportNumber = "supportNumber";
    public final String icon = "icon";
    public final String Key = "Key";
    public final String RefundmoneyStatus = "RefundmoneyStatus";
    public final String AddMoneyStatus = "AddMoneyStatus";
    public final String PinPasscodeFlag = "PinPasscodeFlag";
    public final String PinPasscode = "PinPasscode";
}
