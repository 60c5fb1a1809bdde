package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of GetDistrict: the districts of a state.
 */
public class GetDistrictResponse {
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("City")
    @Expose
    private List<CountryObject> city;

    public String getRESPONSESTATUS() {
        return rESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public List<CountryObject> getCity() {
        return city;
    }
}
