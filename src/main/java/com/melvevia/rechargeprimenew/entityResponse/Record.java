/*
 * Maps one R offer from the JSON keys rs and desc; the class has no setters, so Gson fills both
 * fields and the getters only read them.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One R offer: its amount and description.
 */
public class Record {
    @SerializedName("rs")
    @Expose
    private String rs;
    @SerializedName("desc")
    @Expose
    private String desc;

    public String getRs() {
        return rs;
    }

    public String getDesc() {
        return desc;
    }
}
