package com.zenrotor.huounion.piliyouxi678;

import android.app.Activity;

import com.out.proxy.yjyz.YJYZ;
import com.out.proxy.yjyz.YJYZResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zenrotor.gamesdk.SdkServerSetting;
import com.zenrotor.gamesdk.WeChatPlayer;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.SDKParams;
import com.zenrotor.sdkserver.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Plays the HuoUnion host: loads the channel plug-in into a game Activity and runs its jobs through
 * the ZenroTor SDK and its server (the stand-in, on this machine): a login with a new account, the
 * same account again after the switch, and a pay that WeChat takes but the player leaves unpaid;
 * then prints what the host received.
 * Run: mvn -q test -Dtest=HuoUnionHostExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeChatPlayer.Installed.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class HuoUnionHostExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkServer server = SdkServerSetting.start(activity);
        server.merchant("wx0000000000000000", "1900000109", "merchant-key");
        SDKParams params = new SDKParams();
        params.put("HS_APPID", "1001");
        params.put("HS_CLIENTID", "client-key");
        HuoUnionSDK host = HuoUnionSDK.getInstance();
        host.init(activity, params);
        new ChannelProxyApplication().onProxyCreate(activity.getApplication());

        UserImpl user = new UserImpl(activity);
        PayImpl pay = new PayImpl(activity);
        YJYZ.setOutcome(new YJYZResult("carrier-token-13800000000"));
        user.login();
        SdkServerSetting.await(() -> host.received.size() == 2);

        HuoUnionUserInfo role = new HuoUnionUserInfo();
        role.roleId = "r1";
        role.roleName = "hero";
        role.roleLevel = 1;
        role.serverId = "1";
        role.serverName = "S1";
        role.event = "2";
        user.submitRoleEvent(role);

        PayInfoWrapper order = new PayInfoWrapper();
        order.orderInfo.orderId = "union-20261216-1";
        order.orderInfo.ext = "ext";
        order.payInfo.cpOrderId = "cp-1";
        order.payInfo.productId = "gem_60";
        order.payInfo.productName = "60 gems";
        order.payInfo.productPrice = 6;
        WeChatPlayer.Installed.installed = true;
        WeChatPlayer.Installed.lastRequest = null;
        pay.pay(order, null);
        SdkServerSetting.await(() -> WeChatPlayer.Installed.lastRequest != null);
        System.out.println("WeChat got a pay request, prepay id " + ((PayReq) WeChatPlayer.Installed.lastRequest).prepayId);
        WeChatPlayer.answerPay(activity, -2, order.orderInfo.orderId);

        user.switchLogin();
        SdkServerSetting.await(() -> host.received.size() == 6);
        user.logout();
        host.getActivityListener().onBackPressed();

        System.out.println("HuoUnion host received:");
        for (String what : host.received) {
            System.out.println("  " + what);
        }
        server.stop();
    }
}
