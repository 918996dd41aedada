package com.mgkj.hn.sdk.utils;

import android.util.Log;

/** Stand-in for the HNMG framework's logger: info and debug lines only in debug mode. */
public class LogUtils {
    public static boolean DEBUG_MODES = false;
    private static final LogUtils instance = new LogUtils();

    public static LogUtils getInstance() {
        return instance;
    }

    public void i(String msg) {
        if (DEBUG_MODES) Log.i("HNMG", msg);
    }

    public void d(String msg) {
        if (DEBUG_MODES) Log.d("HNMG", msg);
    }

    public void e(String msg) {
        Log.e("HNMG", msg);
    }
}
