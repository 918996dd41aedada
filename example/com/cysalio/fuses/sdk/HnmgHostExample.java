/*
 * Drives a channel plug-in end to end inside a Robolectric Activity. It attaches the application
 * wrapper, then inits the HNMGSDK host with the Activity and the HNMGXWSDK singleton with a params
 * map. It then runs login, a role report, a pay, a login switch and an exit, and prints every
 * entry in the host's received list. Both singletons carry state from one step to the next, so the
 * steps must stay in this order. The main looper is idled after init and after pay so that work
 * those calls post runs before the next step.
 */
package com.cysalio.fuses.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mgkj.hn.sdk.HNMGSDK;
import com.mgkj.hn.sdk.application.hookapp.AppConfig;
import com.mgkj.hn.sdk.bean.CHPayParamsBean;
import com.mgkj.hn.sdk.bean.UserExtraBean;
import com.mgkj.hn.sdk.verify.CHSYSParams;
import com.mgkj.hn.sdk.view.GameExitDialog;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the HNMG host: loads the channel plug-in into a game Activity and runs its jobs, then
 * prints what the host received. Run: mvn -q test -Dtest=HnmgHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HnmgHostExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HNMGZZZApplication application = new HNMGZZZApplication();
        application.addApplications(new AppConfig());
        // The base context is attached before onAppCreate, the same order Android uses for an
        // Application.
        application.onAppAttachBaseContext(activity.getApplication());
        application.onAppCreate();

        HNMGSDK.getInstance().init(activity);
        CHSYSParams params = new CHSYSParams();
        params.put("DEBUG_MODES", "false");
        params.put("hnmg_qkproductCode", "70412816");
        params.put("hnmg_qkproductKey", "product-key");
        params.put("hnmg_yinsizhengce", "https://example.com/privacy");
        params.put("hnmg_yonghuxieyi", "https://example.com/terms");
        HNMGXWSDK sdk = HNMGXWSDK.getInstance();
        sdk.initSDK(params);
        shadowOf(Looper.getMainLooper()).idle();

        User.getInstance().signIn(new UserInfo("10086", "player_one", "token", "channel-token", "player"));
        sdk.login();

        UserExtraBean role = new UserExtraBean();
        role.dataType = 2;
        role.serverID = 1;
        role.serverName = "S1";
        role.roleID = "r1";
        role.roleName = "hero";
        role.roleLevel = "1";
        sdk.submitExtraData(role);

        CHPayParamsBean pay = new CHPayParamsBean();
        pay.orderID = "cp-20261216-1";
        pay.productId = "gem_60";
        pay.productName = "60 gems";
        pay.price = 6;
        sdk.pay(pay);
        shadowOf(Looper.getMainLooper()).idle();

        sdk.switchLogin();
        // exit() must leave a GameExitDialog as the latest dialog: the next line casts it and
        // clicks its negative button, and any other dialog type throws ClassCastException.
        sdk.exit();
        ((GameExitDialog) ShadowDialog.getLatestDialog()).negative.performClick();

        System.out.println("HNMG host received:");
        for (String what : HNMGSDK.getInstance().received) {
            System.out.println("  " + what);
        }
    }
}
