package com.zenrotor.huounion.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

/** Stand-in for the HuoUnion framework's phone tools: asks Android whether a network is connected. */
public class PhoneUtil {
    public static boolean isNetworkAvailable() {
        Context context = HuoUnionSDK.getInstance().getContext();
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
