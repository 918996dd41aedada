package com.zenrotor.huounion.sdk.util;

import java.util.HashMap;

/** Stand-in for the HuoUnion framework's channel params (HS_APPID, HS_CLIENTID, ...). */
public class SDKParams extends HashMap<String, String> {
    public String getString(String key) {
        return get(key);
    }
}
