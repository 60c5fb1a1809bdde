/*
 * Describes one operator entry as Gson reads it: an Integer id and type, a name, an icon string,
 * plan and offer codes, and several loosely typed display and bill fields. Implementing
 * Serializable lets instances pass through Java serialization, which also requires whatever the
 * Object-typed fields hold to be serializable.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OperatorObject  implements Serializable {
    /**
     * Integer fields accept a JSON number or a quoted numeral such as "5", both giving 5, while a
     * fraction like 5.5 or a non-numeric string makes Gson throw.
     */
    @SerializedName("OPID")
    @Expose
    private Integer oPID;
    @SerializedName("OPNAME")
    @Expose
    private String oPNAME;
    @SerializedName("OPTYPE")
    @Expose
    private Integer oPTYPE;


    /**
     * Typed Object, so a default Gson picks the Java type from the JSON: a number such as 10
     * becomes the Double 10.0, text becomes a String, an object a map and an array a list, and
     * callers must check the type before casting.
     */
    @SerializedName("Displayalue1")
    @Expose
    private Object displayalue1;
    @SerializedName("Displayalue2")
    @Expose
    private Object displayalue2;
    @SerializedName("Displayalue3")
    @Expose
    private Object displayalue3;
    @SerializedName("Displayalue4")
    @Expose
    private Object displayalue4;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("ViewBill")
    @Expose
    private Object viewBill;
    @SerializedName("PlanCode")
    @Expose
    private String PlanCode;
    @SerializedName("Roffer")
    @Expose
    private String Roffer;

    public Integer getOPID() {
        return oPID;
    }

    public void setOPID(Integer oPID) {
        this.oPID = oPID;
    }

    public String getOPNAME() {
        return oPNAME;
    }

    public void setOPNAME(String oPNAME) {
        this.oPNAME = oPNAME;
    }

    public Integer getOPTYPE() {
        return oPTYPE;
    }

    public void setOPTYPE(Integer oPTYPE) {
        this.oPTYPE = oPTYPE;
    }

    public Object getDisplayalue1() {
        return displayalue1;
    }

    public void setDisplayalue1(Object displayalue1) {
        this.displayalue1 = displayalue1;
    }

    public Object getDisplayalue2() {
        return displayalue2;
    }

    public void setDisplayalue2(Object displayalue2) {
        this.displayalue2 = displayalue2;
    }

    public Object getDisplayalue3() {
        return displayalue3;
    }

    public void setDisplayalue3(Object displayalue3) {
        this.displayalue3 = displayalue3;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Object getDisplayalue4() {
        return displayalue4;
    }

    public void setDisplayalue4(Object displayalue4) {
        this.displayalue4 = displayalue4;
    }


    public Object getViewBill() {
        return viewBill;
    }

    public void setViewBill(Object viewBill) {
        this.viewBill = viewBill;
    }

    public String getPlanCode() {
        return PlanCode;
    }

    public void setPlanCode(String planCode) {
        PlanCode = planCode;
    }

    public String getRoffer() {
        return Roffer;
    }

    public void setRoffer(String roffer) {
        Roffer = roffer;
    }
}
