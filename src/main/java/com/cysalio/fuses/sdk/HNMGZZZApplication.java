/*
 * Application-level hook that receives the app's lifecycle events through ApplicationAdapter. It
 * logs each step and passes attach, create and configuration changes on to the superclass, so the
 * inherited behaviour still runs. addApplications only logs and registers nothing with AppConfig.
 */
package com.cysalio.fuses.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.mgkj.hn.sdk.application.hookapp.AppConfig;
import com.mgkj.hn.sdk.facilitators.ApplicationAdapter;
import com.quicksdk.apiadapter.IAdapterFactory;

public class HNMGZZZApplication extends ApplicationAdapter {

    private IAdapterFactory adapterFactory = null;

    @Override
    public void addApplications(AppConfig appConfig) {
        Log.i("test", "addApplications application的出现1-应用宝特殊");
        Log.i("test", "addApplications application的出现2");
    }

    @Override
    public void onAppAttachBaseContext(final Context base) {
        Log.i("test", "onAppAttachBaseContext() 1");
        // The superclass call must stay, because it does the inherited base-context attach.
        super.onAppAttachBaseContext(base);
    }

    @Override
    public void onAppCreate() {
        Log.i("test", "onAppCreate() 3");
        super.onAppCreate();
        Log.i("test", "onAppCreate() 4");
    }

    @Override
    public void onAppConfigurationChanged(Configuration newConfig) {
        super.onAppConfigurationChanged(newConfig);
    }
}
