package com.zenrotor.gamesdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zenrotor.sdkserver.SdkServer;

import java.io.IOException;
import java.util.concurrent.Callable;

/** Starts the SDK server's stand-in on this machine and points the app's HUO_SERVER_URL at it. */
public final class SdkServerSetting {

    private SdkServerSetting() {
    }

    public static SdkServer start(Context context) throws IOException {
        SdkServer server = new SdkServer();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("HUO_SERVER_URL", server.url());
        return server;
    }

    /** Runs the main looper, where the server's answers arrive, until done. */
    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }
}
