package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slide: a heading, an image path on the server and the link it opens.
 */
public class SliderObject {
    @SerializedName("Heading")
    @Expose
    private String heading;
    @SerializedName("Images")
    @Expose
    private String images;
    @SerializedName("Link")
    @Expose
    private String link;

    public String getHeading() {
        return heading;
    }

    public String getImages() {
        return images;
    }

    public String getLink() {
        return link;
    }
}
