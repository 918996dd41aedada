package com.zenrotor.gamesdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Plays the WeChat app for tests and examples: takes a pay request, and answers it as WeChat does. */
public final class WeChatPlayer {

    private WeChatPlayer() {
    }

    /** WeChat starts <package>.wxapi.WXPayEntryActivity with its answer to the last pay request. */
    public static ActivityController<HuoWXPayEntryActivity> answerPay(Activity game, int errCode, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        resp.prepayId = ((PayReq) Installed.lastRequest).prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = game.getPackageName();
        args.targetClassName = game.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://pay";
        args.bundle = bundle;
        MMessageActV2.send(game, args);
        return Robolectric.buildActivity(HuoWXPayEntryActivity.class, shadowOf(game).getNextStartedActivity()).setup();
    }

    /**
     * The WeChat app on the device, installed or not: the game's WeChat API takes its requests that
     * pass the SDK's own checkArgs (keeping the last one) and hands the rest to the real SDK.
     */
    @Implements(WXAPIFactory.class)
    public static class Installed {
        public static boolean installed;
        public static BaseReq lastRequest;

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId) {
            final IWXAPI real = WXAPIFactory.createWXAPI(context, appId, true);
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    if (!method.getName().equals("sendReq")) return method.invoke(real, args);
                    if (!((BaseReq) args[0]).checkArgs()) return false;
                    lastRequest = (BaseReq) args[0];
                    return installed;
                }
            });
        }
    }
}
