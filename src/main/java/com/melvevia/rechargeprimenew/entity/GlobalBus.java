package com.melvevia.rechargeprimenew.entity;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus. Subscribers check registration on EventBus.getDefault(), so this is that
 * same bus.
 */
public class GlobalBus {
    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
