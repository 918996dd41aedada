/*
 * Starts the MSA identifier SDK and passes its support flag and OAID straight to the caller's
 * AppIdsUpdater. Before starting, it marks the shared LocalApi as reading, and it leaves clearing
 * that flag to the caller.
 */
package com.zenrotor.gamesdk.plugin.oaid;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.zenrotor.gamesdk.util.local.LocalApi;

/**
 * Asks the device's OAID service (MSA) for the OAID.
 */
public class MittUtils {

    public interface AppIdsUpdater {
        void OnIdsAvailed(boolean loaded, String oaid);
    }

    public void getDeviceIds(Context context, final AppIdsUpdater updater) {
        LocalApi.getInstance().setOaidReading(true);
        MdidSdkHelper.InitSdk(context, false, new MdidSdkHelper.IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, String oaid) {
                updater.OnIdsAvailed(isSupport, oaid);
            }
        });
    }
}
