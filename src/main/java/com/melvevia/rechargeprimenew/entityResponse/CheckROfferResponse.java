package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of Checkroffer: the R offers for a number.
 */
public class CheckROfferResponse {
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("Records")
    @Expose
    private List<Record> records;

    public String getRESPONSESTATUS() {
        return rESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public List<Record> getRecords() {
        return records;
    }
}
