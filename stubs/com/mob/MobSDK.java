package com.mob;

import android.content.Context;

/** Stand-in for MobSDK, ShareSDK's base: keeps the app key and the privacy grant. */
public class MobSDK {
    public static String appKey;
    public static boolean policyGranted;

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }
}
