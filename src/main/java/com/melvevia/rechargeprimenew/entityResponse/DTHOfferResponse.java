/*
 * A Gson model for a DTH lookup reply: status and message, plus the customer name, plan name,
 * monthly recharge amount and next recharge date, all read as strings. The keys keep the server's
 * spelling, such as "plananame" and "CustomrName", so the @SerializedName strings must stay as
 * they are for these fields to fill.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DTHOfferResponse {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    /**
     * The amount and the date arrive as text, so a caller that needs a number or a date parses it,
     * for example "199" into 199.
     */
    @SerializedName("Monthlyrecharge")
    @Expose
    private String monthlyrecharge;
    @SerializedName("NextRechDate")
    @Expose
    private String nextRechDate;
    @SerializedName("plananame")
    @Expose
    private String plananame;
    @SerializedName("CustomrName")
    @Expose
    private String customrName;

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

    public String getCustomrName() {
        return customrName;
    }

    public void setCustomrName(String customrName) {
        this.customrName = customrName;
    }

    public String getMonthlyrecharge() {
        return monthlyrecharge;
    }

    public void setMonthlyrecharge(String monthlyrecharge) {
        this.monthlyrecharge = monthlyrecharge;
    }

    public String getNextRechDate() {
        return nextRechDate;
    }

    public void setNextRechDate(String nextRechDate) {
        this.nextRechDate = nextRechDate;
    }

    public String getPlananame() {
        return plananame;
    }

    public void setPlananame(String plananame) {
        this.plananame = plananame;
    }
}
