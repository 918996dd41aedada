package com.zenrotor.gamesdk;

import android.app.Activity;

import com.zenrotor.gamesdk.inner.InnerSdkManager;
import com.zenrotor.gamesdk.inner.ZenroTorCore;
import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnLogoutListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.RoleInfo;

/**
 * The game's entry to the SDK. Login, logout and roles run in ZenroTorCore, pay in InnerSdkManager.
 */
public class ZenroTorManager {
    private static final ZenroTorManager instance = new ZenroTorManager();

    public static ZenroTorManager getInstance() {
        return instance;
    }

    /** Asks for the phone-state and storage permissions still missing, then inits the SDK. */
    public void applyPermissionWithInitSdk(Activity activity, OnInitSdkListener listener) {
        ZenroTorCore.getInstance().init(activity, listener);
    }

    public void addLoginListener(OnLoginListener listener) {
        ZenroTorCore.getInstance().addLoginListener(listener);
    }

    public void addLogoutListener(OnLogoutListener listener) {
        ZenroTorCore.getInstance().addLogoutListener(listener);
    }

    /** Opens the one-click login page, whose "other login" leads on to the third-party login. */
    public void showLogin(boolean isShowQuickLogin) {
        ZenroTorCore.getInstance().showLogin();
    }

    public void logout() {
        ZenroTorCore.getInstance().logout(1);
    }

    public void switchAccount() {
        ZenroTorCore.getInstance().logout(2);
    }

    public void setRole(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
        ZenroTorCore.getInstance().setRole(roleInfo, callBack);
    }

    public void showPay(CustomPayParam param, OnPaymentListener listener) {
        InnerSdkManager.getInstance().showPay(param, listener);
    }

    /** Drops the listeners, the pending order and the Activity. */
    public void recycle() {
        ZenroTorCore.getInstance().recycle();
        InnerSdkManager.getInstance().recycle();
    }
}
