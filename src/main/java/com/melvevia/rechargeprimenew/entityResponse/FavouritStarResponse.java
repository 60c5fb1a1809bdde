/*
 * A Gson model for the reply to a favourite-marking request that holds only status text and a
 * message. Both stay null if the reply omits their keys.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavouritStarResponse {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;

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
}
