/*
 * Implements JunLiangManager.IJunLiangApi by forwarding game analytics to AppLog and
 * GameReportHelper. initConfig has to run before the reporting methods. It builds the InitConfig,
 * turns on encrypted and compressed upload, passes the AppLog instance to BDConvert, starts
 * AppLog, and registers an OAID observer that only logs. The remaining methods parse order or role
 * JSON with Gson where needed, then report purchase, register, login, level and role events.
 */
package com.zenrotor.gamesdk.plugin.junliang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.zenrotor.gamesdk.model.HuoOrder;
import com.zenrotor.gamesdk.model.RoleInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JunLiangImpl implements JunLiangManager.IJunLiangApi {
    /**
     * Follows getBaseContext through nested ContextWrappers until it reaches an Activity. If the
     * chain ends at a context that is neither an Activity nor a wrapper, it returns null.
     */
    private static Activity getActivityForContext(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return getActivityForContext(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @Override
    public void initConfig(Context context, String appId, String channel) {
        InitConfig initConfig = new InitConfig(appId, channel);
        initConfig.setUriConfig(0);
        initConfig.setImeiEnable(false);
        initConfig.setAutoTrackEnabled(true);
        initConfig.setLogEnable(false);
        initConfig.setEnablePlay(true);
        initConfig.setLogger(new ILogger() {
            @Override
            public void log(String msg, Throwable t) {
                Log.d("Zenrotor", "JunLiangLog setLogger " + msg);
                if (t != null) {
                    Log.d("Zenrotor", "JunLiangLog throwable = " + t);
                }
            }
        });
        initConfig.autoStart();
        AppLog.setEncryptAndCompress(true);
        // BDConvert receives the AppLog singleton before AppLog.init is called with the config
        // built above.
        BDConvert.getInstance().init(context, AppLog.getInstance());
        AppLog.init(context, initConfig);
        AppLog.setOaidObserver(new IOaidObserver() {
            @Override
            public void onOaidLoaded(IOaidObserver.Oaid oaid) {
                Log.d("Zenrotor", "JunLiangLog onOaidLoaded: oaid = " + oaid.id);
            }
        });
        // With no Activity in the context chain, analytics are still initialised, but no lifecycle
        // callbacks are registered.
        Activity activityForContext = getActivityForContext(context);
        if (activityForContext == null) {
            return;
        }
        activityForContext.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }

    @Override
    public void setPurchase(boolean isSuccess, String orderJson) {
        // orderJson has to be a JSON object for HuoOrder. A Gson parse error is unchecked and is
        // not caught here, so it reaches the caller.
        HuoOrder huoOrder = new Gson().fromJson(orderJson, HuoOrder.class);
        Log.d("Zenrotor", "JunLiangLog setPurchase = " + new Gson().toJson(huoOrder));
        // The quantity is always 1, and the price is cast to int, which drops the fraction: a
        // price of 6.99 is reported as 6.
        GameReportHelper.onEventPurchase(null, huoOrder.getProduct_name(), huoOrder.getProduct_id(), 1, null, null, isSuccess, (int) huoOrder.getProduct_price());
    }

    @Override
    public void setRegister(String method, boolean isSuccess) {
        Log.d("Zenrotor", "JunLiangLog setRegister = method=" + method + "  is_success=" + isSuccess);
        GameReportHelper.onEventRegister(method, isSuccess);
    }

    @Override
    public void setUpdateLevel(int level) {
        GameReportHelper.onEventUpdateLevel(level);
    }

    @Override
    public void setUserLogin(String method) {
        // Each login is reported as successful, whatever the outcome.
        GameReportHelper.onEventLogin(method, true);
    }

    @Override
    public void setUserUniqueID(String userId) {
        AppLog.setUserUniqueID(userId);
    }

    @Override
    public void submitRole(String roleJson) {
        try {
            // The catch below covers only JSONException from the put calls. A malformed roleJson
            // throws from Gson and escapes this method.
            RoleInfo roleInfo = new Gson().fromJson(roleJson, RoleInfo.class);
            JSONObject json = new JSONObject();
            json.put("gamerole_id", roleInfo.getRole_id());
            json.put("gamerole_type", roleInfo.getEvent() + "");
            json.put("gamerole_name", roleInfo.getRole_name());
            json.put("gamerole_level", roleInfo.getRole_level());
            json.put("gameserver_id", roleInfo.getServer_id());
            json.put("gameserver_name", roleInfo.getServer_name());
            json.put("gameserver_vip", roleInfo.getRole_vip());
            Log.d("Zenrotor", "JunLiangLog submitRole = " + json.toString());
            // Event 2 sends create_gamerole plus a create-role report, and every other event sends
            // upload_gamerole. Event 3 also reports a level-up. For example, event 3 with level 20
            // sends upload_gamerole and then onEventUpdateLevel(20).
            if (roleInfo.getEvent() == 2) {
                AppLog.onEventV3("create_gamerole", json);
                GameReportHelper.onEventCreateGameRole(roleInfo.getRole_id());
            } else {
                AppLog.onEventV3("upload_gamerole", json);
            }
            if (roleInfo.getEvent() == 3) {
                setUpdateLevel(roleInfo.getRole_level());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
