package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of Coupon: the coupons valid for a recharge.
 */
public class CouponResponse {
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("Coupon")
    @Expose
    private List<Coupon> coupon;

    public String getRESPONSESTATUS() {
        return rESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public List<Coupon> getCoupon() {
        return coupon;
    }
}
