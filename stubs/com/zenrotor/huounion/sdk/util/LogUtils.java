package com.zenrotor.huounion.sdk.util;

import android.util.Log;

/** Stand-in for the HuoUnion framework's logger. */
public class LogUtils {
    public static void i(String msg) {
        Log.i("HuoUnion", msg);
    }

    public static void d(String msg) {
        Log.d("HuoUnion", msg);
    }

    public static void e(String msg) {
        Log.e("HuoUnion", msg);
    }
}
