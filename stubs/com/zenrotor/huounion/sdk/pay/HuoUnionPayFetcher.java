package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

/** Stand-in for the HuoUnion framework's pay results. */
public class HuoUnionPayFetcher {

    public static void onChannelPayResult(int code, String msg) {
        HuoUnionSDK.getInstance().receive("onChannelPayResult " + code + " " + msg);
    }

    public static void onChannelPaySuccess(String orderId) {
        HuoUnionSDK.getInstance().receive("onChannelPaySuccess " + orderId);
    }
}
