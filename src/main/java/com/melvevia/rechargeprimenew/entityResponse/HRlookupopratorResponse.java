/*
 * Carries, as flat strings, a status, a message, a mobile number and a current and previous
 * operator and location. Gson fills each field from the capitalised key in its @SerializedName,
 * and nothing here parses or checks the values, so any key the server omits leaves its field null.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HRlookupopratorResponse {
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("CurrentOperator")
    @Expose
    private String currentOperator;
    @SerializedName("CurrentLocation")
    @Expose
    private String currentLocation;
    /**
     * Previous and current values are independent fields, and nothing here compares them or falls
     * back from one to the other.
     */
    @SerializedName("PreviousOperator")
    @Expose
    private String previousOperator;
    @SerializedName("PreviousLocation")
    @Expose
    private String previousLocation;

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

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getCurrentOperator() {
        return currentOperator;
    }

    public void setCurrentOperator(String currentOperator) {
        this.currentOperator = currentOperator;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public String getPreviousOperator() {
        return previousOperator;
    }

    public void setPreviousOperator(String previousOperator) {
        this.previousOperator = previousOperator;
    }

    public String getPreviousLocation() {
        return previousLocation;
    }

    public void setPreviousLocation(String previousLocation) {
        this.previousLocation = previousLocation;
    }

}
