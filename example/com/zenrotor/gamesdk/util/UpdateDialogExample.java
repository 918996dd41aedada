package com.zenrotor.gamesdk.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.zenrotor.gamesdk.model.UpInfo;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The SDK's self-update: the upgrade JSON's UpInfo opens the dialog, "update" downloads the package
 * from a server on this machine and hands it to the installer. Run: mvn -q test -Dtest=UpdateDialogExample
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogExample {

    @Test
    public void run() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("a new game package"));
        String upgradeJson = "{\"up_status\":1,\"url\":\"\",\"content\":\"v9.0.3: bug fixes\",\"down_url\":\"" + server.url("/game-9.0.3.apk") + "\"}";
        UpInfo upInfo = new Gson().fromJson(upgradeJson, UpInfo.class);
        System.out.println("upgrade: " + upInfo);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new UpdateSdkDialogUtil(activity, upInfo, "game-9.0.3.apk").showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View update = dialog.findViewById(MResource.getIdByName(activity, "R.id.huo_update_btn"));
        update.performClick();
        Intent install = null;
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("served: " + server.takeRequest().getPath());
        System.out.println("install: " + install.getAction() + " " + install.getData() + " " + install.getType());
        server.shutdown();
    }
}
