package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of GetOffer: the home offers.
 * Status and message come from FavouritStarResponse.
 */
public class OfferResponse extends FavouritStarResponse {
    @SerializedName("Offer")
    @Expose
    private List<Offer> offer;

    public List<Offer> getOffer() {
        return offer;
    }
}
