package com.zenrotor.huounion.sdk.app;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

/** Stand-in for the HuoUnion framework's app results: init (1 is success) and exit. */
public class HuoUnionAppFetcher {

    public static void onResult(int code, String msg) {
        HuoUnionSDK.getInstance().receive("onResult " + code + " " + msg);
    }

    public static void onExistResult(int code) {
        HuoUnionSDK.getInstance().receive("onExistResult " + code);
    }

    /** True once the plug-in reported init success in this session. */
    public static boolean isSDKInitialized() {
        for (String what : HuoUnionSDK.getInstance().received) {
            if (what.startsWith("onResult 1 ")) return true;
        }
        return false;
    }
}
