package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform: showUser answers with the account the player signed in with
 * (set by the game's setup or a test), else with an error.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    public final HashMap<String, Object> devInfo;
    private PlatformDb signedIn;
    private PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name, HashMap<String, Object> devInfo) {
        this.name = name;
        this.devInfo = devInfo;
    }

    /** The player signs in on this platform's own page. */
    public void signIn(PlatformDb account) {
        signedIn = account;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db != null;
    }

    public void removeAccount(boolean removeCookie) {
        db = null;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void showUser(String account) {
        if (signedIn == null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("no account signed in on " + name));
            return;
        }
        db = signedIn;
        listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>());
    }
}
