package com.zenrotor.gamesdk.util;

import android.content.Context;

import com.zenrotor.gamesdk.inner.ZenroTorCore;

/**
 * Looks the SDK's resources up by name, as a library without a final R class must.
 */
public class MResource {

    /** name as "R.type.name", e.g. "R.layout.huo_sdk_update_dialog". */
    public static int getIdByName(Context context, String name) {
        String[] parts = name.split("\\.");
        return getIdByName(context, parts[1], parts[2]);
    }

    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** A string resource ("R.string.name") from the Activity the SDK keeps. */
    public static String getStringByName(String name) {
        Context context = ZenroTorCore.getInstance().getActivity();
        return context.getString(getIdByName(context, name));
    }
}
