package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of GetState: the states of a country.
 * Status and message come from FavouritStarResponse.
 */
public class GetStateResponse extends FavouritStarResponse {
    @SerializedName("State")
    @Expose
    private List<CountryObject> state;

    public List<CountryObject> getState() {
        return state;
    }
}
