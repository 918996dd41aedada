/*
 * Exercises the ZenroTor SDK pieces one at a time through their public entry points. A local
 * SdkServer answers the SDK's requests, and WeChatPlayer.Installed replaces WXAPIFactory. setUp
 * starts the server and points the app's metadata at it, then runs init with a listener that fails
 * the test on any init error. It also registers a login listener whose answers land in heard.
 * Asynchronous answers are awaited on the main looper, and tearDown stops each test's server.
 */
package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bytedance.applog.AppLog;
import com.google.gson.Gson;
import com.out.proxy.yjyz.YJYZ;
import com.out.proxy.yjyz.YJYZResult;
import com.out.proxy.yjyz.exception.YJYZException;
import com.zenrotor.gamesdk.inner.ZenroTorCore;
import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.LoginErrorMsg;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.gamesdk.model.PaymentCallbackInfo;
import com.zenrotor.gamesdk.model.PaymentErrorMsg;
import com.zenrotor.gamesdk.model.RoleInfo;
import com.zenrotor.gamesdk.plugin.junliang.JunLiangManager;
import com.zenrotor.gamesdk.plugin.oaid.ObtainOaidLmpl;
import com.zenrotor.gamesdk.plugin.sdklogin.ThirdLoginImpl;
import com.zenrotor.gamesdk.util.HuoFileProvider;
import com.zenrotor.gamesdk.util.MResource;
import com.zenrotor.gamesdk.util.OnClickLoginManger;
import com.zenrotor.gamesdk.util.local.LocalApi;
import com.zenrotor.sdkserver.SdkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The ZenroTor SDK's parts as their callers use them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeChatPlayer.Installed.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class GameSdkPartsTest {
    /**
     * Each listener callback appends one line, so a test can check the whole sequence with a
     * single assertEquals.
     */
    private final List<String> heard = new ArrayList<>();
    private final OnInitSdkListener initListener = new OnInitSdkListener() {
        public void initSuccess(String code, String msg) {
        }

        // Throwing here fails the test on any init error, including one from a re-init inside a
        // test.
        public void initError(String code, String msg) {
            throw new AssertionError(msg);
        }
    };
    private Activity activity;
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This must run before init, which reads the server URL from the metadata that this call
        // sets.
        server = SdkServerSetting.start(activity);
        ZenroTorManager.getInstance().applyPermissionWithInitSdk(activity, initListener);
        ZenroTorManager.getInstance().addLoginListener(new OnLoginListener() {
            public void loginSuccess(LogincallBack back) {
                heard.add("login " + back.mem_id + " " + back.user_token);
            }

            public void loginError(LoginErrorMsg error) {
                heard.add("error " + error.code + " " + error.msg);
            }
        });
    }

    @After
    public void tearDown() {
        // Each test starts its own server, so each server must be stopped.
        server.stop();
    }

    @Test
    public void weChatAnswerWithAnUnknownCodeIsAPayError() throws Exception {
        CustomPayParam order = new CustomPayParam();
        order.setCp_order_id("union-9");
        // Gives the server WeChat merchant settings; without them the pay request never reaches
        // WeChat.
        server.merchant("wx0000000000000000", "1900000109", "merchant-key");
        WeChatPlayer.Installed.installed = true;
        // Cleared so that the wait below ends only on this test's pay request.
        WeChatPlayer.Installed.lastRequest = null;
        ZenroTorManager.getInstance().showPay(order, new OnPaymentListener() {
            public void paymentSuccess(PaymentCallbackInfo info) {
                heard.add("paid " + info.msg);
            }

            public void paymentError(PaymentErrorMsg error) {
                heard.add("unpaid " + error.code + " " + error.msg);
            }
        });
        // Waits until the SDK's sendReq has reached the WeChat proxy, which happens only after the
        // server has answered.
        SdkServerSetting.await(() -> WeChatPlayer.Installed.lastRequest != null);
        // WeChat's errCode -5 reaches the pay entry activity, which finishes, and the game's
        // listener gets error code -1.
        assertTrue(WeChatPlayer.answerPay(activity, -5, "union-9").get().isFinishing());
        assertEquals("[unpaid -1 支付失败]", heard.toString());
    }

    // One test: FileProvider caches its root per authority, and each test has its own files folder.
    @Test
    public void fileProviderAndSelfUpdateFromInit() throws Exception {
        File apk = new File(activity.getExternalFilesDir(""), "a.apk");
        // A file in the external files folder gets a content URI under the provider's authority
        // with the apk path segment.
        assertEquals("content://com.huounion.channel.huo.fileprovider/apk/a.apk", HuoFileProvider.getUriForFile(activity, apk).toString());

        // Publishes a newer release with its notes, file name and bytes, so the next init offers
        // an update.
        server.release(102, "new version", "game.apk", "apk bytes".getBytes("UTF-8"));
        ZenroTorManager.getInstance().applyPermissionWithInitSdk(activity, initListener);
        // Init answers asynchronously, and the update dialog appearing is the sign that it is
        // done.
        SdkServerSetting.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("new version", ((TextView) dialog.findViewById(MResource.getIdByName(activity, "R.id.huo_update_content"))).getText().toString());
        final View update = dialog.findViewById(MResource.getIdByName(activity, "R.id.huo_update_btn"));
        final ProgressBar progress = dialog.findViewById(MResource.getIdByName(activity, "R.id.huo_update_progressbar"));
        // The progress bar stays hidden until a download starts.
        assertEquals(View.GONE, progress.getVisibility());

        // Drops activities started earlier, so the next one read is the installer.
        shadowOf(activity).clearNextStartedActivities();
        update.performClick();
        // While downloading, the button is disabled and the progress bar is shown; the button
        // being enabled again marks the end.
        assertFalse(update.isEnabled());
        assertEquals(View.VISIBLE, progress.getVisibility());
        SdkServerSetting.await(() -> update.isEnabled());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.huounion.channel.huo.fileprovider/apk/game.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A finished download leaves progress at 100 and the served bytes in game.apk.
        assertEquals(100, progress.getProgress());
        assertEquals("apk bytes", new String(Files.readAllBytes(new File(activity.getExternalFilesDir(""), "game.apk").toPath()), "UTF-8"));

        // A second download of a different file hides the progress bar but starts no installer.
        server.release(102, "new version", "other.apk", "other".getBytes("UTF-8"));
        update.performClick();
        SdkServerSetting.await(() -> progress.getVisibility() == View.GONE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With the server gone, the download fails: the progress bar hides, the button comes back,
        // and nothing is started.
        server.stop();
        update.performClick();
        SdkServerSetting.await(() -> progress.getVisibility() == View.GONE);
        assertTrue(update.isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void oneClickLoginErrorAndItsPageConfig() {
        // With no one-click outcome set, oneClickLogin reports error -1 to onError before
        // returning.
        YJYZ.setOutcome(null);
        OnClickLoginManger.getInstance().oneClickLogin(activity, new OnClickLoginManger.OnClickLoginLisenter() {
            public void onSucess(YJYZResult result) {
                heard.add("success");
            }

            public void onError(YJYZException error) {
                heard.add("error " + error.getCode());
            }

            public void onCancel() {
                heard.add("cancel");
            }

            public void onOtherLogin() {
                heard.add("other");
            }

            public void authActivityOtherCallback() {
            }
        });
        assertEquals("[error -1]", heard.toString());
        // Both UI configs get a background drawable and a login button drawable.
        for (String drawable : new String[] {"backgroundImgDrawable", "loginBtnImgDrawable"}) {
            assertNotNull(YJYZ.uiConfig.values.get(drawable));
            assertNotNull(YJYZ.uiConfigHzt.values.get(drawable));
        }
    }

    @Test
    public void thirdLoginRegistersMappedTypesAndReportsEachAnswer() {
        ShareSDK.platforms.clear();
        ThirdLoginImpl third = new ThirdLoginImpl();
        // Each type gets appId idN and appKey keyN.
        for (int type : new int[] {2, 3, 4, 9, 11}) {
            third.initThirdType("{\"type\":" + type + ",\"appId\":\"id" + type + "\",\"appKey\":\"key" + type + "\"}");
        }
        third.initThirdType("");
        // Type 4 and the empty config add no platform, so four remain, for types 2, 3, 9 and 11.
        assertEquals(4, ShareSDK.platforms.size());
        // Each platform maps the keys differently: QQ takes appKey as AppKey, WeChat takes appKey
        // as AppSecret, Facebook takes appId as ConsumerKey, and Google takes appId as ClientID.
        assertEquals("key2", ShareSDK.getPlatform(QQ.NAME).devInfo.get("AppKey"));
        assertEquals("key3", ShareSDK.getPlatform(Wechat.NAME).devInfo.get("AppSecret"));
        assertEquals("id9", ShareSDK.getPlatform(Facebook.NAME).devInfo.get("ConsumerKey"));
        assertEquals("id11", ShareSDK.getPlatform(GooglePlus.NAME).devInfo.get("ClientID"));

        third.loginByThird(2);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.getPlatformActionListener().onCancel(qq, Platform.ACTION_USER_INFOR);
        third.loginByThird(4);
        // Between the QQ login cancelled at its user-info step and the type 4 login, the listener
        // hears code -1 and then code 0.
        assertEquals("[error -1 登录失败, error 0 取消登录]", heard.toString());
    }

    @Test
    public void junLiangReportsRoleEventsByType() throws Exception {
        RoleInfo role = new RoleInfo();
        role.setRole_id("r1");
        role.setRole_name("hero");
        role.setServer_name("S1");
        role.setRole_level(5);
        AppLog.events.clear();
        // Event 2 logs a create_gamerole JSON event and a plain create_gamerole with the role ID.
        // Event 3 logs upload_gamerole with gamerole_type "3" and update_level with the role
        // level, for four events in all.
        for (int event : new int[] {2, 3}) {
            role.setEvent(event);
            JunLiangManager.getInstance().api().submitRole(new Gson().toJson(role));
        }
        assertEquals(4, AppLog.events.size());
        assertTrue(AppLog.events.get(0).startsWith("create_gamerole {") && AppLog.events.get(0).contains("\"gameserver_name\":\"S1\""));
        assertEquals("create_gamerole r1", AppLog.events.get(1));
        assertTrue(AppLog.events.get(2).startsWith("upload_gamerole {") && AppLog.events.get(2).contains("\"gamerole_type\":\"3\""));
        assertEquals("update_level 5", AppLog.events.get(3));
        // Register results are reported with the method and whether it succeeded.
        JunLiangManager.getInstance().api().setRegister("phone", false);
        assertEquals("register phone false", AppLog.events.get(4));
    }

    @Test
    public void oaidLoadedOrNotClearsTheReadingFlag() {
        // The OAID from the MSA helper is returned and kept in LocalApi, and the reading flag is
        // cleared.
        MdidSdkHelper.setOaid("oaid-1");
        assertEquals("oaid-1", new ObtainOaidLmpl().getOaid(activity));
        assertEquals("oaid-1", LocalApi.getInstance().getOaid());
        assertFalse(LocalApi.getInstance().isOaidReading());

        MdidSdkHelper.setOaid(null);
        // LocalApi is one object for the whole run, so the OAID from the first half is cleared
        // first.
        LocalApi.getInstance().setOaid("");
        // With no OAID from MSA, the result is the empty string, and the flag is still cleared.
        assertEquals("", new ObtainOaidLmpl().getOaid(activity));
        assertEquals("", LocalApi.getInstance().getOaid());
        assertFalse(LocalApi.getInstance().isOaidReading());
    }
}
