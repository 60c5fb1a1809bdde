/*
 * Receives a server reply through Gson, mapping the keys RESPONSESTATUS, message and otpRef onto
 * three strings that stay null when a key is missing.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSignUpResponse {
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("otpRef")
    @Expose
    private String otpRef;

    public String getRESPONSESTATUS() {
        return rESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String rESPONSESTATUS) {
        this.rESPONSESTATUS = rESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOtpRef() {
        return otpRef;
    }

    public void setOtpRef(String otpRef) {
        this.otpRef = otpRef;
    }
}
