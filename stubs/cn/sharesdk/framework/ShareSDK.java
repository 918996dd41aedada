package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK, the third-party sign-in service: the platforms registered by name with
 * their dev info, and the account each platform's player signed in with.
 */
public class ShareSDK {
    public static final Map<String, Platform> platforms = new HashMap<>();

    public static void setPlatformDevInfo(String name, HashMap<String, Object> devInfo) {
        platforms.put(name, new Platform(name, devInfo));
    }

    /** The registered platform, or null. */
    public static Platform getPlatform(String name) {
        return platforms.get(name);
    }
}
