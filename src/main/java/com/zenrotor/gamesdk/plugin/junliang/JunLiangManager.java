/*
 * Gives the process one shared reporting API. The eagerly built singleton owns a single
 * JunLiangImpl, and callers reach it through getInstance().api(), so every report goes to that one
 * object.
 */
package com.zenrotor.gamesdk.plugin.junliang;

import android.content.Context;

/**
 * Ocean Engine (JunLiang) attribution reporting: the SDK's calls go to the JunLiangImpl plug-in.
 */
public class JunLiangManager {
    private static final JunLiangManager instance = new JunLiangManager();
    private final IJunLiangApi api = new JunLiangImpl();

    /**
     * The events reported. Purchases, registrations, logins, level changes and roles each go out
     * as a separate call, with orders and roles passed as JSON strings.
     */
    public interface IJunLiangApi {
        void initConfig(Context context, String appId, String channel);

        void setPurchase(boolean isSuccess, String orderJson);

        void setRegister(String method, boolean isSuccess);

        void setUpdateLevel(int level);

        void setUserLogin(String method);

        void setUserUniqueID(String userId);

        void submitRole(String roleJson);
    }

    public static JunLiangManager getInstance() {
        return instance;
    }

    public IJunLiangApi api() {
        return api;
    }
}
