package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of AllNotification. The app stores it as JSON, with the seen flags it keeps on each item.
 */
public class AllNotificationResponse {
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("FavRecharge")
    @Expose
    private List<FavRecharge> favRecharge;

    public String getRESPONSESTATUS() {
        return rESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public List<FavRecharge> getFavRecharge() {
        return favRecharge;
    }
}
