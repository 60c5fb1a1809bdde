/*
 * A Gson model for a balance-check reply: status text, the user balance as a string, and an app
 * version with a boolean check flag. @SerializedName binds each field to its JSON key, so renaming
 * a Java field does not change the key it reads.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheackBalanceResponse {
    /**
     * If the VersionChk key is missing, the primitive stays false.
     */
    @SerializedName("VersionChk")
    @Expose
    private boolean VersionChk;
    @SerializedName("AppVersion")
    @Expose
    private String AppVersion;

    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("UserBalance")
    @Expose
    private String userBalance;
    public boolean isVersionChk() {
        return VersionChk;
    }

    public void setVersionChk(boolean versionChk) {
        VersionChk = versionChk;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }
    public String getRESPONSESTATUS() {
        return rESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String rESPONSESTATUS) {
        this.rESPONSESTATUS = rESPONSESTATUS;
    }
    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }
}
