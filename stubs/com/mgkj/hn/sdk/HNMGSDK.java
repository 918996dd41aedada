package com.mgkj.hn.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mgkj.hn.sdk.facilitators.ActivityCallbackAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HNMG game-SDK framework, the host that loads the channel plug-in. It holds the
 * game's Activity, forwards that Activity's lifecycle to the callback the plug-in sets, and keeps
 * (and logs) what the plug-in reports.
 */
public class HNMGSDK {
    private static final HNMGSDK instance = new HNMGSDK();
    private Activity activity;
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();
    /** What the plug-in reported, oldest first, e.g. "onResult 4 name" or "onSwitchAccount". */
    public final List<String> received = new ArrayList<>();

    public static HNMGSDK getInstance() {
        return instance;
    }

    /** The game hands its Activity to the host; a new session starts with nothing received. */
    public void init(final Activity activity) {
        this.activity = activity;
        received.clear();
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                if (a == activity) activityCallback.onCreate();
            }

            public void onActivityStarted(Activity a) {
                if (a == activity) activityCallback.onStart();
            }

            public void onActivityResumed(Activity a) {
                if (a == activity) activityCallback.onResume();
            }

            public void onActivityPaused(Activity a) {
                if (a == activity) activityCallback.onPause();
            }

            public void onActivityStopped(Activity a) {
                if (a == activity) activityCallback.onStop();
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
                if (a == activity) activityCallback.onDestroy();
            }
        });
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        activityCallback = callback;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void receive(String what) {
        Log.i("HNMGSDK", what);
        received.add(what);
    }

    public void onResult(int code, String msg) {
        receive("onResult " + code + " " + msg);
    }

    public void onLoginResult(String result) {
        receive("onLoginResult " + result);
    }

    public void onSwitchAccount() {
        receive("onSwitchAccount");
    }

    public void onAffirmQuit() {
        receive("onAffirmQuit");
    }

    public void onCancelQuit() {
        receive("onCancelQuit");
    }
}
