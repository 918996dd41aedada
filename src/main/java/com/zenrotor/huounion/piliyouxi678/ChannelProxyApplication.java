/*
 * Connects the union framework's application lifecycle to this channel. Only onProxyCreate does
 * any work: it passes the Application to ChannelSDK.appInit, which reads the channel parameters.
 * The attach, configuration and terminate hooks are left empty.
 */
package com.zenrotor.huounion.piliyouxi678;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrotor.huounion.sdk.plugin.IApplicationPlusListener;

public class ChannelProxyApplication implements IApplicationPlusListener {

    @Override
    public void onProxyAttachBaseContext(Application application, Context context) {

    }

    @Override
    public void onProxyCreate(Application application) {
        ChannelSDK.getInstance().appInit(application);
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onProxyTerminate() {

    }

}
