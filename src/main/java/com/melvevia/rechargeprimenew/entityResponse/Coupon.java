/*
 * A Gson model for one coupon that maps the CouponCode and ShortDescription JSON keys onto fields.
 * Globle.gl_coupon holds a shared list of these.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coupon {
    /**
     * Both values stay null when their key is absent from the reply.
     */
    @SerializedName("ShortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;
    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }
}
