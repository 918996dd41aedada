package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;

/** Stand-in for the HuoUnion framework's user results: login, logout and role events. */
public class HuoUnionUserFetcher {

    public static void accountSuccess(Mem mem) {
        String realName = mem.is_auth == 0 ? "" : " " + mem.is_auth + " " + mem.real_name + " " + mem.id_card;
        HuoUnionSDK.getInstance().receive("accountSuccess " + mem.sdkMemId + " " + mem.sdkToken + realName);
    }

    public static void accountResult(int code, String msg, boolean isSwitchAccount) {
        HuoUnionSDK.getInstance().receive("accountResult " + code + " " + msg + " " + isSwitchAccount);
    }

    public static void onLogoutFinished(int code) {
        HuoUnionSDK.getInstance().receive("onLogoutFinished " + code);
    }

    public static void onSubmitRoleEventResult(int code, String msg) {
        HuoUnionSDK.getInstance().receive("onSubmitRoleEventResult " + code + " " + msg);
    }
}
