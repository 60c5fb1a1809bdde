/*
 * Models a reply with two ResponseObject lists under the keys response and billing, each null when
 * absent. It also offers a helper that parses a bare JSON array into that element type.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ViewPlanResponse {

    @SerializedName("response")
    @Expose
    private ArrayList<ResponseObject> response = null;
    @SerializedName("billing")
    @Expose
    private ArrayList<ResponseObject> billing = null;

    public ArrayList<ResponseObject> getResponse() {
        return response;
    }

    public void setResponse(ArrayList<ResponseObject> response) {
        this.response = response;
    }

    public ArrayList<ResponseObject> getBilling() {
        return billing;
    }

    public void setBilling(ArrayList<ResponseObject> billing) {
        this.billing = billing;
    }

    public static ArrayList<ResponseObject> convertIntoList(String json) {
        try {
            // The anonymous TypeToken subclass keeps the element type that erasure drops. Any
            // parse failure is printed and yields null, so callers must handle null as well as an
            // empty list.
            return new Gson().fromJson(json, new TypeToken<ArrayList<ResponseObject>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
