/*
 * Maps an operator-list reply onto plain fields: a status string, a message, and two lists of
 * OperatorObject read from the prepaidOperator and DTHOperator keys. The static
 * convertingJsonToObject parses a raw JSON string with a default Gson, so the @Expose annotations
 * here have no effect on that path, and the getters then return whatever Gson filled in.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GetOperatorResponse {

    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("prepaidOperator")
    @Expose
    private List<OperatorObject> prepaidOperator = null;
    @SerializedName("DTHOperator")
    @Expose
    private List<OperatorObject> dTHOperator = null;

    public String getRESPONSESTATUS() {
        return rESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String rESPONSESTATUS) {
        this.rESPONSESTATUS = rESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<OperatorObject> getPrepaidOperator() {
        return prepaidOperator;
    }

    public void setPrepaidOperator(List<OperatorObject> prepaidOperator) {
        this.prepaidOperator = prepaidOperator;
    }

    public List<OperatorObject> getDTHOperator() {
        return dTHOperator;
    }

    public void setDTHOperator(List<OperatorObject> dTHOperator) {
        this.dTHOperator = dTHOperator;
    }

    /**
     * If parsing throws, this returns the pre-built instance with every field null, but Gson
     * returns null outright for null or blank input, so callers can still receive null.
     */
    public static GetOperatorResponse convertingJsonToObject(String result) {
        GetOperatorResponse operatorResponse = new GetOperatorResponse();
        try {
            Gson gson =new Gson();
            operatorResponse =  gson.fromJson(result, new TypeToken<GetOperatorResponse>(){}.getType());
        }catch (Exception e) {
            e.printStackTrace();
        }
        return operatorResponse;
    }


}
