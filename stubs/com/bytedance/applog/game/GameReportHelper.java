package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

/** Stand-in for the Ocean Engine SDK's game events: each is kept with AppLog's events. */
public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.events.add("register " + method + " " + isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        AppLog.events.add("log_in " + method + " " + isSuccess);
    }

    public static void onEventCreateGameRole(String roleId) {
        AppLog.events.add("create_gamerole " + roleId);
    }

    public static void onEventUpdateLevel(int level) {
        AppLog.events.add("update_level " + level);
    }

    /**
     * Only name, id, num, isSuccess and amount are kept here; type, channel and currency are
     * dropped, though the real SDK sends every argument with the purchase event.
     */
    public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency, boolean isSuccess, int amount) {
        AppLog.events.add("purchase " + name + " " + id + " " + num + " " + isSuccess + " " + amount);
    }
}
