package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Reply of GetCountry. The app keeps the list as JSON and reads it back with
 * convertingJsonToCountryList; an empty text gives null.
 * Status and message come from FavouritStarResponse.
 */
public class GetCountryResponse extends FavouritStarResponse {
    @SerializedName("Country")
    @Expose
    private List<CountryObject> country;

    public List<CountryObject> getCountry() {
        return country;
    }

    public static List<CountryObject> convertingJsonToCountryList(String json) {
        return new Gson().fromJson(json, new TypeToken<List<CountryObject>>() {
        }.getType());
    }
}
