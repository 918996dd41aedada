/*
 * Runs the HuoUnion channel plug-in (ChannelSDK, UserImpl, PayImpl) as its host does, recording
 * every host callback as a line in received. setUp initializes the host with app ID 1001 and
 * starts a local SdkServer. It also makes one-click login yield token t1 and marks WeChat as
 * installed, and tests change one of these to reach a failure. Server answers come back on the
 * main looper, so tests wait on the size of received before reading it.
 */
package com.zenrotor.huounion.piliyouxi678;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bytedance.applog.AppLog;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The HuoUnion plug-in as the HuoUnion host runs it, through the ZenroTor SDK core and its server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeChatPlayer.Installed.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class ChannelSDKTest {
    /**
     * An init with the host restarts this list, so each test's list begins with setUp's init
     * result.
     */
    private final List<String> received = HuoUnionSDK.getInstance().received;
    private final SDKParams params = new SDKParams();
    private Activity activity;
    private UserImpl user;
    private SdkServer server;

    @Before
    public void setUp() throws IOException {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        params.put("HS_APPID", "1001");
        params.put("HS_CLIENTID", "client-key");
        HuoUnionSDK.getInstance().init(activity, params);
        server = SdkServerSetting.start(activity);
        // One-click login succeeds with token t1 unless a test sets another outcome.
        YJYZ.setOutcome(new YJYZResult("t1"));
        WeChatPlayer.Installed.installed = true;
        WeChatPlayer.Installed.lastRequest = null;
        user = new UserImpl(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits until at least count lines are in, polling the main looper.
     */
    private void awaitReceived(int count) throws Exception {
        SdkServerSetting.await(() -> received.size() >= count);
    }

    private void network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(up ? cm.getActiveNetworkInfo() : null);
    }

    /**
     * Returns everything from index from onward, as a live view of the list.
     */
    private List<String> after(int from) {
        return received.subList(from, received.size());
    }

    @Test
    public void appStartReadsTheChannelParams() {
        new ChannelProxyApplication().onProxyCreate(activity.getApplication());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HuoUnion")) {
            // Proxy startup logs the app ID from the channel params under the HuoUnion tag.
            logged |= item.msg.contains("appId:1001");
        }
        assertTrue(logged);
    }

    @Test
    public void initAsksPermissionsAndLoginBeforeInitRetriesIt() throws Exception {
        // setUp's init has already reported success and made ChannelSDK the host's activity
        // listener.
        assertEquals(Collections.singletonList("onResult 1 初始化成功"), received);
        assertSame(ChannelSDK.getInstance(), HuoUnionSDK.getInstance().getActivityListener());
        List<String> asked = Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.READ_PHONE_STATE));
        assertTrue(asked.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // A null activity fails init, and a later login adds a login failure and then a second
        // code -1 result.
        HuoUnionSDK.getInstance().init(null, params);
        new UserImpl(null).login();
        assertEquals(Arrays.asList("onResult -1 初始化失败", "accountResult -1 登录失败 false", "onResult -1 游戏资源加载失败"), received);

        // This init restarts the list. A login right after it fails at once, then init's success
        // arrives, and the next login reaches the server as user 10001.
        HuoUnionSDK.getInstance().init(activity, params);
        user.login();
        assertEquals(Arrays.asList("accountResult -1 登录失败 false", "onResult 1 初始化成功"), received);
        user.login();
        awaitReceived(3);
        assertTrue(received.get(2).startsWith("accountSuccess 10001 "));
    }

    @Test
    public void oneClickLoginSignsInAtTheSdkServer() throws Exception {
        // The server holds real-name data for token t1, and the first account result carries it
        // after user 10001, a session token and a 2.
        server.setRealName("t1", "张三", "110101199003070011");
        user.login();
        awaitReceived(2);
        String first = received.get(1);
        assertTrue(first, first.matches("accountSuccess 10001 \\S+ 2 张三 110101199003070011"));
        // The user ID is reported to AppLog, and a first sign-in counts as both register and
        // log_in.
        assertEquals("10001", AppLog.userUniqueID);
        assertEquals(Arrays.asList("register one_click true", "log_in one_click true"), AppLog.events);

        user.login();
        awaitReceived(3);
        assertTrue(received.get(2).startsWith("accountSuccess 10001 "));
        // A second sign-in gets a new token and logs only log_in, not register.
        assertNotEquals(first, received.get(2));
        assertEquals(Arrays.asList("register one_click true", "log_in one_click true", "log_in one_click true"), AppLog.events);

        // A cancelled one-click login fails at once, with no server call to wait for.
        YJYZ.setOutcome(YJYZ.CANCEL);
        user.login();
        assertEquals("accountResult -1 登录失败 false", received.get(3));

        YJYZ.setOutcome(new YJYZResult("t1"));
        // With the server down, the failure arrives only after the request fails, so the test
        // waits for it.
        server.stop();
        user.login();
        awaitReceived(5);
        assertEquals("accountResult -1 登录失败 false", received.get(4));
    }

    @Test
    public void otherLoginSignsInByThirdPartyAndNoNetworkFailsFast() throws Exception {
        // Choosing another login falls back to third-party sign-in with the WeChat account signed
        // in here, and the result ends at the token.
        YJYZ.setOutcome(YJYZ.OTHER_LOGIN);
        ShareSDK.getPlatform(Wechat.NAME).signIn(new PlatformDb("openid-1", "wx-token", "icon", "nick", 7200000L));
        user.login();
        awaitReceived(2);
        assertTrue(received.get(1), received.get(1).matches("accountSuccess 10001 \\S+"));
        assertTrue(AppLog.events.contains("register third true"));

        // With no network, login fails at once, with no wait.
        network(false);
        user.login();
        assertEquals(Arrays.asList("accountResult -1 网络不给力 false"), after(2));
    }

    @Test
    public void logoutReportsTypeOne() {
        user.logout();
        assertEquals("onLogoutFinished 0", received.get(1));
    }

    @Test
    public void switchAccountLogsOutAsTypeTwoAndLogsInAgain() throws Exception {
        // A switch logs out with 1, then logs in again through one-click.
        user.switchLogin();
        awaitReceived(3);
        assertEquals("onLogoutFinished 1", received.get(1));
        assertTrue(received.get(2).startsWith("accountSuccess 10001 "));

        network(false);
        // While offline, a switch reports only a failed login with its switch flag set to true,
        // and no logout.
        user.switchLogin();
        assertEquals(Collections.singletonList("accountResult -1 网络不给力 true"), after(3));
    }

    @Test
    public void roleEventsReportToJunLiang() {
        HuoUnionUserInfo role = new HuoUnionUserInfo();
        role.roleId = "r1";
        role.serverName = "S1";
        // An event that is not a number is reported as an upload_gamerole with gamerole_type "1".
        role.event = "not a number";
        user.submitRoleEvent(role);
        assertEquals("onSubmitRoleEventResult 1 提交成功", received.get(1));
        String event = AppLog.events.get(AppLog.events.size() - 1);
        assertTrue(event, event.startsWith("upload_gamerole ") && event.contains("\"gamerole_type\":\"1\""));
    }

    @Test
    public void payThroughWeChat() throws Exception {
        PayImpl pay = new PayImpl(activity);
        PayInfoWrapper order = new PayInfoWrapper();
        order.orderInfo.orderId = "union-1";
        order.payInfo.cpOrderId = "cp-1";
        order.payInfo.productId = "gem_60";
        order.payInfo.productName = "gems";
        order.payInfo.productPrice = 6.99f;
        // Without an order ext, pay fails at once and nothing goes to WeChat.
        pay.pay(order, null);
        assertEquals("onChannelPayResult -1 获取支付参数失败", received.get(1));
        assertNull(WeChatPlayer.Installed.lastRequest);

        order.orderInfo.ext = "ext";
        // With an ext but no merchant on the server, the server's answer turns into a failure.
        pay.pay(order, null);
        awaitReceived(3);
        assertEquals("onChannelPayResult -1 支付失败", received.get(2));
        assertNull(WeChatPlayer.Installed.lastRequest);

        server.merchant("wx0000000000000000", "1900000109", "merchant-key");
        // With the merchant set but WeChat reported as not installed, pay still fails.
        WeChatPlayer.Installed.installed = false;
        pay.pay(order, null);
        awaitReceived(4);
        assertEquals("onChannelPayResult -1 支付失败", received.get(3));

        WeChatPlayer.Installed.installed = true;
        payWithWeChat(pay, order);
        PayReq req = (PayReq) WeChatPlayer.Installed.lastRequest;
        // The union order ID rides as the pay request's extData, and the server's order for that
        // prepay ID keeps the product ID.
        assertEquals("union-1", req.extData);
        assertTrue(server.orders.get(req.prepayId).contains("\"product_id\":\"gem_60\""));
        WeChatPlayer.answerPay(activity, 0, "union-1");
        assertEquals("onChannelPaySuccess union-1", received.get(4));
        // A success answer reports the union order ID and logs an AppLog purchase in which the
        // price 6.99 shows as 6.
        assertTrue(AppLog.events.contains("purchase gems gem_60 1 true 6"));

        payWithWeChat(pay, order);
        WeChatPlayer.answerPay(activity, -2, "union-1");
        // WeChat errCode -2 gives a single pay failure.
        assertEquals(Collections.singletonList("onChannelPayResult -1 支付失败"), after(5));
    }

    private void payWithWeChat(PayImpl pay, PayInfoWrapper order) throws Exception {
        // Cleared so that the wait ends only on this payment's request.
        WeChatPlayer.Installed.lastRequest = null;
        pay.pay(order, null);
        SdkServerSetting.await(() -> WeChatPlayer.Installed.lastRequest != null);
    }

    @Test
    public void backPressExitsAndDestroyRecycles() {
        ChannelSDK channel = ChannelSDK.getInstance();
        // The back press is consumed and reports exit result -1.
        assertTrue(channel.onBackPressed());
        assertEquals("onExistResult -1", received.get(1));

        // After onDestroy, login fails at once.
        channel.onDestroy();
        user.login();
        assertEquals(Collections.singletonList("accountResult -1 登录失败 false"), after(2));

        // A failed init after destroy leaves the back press unconsumed and reports nothing.
        HuoUnionSDK.getInstance().init(null, params);
        assertFalse(channel.onBackPressed());
        assertTrue(received.isEmpty());
    }
}
