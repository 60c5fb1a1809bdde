/*
 * Holds one entry of a JSON reply that Gson fills by matching each field's SerializedName key, and
 * ViewPlanResponse uses it as the element type of both its response and billing lists. Every field
 * is a boxed or reference type, so a key missing from the JSON leaves that field null. Callers
 * must null-check before unboxing. Apart from the Gson annotations, the class is plain getters and
 * setters with no checks.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseObject {
    /**
     * Integer, so a fractional JSON value here such as 10.5 makes Gson throw instead of
     * truncating. ViewPlanResponse.convertIntoList catches that and returns null for the whole
     * list.
     */
    @SerializedName("RechargeAmount")
    @Expose
    private Integer rechargeAmount;
    @SerializedName("RechargeValidity")
    @Expose
    private String rechargeValidity;
    /**
     * Typed as Object, so Gson stores whatever the JSON holds: a number becomes a Double, a string
     * a String and an object a map. Callers must check the runtime type before using it.
     */
    @SerializedName("RechargeTalktime")
    @Expose
    private Object rechargeTalktime;
    @SerializedName("RechargeType")
    @Expose
    private String rechargeType;
    @SerializedName("Details")
    @Expose
    private String details;
    @SerializedName("opbal")
    @Expose
    private Double opbal;
    @SerializedName("charged_amt")
    @Expose
    private Double chargedAmt;
    @SerializedName("clbal")
    @Expose
    private Double clbal;
    @SerializedName("ZoneName")
    @Expose
    private String zoneName;


    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    @SerializedName("OpName")
    @Expose
    private String opName;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }


    public Integer getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(Integer rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getRechargeValidity() {
        return rechargeValidity;
    }

    public void setRechargeValidity(String rechargeValidity) {
        this.rechargeValidity = rechargeValidity;
    }

    public Object getRechargeTalktime() {
        return rechargeTalktime;
    }

    public void setRechargeTalktime(Object rechargeTalktime) {
        this.rechargeTalktime = rechargeTalktime;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Double getOpbal() {
        return opbal;
    }

    public void setOpbal(Double opbal) {
        this.opbal = opbal;
    }

    public Double getChargedAmt() {
        return chargedAmt;
    }

    public void setChargedAmt(Double chargedAmt) {
        this.chargedAmt = chargedAmt;
    }

    public Double getClbal() {
        return clbal;
    }

    public void setClbal(Double clbal) {
        this.clbal = clbal;
    }
}
