package com.melvevia.rechargeprimenew.Utils;

public class Constants {
    /** The order that the running payment pays for; verification sends it back. */
    public static String ORDER_ID;
}
