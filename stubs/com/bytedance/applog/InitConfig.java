/*
 * Setters here only record values in settings; in the real SDK they configure AppLog.
 */
package com.bytedance.applog;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Ocean Engine SDK's init config: the app id, the channel and each setting given. */
public class InitConfig {
    public final String appId, channel;
    public final Map<String, Object> settings = new HashMap<>();
    public ILogger logger;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int v) { settings.put("uriConfig", v); }
    public void setImeiEnable(boolean v) { settings.put("imeiEnable", v); }
    public void setAutoTrackEnabled(boolean v) { settings.put("autoTrackEnabled", v); }
    public void setLogEnable(boolean v) { settings.put("logEnable", v); }
    public void setEnablePlay(boolean v) { settings.put("enablePlay", v); }
    public void autoStart() { settings.put("autoStart", true); }
    public void setLogger(ILogger v) { logger = v; }
}
