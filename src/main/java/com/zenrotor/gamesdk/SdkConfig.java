package com.zenrotor.gamesdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The SDK's settings, read from the app's manifest meta-data when the SDK inits.
 */
public class SdkConfig {
    /** WeChat app id, for pay. */
    public static String WX_APPID = "";
    /** Ocean Engine (JunLiang) app id and channel. */
    public static String JUNLIANG_APPID = "";
    public static String JUNLIANG_CHANNEL = "";
    /** Third-party login: {"type":..,"appId":..,"appKey":..}, the type as ThirdLoginImpl numbers them. */
    public static String THIRD_LOGIN = "";
    /** The SDK server's address (login, upgrade, pay order), without a trailing slash. */
    public static String SERVER_URL = "";

    public static void init(Context context) throws PackageManager.NameNotFoundException {
        Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        WX_APPID = value(meta, "HUO_WX_APPID");
        JUNLIANG_APPID = value(meta, "HUO_JUNLIANG_APPID");
        JUNLIANG_CHANNEL = value(meta, "HUO_JUNLIANG_CHANNEL");
        THIRD_LOGIN = value(meta, "HUO_THIRD_LOGIN");
        SERVER_URL = value(meta, "HUO_SERVER_URL");
    }

    // A number in meta-data comes back as an Integer.
    private static String value(Bundle meta, String key) {
        Object value = meta == null ? null : meta.get(key);
        return value == null ? "" : value.toString();
    }
}
