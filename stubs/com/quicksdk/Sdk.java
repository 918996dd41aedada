package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for QuickSDK's Sdk: init answers the InitNotifier on the main thread, as the channel
 * does once it has checked the product code and key; it keeps the lifecycle calls it gets; exit
 * shows the channel's dialog, whose answer is the player's choice that the game's setup gave.
 */
public class Sdk {
    private static final Sdk instance = new Sdk();
    /** Lifecycle calls received, e.g. "onResume". */
    public final List<String> lifecycle = new ArrayList<>();
    public boolean exitConfirmed;

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, final String productCode, final String productKey) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
                    QuickSDK.getInstance().initNotifier.onFailed("-1", "product code or key missing");
                } else {
                    QuickSDK.getInstance().initNotifier.onSuccess();
                }
            }
        });
    }

    public void exit(Activity activity) {
        if (exitConfirmed) {
            QuickSDK.getInstance().exitNotifier.onSuccess();
        } else {
            QuickSDK.getInstance().exitNotifier.onFailed("0", "cancel");
        }
    }

    public void onCreate(Activity activity) {
        lifecycle.add("onCreate");
    }

    public void onStart(Activity activity) {
        lifecycle.add("onStart");
    }

    public void onRestart(Activity activity) {
        lifecycle.add("onRestart");
    }

    public void onResume(Activity activity) {
        lifecycle.add("onResume");
    }

    public void onPause(Activity activity) {
        lifecycle.add("onPause");
    }

    public void onStop(Activity activity) {
        lifecycle.add("onStop");
    }

    public void onDestroy(Activity activity) {
        lifecycle.add("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        lifecycle.add("onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        lifecycle.add("onActivityResult");
    }
}
