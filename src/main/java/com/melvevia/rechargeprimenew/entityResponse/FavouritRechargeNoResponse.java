package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of FavouriteNumber: the user's favourite recharges.
 */
public class FavouritRechargeNoResponse {
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("FavRecharge")
    @Expose
    private List<FavouritRechargeObject> favRecharge;

    public String getRESPONSESTATUS() {
        return rESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public List<FavouritRechargeObject> getFavRecharge() {
        return favRecharge;
    }
}
