package com.zenrotor.gamesdk.plugin;

import android.content.Context;

/**
 * The SDK's OAID plug-in.
 */
public abstract class IHuoOaid {

    public abstract String getOaid(Context context);
}
