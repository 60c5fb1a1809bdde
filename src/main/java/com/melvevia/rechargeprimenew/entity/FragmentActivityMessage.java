package com.melvevia.rechargeprimenew.entity;

/**
 * Bus message from a screen to its fragments, such as the signal that closes a picker.
 */
public class FragmentActivityMessage {
    private String message;

    public FragmentActivityMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
