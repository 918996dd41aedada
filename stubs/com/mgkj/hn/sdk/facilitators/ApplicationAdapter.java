package com.mgkj.hn.sdk.facilitators;

import android.content.Context;
import android.content.res.Configuration;

import com.mgkj.hn.sdk.application.hookapp.AppConfig;

/**
 * Stand-in for the HNMG framework's application adapter: the host's Application calls these hooks
 * on a channel's adapter. The attach hook keeps the base context for the adapter.
 */
public class ApplicationAdapter {
    protected Context baseContext;

    public void addApplications(AppConfig appConfig) {
    }

    public void onAppAttachBaseContext(Context base) {
        baseContext = base;
    }

    public void onAppCreate() {
    }

    public void onAppConfigurationChanged(Configuration newConfig) {
    }

    public Context getBaseContext() {
        return baseContext;
    }
}
