package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of RechargeNew and verifyRechargeNew. An order to be paid carries Orderid and, for a part payment, PgAmount.
 */
public class RechargeResponse {
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("Orderid")
    @Expose
    private String orderid;
    @SerializedName("PgAmount")
    @Expose
    private String pgAmount;

    public String getRESPONSESTATUS() {
        return rESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPgAmount() {
        return pgAmount;
    }
}
