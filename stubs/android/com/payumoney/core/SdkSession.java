/*
 * Stand-in for the PayUmoney payment SDK (not rebuilt): the log tag the app uses.
 */
package com.payumoney.core;

public class SdkSession {
    public static String TAG = "PayUmoneySdk";
}
