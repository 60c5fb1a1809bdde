package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of Checkroffer: the R offers for a number.
 * Status and message come from FavouritStarResponse.
 */
public class CheckROfferResponse extends FavouritStarResponse {
    @SerializedName("Records")
    @Expose
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }
}
