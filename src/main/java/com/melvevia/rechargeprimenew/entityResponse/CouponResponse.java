package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of Coupon: the coupons valid for a recharge.
 * Status and message come from FavouritStarResponse.
 */
public class CouponResponse extends FavouritStarResponse {
    @SerializedName("Coupon")
    @Expose
    private List<Coupon> coupon;

    public List<Coupon> getCoupon() {
        return coupon;
    }
}
