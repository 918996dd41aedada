package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the device's OAID service (the MSA SDK): answers "not supported" unless a test set
 * the device's OAID.
 */
public class MdidSdkHelper {
    private static String deviceOaid;

    public interface IIdentifierListener {
        void OnSupport(boolean isSupport, String oaid);
    }

    /** For tests only: the OAID this device reports. */
    public static void setOaid(String oaid) {
        deviceOaid = oaid;
    }

    public static void InitSdk(Context context, boolean logEnable, IIdentifierListener listener) {
        listener.OnSupport(deviceOaid != null, deviceOaid);
    }
}
