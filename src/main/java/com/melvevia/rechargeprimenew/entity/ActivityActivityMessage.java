package com.melvevia.rechargeprimenew.entity;

/**
 * Bus message between screens: message carries the value and from the key it is sent under.
 */
public class ActivityActivityMessage {
    private String message;
    private String from;

    public ActivityActivityMessage(String message) {
        this.message = message;
    }

    public ActivityActivityMessage(String message, String from) {
        this.message = message;
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public String getFrom() {
        return from;
    }
}
