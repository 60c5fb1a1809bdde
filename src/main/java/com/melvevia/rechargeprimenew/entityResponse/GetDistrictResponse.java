package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of GetDistrict: the districts of a state.
 * Status and message come from FavouritStarResponse.
 */
public class GetDistrictResponse extends FavouritStarResponse {
    @SerializedName("City")
    @Expose
    private List<CountryObject> city;

    public List<CountryObject> getCity() {
        return city;
    }
}
