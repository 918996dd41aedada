/*
 * Drives the HNMGXWSDK adapter through the host's calls and checks the answers it sends back, each
 * recorded as a string in the host's received list. The adapter is a singleton that outlives each
 * test, so setUp resets its state and the QuickSDK user, payment and exit settings. Init results
 * arrive on the main looper, so tests idle it before reading them. A blank product key is the way
 * to make init fail.
 */
package com.cysalio.fuses.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.mgkj.hn.sdk.HNMGSDK;
import com.mgkj.hn.sdk.application.hookapp.AppConfig;
import com.mgkj.hn.sdk.bean.CHPayParamsBean;
import com.mgkj.hn.sdk.bean.UserExtraBean;
import com.mgkj.hn.sdk.verify.CHSYSParams;
import com.mgkj.hn.sdk.view.GameExitDialog;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** HNMGXWSDK as the HNMG host runs it, with QuickSDK's stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class HNMGXWSDKTest {
    private final HNMGXWSDK sdk = HNMGXWSDK.getInstance();
    /**
     * This is the host SDK's shared list. Tests clear it so that they see only what a single
     * action produced.
     */
    private final List<String> received = HNMGSDK.getInstance().received;
    private ActivityController<Activity> controller;
    private Activity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        HNMGSDK.getInstance().init(activity);
        // Without this reset, an init left done by an earlier test would carry into this one.
        sdk.state = HNMGXWSDK.SDKState.StateDefault;
        // User u1 answers any login unless a test signs in someone else or null.
        User.getInstance().signIn(new UserInfo("u1", "player", "tk", "ctk", "pname"));
        Payment.getInstance().setPaid(false);
        QuickSDK.getInstance().showExitDialog = false;
    }

    /**
     * These are the channel settings that init reads. An empty product key makes init report code
     * 2.
     */
    private static CHSYSParams params(String productKey) {
        CHSYSParams params = new CHSYSParams();
        params.put("DEBUG_MODES", "true");
        params.put("hnmg_qkproductCode", "code");
        params.put("hnmg_qkproductKey", productKey);
        params.put("hnmg_yinsizhengce", "https://example.com/privacy");
        params.put("hnmg_yonghuxieyi", "https://example.com/terms");
        return params;
    }

    /**
     * Runs whatever was posted to the main looper, which is where init delivers its result.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Leaves the adapter initialized and logged in, with an empty list.
     */
    private void loggedIn() {
        sdk.initSDK(params("key"));
        idle();
        sdk.login();
        received.clear();
    }

    private void network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(up ? cm.getActiveNetworkInfo() : null);
    }

    @Test
    public void initReportsAndForwardsLifecycle() {
        sdk.initSDK(params(""));
        idle();
        // A failed init sends exactly one result.
        assertEquals(Collections.singletonList("onResult 2 初始化失败"), received);

        sdk.initSDK(params("key"));
        idle();
        assertEquals("onResult 1 初始化成功", received.get(1));
        Sdk.getInstance().lifecycle.clear();
        controller.pause().stop().destroy();
        // After init, the activity's pause, stop and destroy are passed on to QuickSDK's Sdk in
        // that order.
        assertEquals(Arrays.asList("onPause", "onStop", "onDestroy"), Sdk.getInstance().lifecycle);
    }

    @Test
    public void loginDefersToInitThenSendsTheUser() throws Exception {
        sdk.initSDK(params(""));
        idle();
        sdk.login();
        idle();
        // A login made before init has succeeded reports the init failure again instead of a
        // login.
        assertEquals(Arrays.asList("onResult 2 初始化失败", "onResult 2 初始化失败"), received);

        sdk.initSDK(params("key"));
        idle();
        // The deferred login runs as soon as init succeeds, with no second login call. Code 4
        // carries the player name, and then onLoginResult carries the user as JSON.
        assertEquals(Arrays.asList("onResult 1 初始化成功", "onResult 4 player"), received.subList(2, 4));
        JSONObject json = new JSONObject(received.get(4).substring("onLoginResult ".length()));
        assertEquals("u1", json.getString("uid"));
        assertEquals("u1", json.getString("userid"));
        assertEquals("tk", json.getString("token"));
        assertEquals("ctk", json.getString("channeltoken"));
        assertEquals("pname", json.getString("formUserName"));
        // uid and userid both come from u1, and token and channeltoken come from tk and ctk.
        assertEquals(5, received.size());

        User.getInstance().signIn(null);
        sdk.login();
        // With no signed-in user, login reports a cancel with code 5.
        assertEquals("onResult 5 Login onCancel...", received.get(5));
        User.getInstance().signIn(new UserInfo("u2", "second", "t", "c", "p"));
        sdk.login();
        assertEquals("onResult 4 second", received.get(6));

        network(false);
        sdk.login();
        // The second user's login takes indexes 6 and 7, so the offline login's code 0 answer
        // lands at 8.
        assertEquals("onResult 0 The network now is unavailable", received.get(8));
    }

    @Test
    public void logoutAndSwitchTellTheHostToSwitchAccount() {
        loggedIn();
        sdk.switchLogin();
        // A switch only tells the host to switch account; no login result follows.
        assertEquals(Collections.singletonList("onSwitchAccount"), received);
        sdk.login();
        // After the switch, login answers with a cancel, as it does when no user is signed in.
        assertEquals("onResult 5 Login onCancel...", received.get(1));

        sdk.logout();
        assertEquals("onSwitchAccount", received.get(2));
        network(false);
        sdk.switchLogin();
        // While offline, a switch still asks the host to switch, then adds a code 0 warning.
        assertEquals(Arrays.asList("onSwitchAccount", "onResult 0 WARNING:The network now is unavailable"), received.subList(2, 4));
    }

    @Test
    public void payNeedsLoginAndReportsTheChannelAnswer() {
        CHPayParamsBean params = new CHPayParamsBean();
        params.orderID = "cp-1";
        params.price = 6.0;
        params.productId = "gem";
        params.extension = "ext";
        params.serverId = "s1";
        sdk.initSDK(params("key"));
        idle();
        received.clear();
        sdk.pay(params);
        // Pay before login is refused with code 2 even though init succeeded.
        assertEquals(Collections.singletonList("onResult 2 The sdk is not inited."), received);

        loggedIn();
        sdk.pay(params);
        idle();
        assertEquals(Collections.singletonList("onResult 11 pay onPayFailure"), received);
        // The adapter fills VIP level "1" into both the pay params and the role sent with the
        // order.
        assertEquals("1", params.getVip());
        assertEquals("1", Payment.getInstance().lastRole.values.get("vipLevel"));

        Payment.getInstance().setPaid(true);
        sdk.pay(params);
        idle();
        assertEquals("onResult 10 pay success", received.get(1));
        assertEquals("cp-1", Payment.getInstance().lastOrder.values.get("cpOrderID"));
        assertEquals(6.0, Payment.getInstance().lastOrder.values.get("amount"));
        // The order sent to QuickSDK has the price 6.0 as amount, a count of 1, the extension as
        // extras, and the server ID on the role.
        assertEquals(1, Payment.getInstance().lastOrder.values.get("count"));
        assertEquals("ext", Payment.getInstance().lastOrder.values.get("extrasParams"));
        assertEquals("s1", Payment.getInstance().lastRole.values.get("serverID"));
    }

    @Test
    public void roleDataReachesQuickSdkForTypesTwoToFour() {
        User.getInstance().roles.clear();
        User.getInstance().createFlags.clear();
        UserExtraBean bean = new UserExtraBean();
        bean.roleName = "hero";
        bean.serverID = 7;
        for (int type = 1; type <= 5; type++) {
            bean.dataType = type;
            sdk.submitExtraData(bean);
        }
        // Types 1 and 5 are dropped. Of the three types that reach QuickSDK, only the first, type
        // 2, is flagged as a create.
        assertEquals(Arrays.asList(true, false, false), User.getInstance().createFlags);
        assertEquals("7", User.getInstance().roles.get(0).values.get("serverID"));
        assertEquals("1", User.getInstance().roles.get(0).values.get("vipLevel"));
    }

    @Test
    public void exitUsesTheChannelDialogElseTheGamesOwn() {
        sdk.initSDK(params("key"));
        idle();
        received.clear();
        QuickSDK.getInstance().showExitDialog = true;
        sdk.exit();
        // When QuickSDK shows its own exit dialog, the host hears onCancelQuit straight away.
        assertEquals(Collections.singletonList("onCancelQuit"), received);

        QuickSDK.getInstance().showExitDialog = false;
        sdk.exit();
        GameExitDialog dialog = (GameExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Otherwise the game's GameExitDialog is shown, and its negative button closes it and
        // reports onCancelQuit too.
        dialog.negative.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("onCancelQuit", "onCancelQuit"), received);
    }

    @Test
    public void applicationHooksReachTheAdapter() {
        HNMGZZZApplication app = new HNMGZZZApplication();
        Application base = activity.getApplication();
        AppConfig config = new AppConfig();
        app.addApplications(config);
        app.onAppAttachBaseContext(base);
        app.onAppCreate();
        app.onAppConfigurationChanged(new Configuration());
        // The adapter adds no applications to the host's config, and the base context it is
        // attached to becomes its own.
        assertTrue(config.applications.isEmpty());
        assertSame(base, app.getBaseContext());
    }
}
