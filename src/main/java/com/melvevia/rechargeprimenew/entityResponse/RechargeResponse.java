package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of RechargeNew and verifyRechargeNew. An order to be paid carries Orderid and, for a part
 * payment, PgAmount.
 * Status and message come from FavouritStarResponse.
 */
public class RechargeResponse extends FavouritStarResponse {
    @SerializedName("Orderid")
    @Expose
    private String orderid;
    @SerializedName("PgAmount")
    @Expose
    private String pgAmount;

    public String getOrderid() {
        return orderid;
    }

    public String getPgAmount() {
        return pgAmount;
    }
}
