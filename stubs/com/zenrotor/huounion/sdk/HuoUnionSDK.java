package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.util.Log;

import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.util.SDKParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HuoUnion framework, the host that loads the channel plug-in: holds the game's
 * Activity and channel params, the plug-in's Activity listener, and what the plug-in reports
 * through the fetchers.
 */
public class HuoUnionSDK {
    private static final HuoUnionSDK instance = new HuoUnionSDK();
    private Activity activity;
    private SDKParams sdkParams;
    private IActivityListener activityListener;
    /** What the plug-in reported, oldest first, e.g. "onResult 1 初始化成功". */
    public final List<String> received = new ArrayList<>();

    public static HuoUnionSDK getInstance() {
        return instance;
    }

    /** The game hands its Activity and the channel params to the host; a new session starts. */
    public void init(Activity activity, SDKParams params) {
        this.activity = activity;
        sdkParams = params;
        received.clear();
    }

    public Activity getContext() {
        return activity;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setActivityListener(IActivityListener listener) {
        activityListener = listener;
    }

    public IActivityListener getActivityListener() {
        return activityListener;
    }

    public void receive(String what) {
        Log.i("HuoUnionSDK", what);
        received.add(what);
    }
}
