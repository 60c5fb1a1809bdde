package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of FavouriteNumber: the user's favourite recharges.
 * Status and message come from FavouritStarResponse.
 */
public class FavouritRechargeNoResponse extends FavouritStarResponse {
    @SerializedName("FavRecharge")
    @Expose
    private List<FavouritRechargeObject> favRecharge;

    public List<FavouritRechargeObject> getFavRecharge() {
        return favRecharge;
    }
}
