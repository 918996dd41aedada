/*
 * Sends info, debug and error messages to Android's log, all under one fixed tag so they can be
 * filtered together.
 */
package com.zenrotor.gamesdk.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "ZenroTor";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
