/*
 * Wraps a reply holding a status, a message and a list of LedgerObject entries read from the
 * Records key.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LedgerReportResponse {
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("Records")
    @Expose
    private List<LedgerObject> records = null;

    /**
     * Spelled getrESPONSESTATUS with a lowercase r, unlike the getRESPONSESTATUS accessors of the
     * other response classes, so callers must use this exact name.
     */
    public String getrESPONSESTATUS() {
        return rESPONSESTATUS;
    }

    public void setrESPONSESTATUS(String rESPONSESTATUS) {
        this.rESPONSESTATUS = rESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<LedgerObject> getRecords() {
        return records;
    }

    public void setRecords(List<LedgerObject> records) {
        this.records = records;
    }

}
