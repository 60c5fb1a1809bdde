/*
 * Gson model of the signed-in user. Session, wallet, role, key, status, support, icon, existence,
 * OTP and password fields only have getters, so a new value needs a fresh parse. Mobile, name,
 * mail, birth date, gender, address, country, state and district have setters and can be edited on
 * the object.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the server sends it in data[0]. The app also keeps it as JSON in its login
 * preferences.
 */
public class LoginData {
    /**
     * Every field is a String, including the wallet balance, flags and date of birth, so values
     * are compared and parsed as text. A key absent from the reply leaves its getter null.
     */
    @SerializedName("SessionID")
    @Expose
    private String sessionID;
    @SerializedName("UMobile")
    @Expose
    private String uMobile;
    @SerializedName("UName")
    @Expose
    private String uName;
    @SerializedName("UMail")
    @Expose
    private String uMail;
    /**
     * The wallet balance as text; parse it before any comparison or sum, since "9" sorts after
     * "10" as a string.
     */
    @SerializedName("PrepaidWallet")
    @Expose
    private String prepaidWallet;
    @SerializedName("RoleId")
    @Expose
    private String roleId;
    @SerializedName("Key")
    @Expose
    private String key;
    @SerializedName("RefundmoneyStatus")
    @Expose
    private String refundmoneyStatus;
    @SerializedName("AddMoneyStatus")
    @Expose
    private String addMoneyStatus;
    @SerializedName("SupportNumber")
    @Expose
    private String supportNumber;
    @SerializedName("SupportEmail")
    @Expose
    private String supportEmail;
    @SerializedName("Icon")
    @Expose
    private String icon;
    /**
     * A text flag, not a boolean, so callers compare its exact string.
     */
    @SerializedName("IsExist")
    @Expose
    private String isExist;
    /**
     * OtpSts and OtpRefNo are text as sent; an absent key leaves each null.
     */
    @SerializedName("OtpSts")
    @Expose
    private String otpSts;
    @SerializedName("OtpRefNo")
    @Expose
    private String otpRefNo;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("DOB")
    @Expose
    private String dOB;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Country")
    @Expose
    private String country;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("District")
    @Expose
    private String district;

    /**
     * There is no setter for the session id; a new session comes only with a newly parsed reply.
     */
    public String getSessionID() {
        return sessionID;
    }

    public String getUMobile() {
        return uMobile;
    }

    public void setUMobile(String uMobile) {
        this.uMobile = uMobile;
    }

    public String getUName() {
        return uName;
    }

    public void setUName(String uName) {
        this.uName = uName;
    }

    public String getUMail() {
        return uMail;
    }

    public void setUMail(String uMail) {
        this.uMail = uMail;
    }

    public String getPrepaidWallet() {
        return prepaidWallet;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getKey() {
        return key;
    }

    public String getRefundmoneyStatus() {
        return refundmoneyStatus;
    }

    public String getAddMoneyStatus() {
        return addMoneyStatus;
    }

    public String getSupportNumber() {
        return supportNumber;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public String getIcon() {
        return icon;
    }

    public String getIsExist() {
        return isExist;
    }

    public String getOtpSts() {
        return otpSts;
    }

    public String getOtpRefNo() {
        return otpRefNo;
    }

    public String getPassword() {
        return password;
    }

    public String getDOB() {
        return dOB;
    }

    /**
     * Stores the text as given, without checking its format, so the caller must supply the format
     * the server expects.
     */
    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Country, state and district are set independently, with no check between them. Changing the
     * country leaves the old state and district in place unless the caller also resets them.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
