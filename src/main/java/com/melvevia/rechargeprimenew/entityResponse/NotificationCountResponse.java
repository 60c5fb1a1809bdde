/*
 * Holds a status, a message and an unread-notification count, all as strings read by Gson.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationCountResponse {
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("message")
    @Expose
    private String message;
    private String TotalUnreadNotification;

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

    public String getTotalUnreadNotification() {
        return TotalUnreadNotification;
    }

    public void setTotalUnreadNotification(String totalUnreadNotification) {
        TotalUnreadNotification = totalUnreadNotification;
    }
}
