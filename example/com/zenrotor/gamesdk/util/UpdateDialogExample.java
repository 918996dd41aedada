/*
 * Runs the self-update flow in a Robolectric Activity. A local SDK server is started and given a
 * newer release, the SDK is inited, and the test reads the update dialog that the upgrade check
 * opens and clicks its update button. Server answers arrive on the main thread after a background
 * request, so each step that depends on one waits with SdkServerSetting.await.
 */
package com.zenrotor.gamesdk.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenrotor.gamesdk.SdkServerSetting;
import com.zenrotor.gamesdk.ZenroTorManager;
import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.sdkserver.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The SDK's self-update: init asks the SDK server (its stand-in on this machine), which holds a newer
 * release; the dialog opens, "update" downloads the package and hands it to the installer.
 * Run: mvn -q test -Dtest=UpdateDialogExample
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkServer server = SdkServerSetting.start(activity);
        // The release is registered before init because init asks for upgrades only once.
        server.release(102, "v9.0.3: bug fixes", "game-9.0.3.apk", "a new game package".getBytes("UTF-8"));
        ZenroTorManager.getInstance().applyPermissionWithInitSdk(activity, new OnInitSdkListener() {
            public void initSuccess(String code, String msg) {
                System.out.println("init: " + code + " " + msg);
            }

            public void initError(String code, String msg) {
                System.out.println("init error: " + code + " " + msg);
            }
        });
        SdkServerSetting.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // MResource looks views up by their "R.id..." name string.
        System.out.println("dialog: " + ((TextView) dialog.findViewById(MResource.getIdByName(activity, "R.id.huo_update_content"))).getText());
        View update = dialog.findViewById(MResource.getIdByName(activity, "R.id.huo_update_btn"));
        update.performClick();
        // Polls until the button is enabled again before reading the started intent.
        SdkServerSetting.await(() -> update.isEnabled());
        // The install intent is the next Activity start that Robolectric's shadow recorded.
        Intent install = shadowOf(activity).getNextStartedActivity();
        System.out.println("install: " + install.getAction() + " " + install.getData() + " " + install.getType());
        server.stop();
    }
}
