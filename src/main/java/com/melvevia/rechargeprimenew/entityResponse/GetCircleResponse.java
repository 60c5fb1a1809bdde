package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Reply of GetCircle. The app keeps the list as JSON and reads it back with convertingJsonToList.
 * Status and message come from FavouritStarResponse.
 */
public class GetCircleResponse extends FavouritStarResponse {
    @SerializedName("Circle")
    @Expose
    private List<CircleObject> circle;

    public List<CircleObject> getCircle() {
        return circle;
    }

    public static List<CircleObject> convertingJsonToList(String json) {
        return new Gson().fromJson(json, new TypeToken<List<CircleObject>>() {
        }.getType());
    }
}
