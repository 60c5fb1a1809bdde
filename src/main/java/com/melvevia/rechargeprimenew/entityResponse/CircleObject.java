/*
 * Gson value for one entry of GetCircleResponse's list. Id, CircleCode and PlanCode are read from
 * those exact JSON keys and offered read-only; a key the JSON lacks gives a null getter.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One telecom circle.
 */
public class CircleObject {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("CircleCode")
    @Expose
    private String circleCode;
    @SerializedName("PlanCode")
    @Expose
    private String planCode;

    public Integer getId() {
        return id;
    }

    public String getCircleCode() {
        return circleCode;
    }

    public String getPlanCode() {
        return planCode;
    }
}
