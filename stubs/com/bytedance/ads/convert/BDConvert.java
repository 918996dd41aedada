package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.applog.AppLog;

/** Stand-in for the Ocean Engine conversion hook: keeps the AppLog it is joined to. */
public class BDConvert {
    private static final BDConvert instance = new BDConvert();
    public AppLog appLog;

    public static BDConvert getInstance() {
        return instance;
    }

    public void init(Context context, AppLog appLog) {
        this.appLog = appLog;
    }
}
