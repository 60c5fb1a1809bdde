package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of AllNotification. The app stores it as JSON, with the seen flags it keeps on each item.
 * Status and message come from FavouritStarResponse.
 */
public class AllNotificationResponse extends FavouritStarResponse {
    @SerializedName("FavRecharge")
    @Expose
    private List<FavRecharge> favRecharge;

    public List<FavRecharge> getFavRecharge() {
        return favRecharge;
    }
}
