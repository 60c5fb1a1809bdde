package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of RechargeDetail: the user's recharges.
 * Status and message come from FavouritStarResponse.
 */
public class RechargeDetails extends FavouritStarResponse {
    @SerializedName("Records")
    @Expose
    private List<RechargeDetailsObject> records;

    public List<RechargeDetailsObject> getRecords() {
        return records;
    }
}
