/*
 * Connects the framework's IUser to the shared ChannelSDK. Building a UserImpl starts SDK init.
 * Before delegating, login, logout and switchLogin set the switch-account flag, so callbacks can
 * report failures against the right flow. login does not log in while init is incomplete; it
 * reports a failure and starts init again. The float-button, account-centre and role calls pass
 * straight through.
 */
package com.zenrotor.huounion.piliyouxi678;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;

public class UserImpl implements IUser {

    public UserImpl(Activity activity) {
        // Registers the listeners and starts channel init as soon as the framework builds the user
        // module.
        ChannelSDK.getInstance().sdkInitWrapper();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    @Override
    public void login() {
        // 确认合作方sdk是否初始化
        if (!HuoUnionAppFetcher.isSDKInitialized()) {
            // The failure is reported even when init is then retried, so a successful retry still
            // needs a fresh login call.
            HuoUnionUserFetcher.accountResult(-1, "登录失败", false);
            // 确认app是否加载完成
            Activity activity = HuoUnionSDK.getInstance().getContext();
            if (activity == null) {
                HuoUnionAppFetcher.onResult(-1, "游戏资源加载失败");
                return;
            }

            // Init runs again here, and sdkInitWrapper also registers the login and logout
            // listeners again.
            ChannelSDK.getInstance().sdkInitWrapper();
            return;
        }

        // Cleared before every normal login so any failure report is not flagged as a switch.
        ChannelSDK.getInstance().setSwitchAccount(false);
        ChannelSDK.getInstance().sdkLogin();
    }

    @Override
    public void logout() {
        ChannelSDK.getInstance().setSwitchAccount(false);
        ChannelSDK.getInstance().logout();
    }

    @Override
    public void showFloatButton() {
        ChannelSDK.getInstance().showFloatButton();
    }

    @Override
    public void switchLogin() {
        // Set before the switch so failures from switchAccount and the login listener carry true.
        ChannelSDK.getInstance().setSwitchAccount(true);
        ChannelSDK.getInstance().switchAccount();
    }

    @Override
    public void hideFloatButton() {
        ChannelSDK.getInstance().hideFloatButton();
    }

    @Override
    public void showAccountCenter() {
        ChannelSDK.getInstance().showAccountCenter();
    }

    @Override
    public void submitRoleEvent(HuoUnionUserInfo userInfo) {
        ChannelSDK.getInstance().submitRoleEvent(userInfo);

    }
}
