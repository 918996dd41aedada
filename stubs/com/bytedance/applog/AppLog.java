package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Ocean Engine attribution SDK's AppLog (an ad service): keeps the config and the
 * events it is given, oldest first, instead of reporting them.
 */
public class AppLog {
    private static final AppLog instance = new AppLog();
    public static final List<String> events = new ArrayList<>();
    public static InitConfig config;
    public static IOaidObserver oaidObserver;
    public static String userUniqueID;
    public static boolean encryptAndCompress;

    public static AppLog getInstance() {
        return instance;
    }

    /** Starts a new reporting session with this config. */
    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        events.clear();
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void setOaidObserver(IOaidObserver observer) {
        oaidObserver = observer;
    }

    public static void setUserUniqueID(String id) {
        userUniqueID = id;
    }

    public static void onEventV3(String event, JSONObject params) {
        events.add(event + " " + params);
    }
}
