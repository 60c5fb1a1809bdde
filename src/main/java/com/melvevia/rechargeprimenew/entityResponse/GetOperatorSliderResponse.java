/*
 * Holds a status, a message and two SliderObject lists filled by Gson from the keys
 * RESPONSESTATUS, message, PrepaidSlider and DTHSlider. Key matching is case-sensitive, so these
 * capitalised keys differ from the prepaidOperator and DTHOperator spellings used for operator
 * lists.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOperatorSliderResponse {
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("PrepaidSlider")
    @Expose
    private List<SliderObject> prepaidSlider = null;
    @SerializedName("DTHSlider")
    @Expose
    private List<SliderObject> dTHSlider = null;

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

    public List<SliderObject> getPrepaidSlider() {
        return prepaidSlider;
    }

    public void setPrepaidSlider(List<SliderObject> prepaidSlider) {
        this.prepaidSlider = prepaidSlider;
    }

    public List<SliderObject> getDTHSlider() {
        return dTHSlider;
    }

    public void setDTHSlider(List<SliderObject> dTHSlider) {
        this.dTHSlider = dTHSlider;
    }



}
