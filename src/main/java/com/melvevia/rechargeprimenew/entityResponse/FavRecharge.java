/*
 * Gson model of one notification; after parsing, only the seen flag can be changed, through
 * setSeen, and the other fields stay as the server sent them.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification. The server leaves Seen out; the app sets it when the notification is read.
 */
public class FavRecharge {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("Notification")
    @Expose
    private String notification;
    @SerializedName("EntryDate")
    @Expose
    private String entryDate;
    /**
     * A primitive boolean, so JSON without Seen parses as false, meaning unread. After
     * setSeen(true) is saved and read back, it stays true.
     */
    @SerializedName("Seen")
    @Expose
    private boolean seen;

    public Integer getId() {
        return id;
    }

    public String getNotification() {
        return notification;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public boolean getSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }
}
