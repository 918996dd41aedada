/*
 * Held only in memory here; ShareSDK keeps it on the device.
 */
package cn.sharesdk.framework;

/** Stand-in for a ShareSDK platform's stored authorization. */
public class PlatformDb {
    private final String userId, token, userIcon, userName;
    private final long expiresTime;

    public PlatformDb(String userId, String token, String userIcon, String userName, long expiresTime) {
        this.userId = userId;
        this.token = token;
        this.userIcon = userIcon;
        this.userName = userName;
        this.expiresTime = expiresTime;
    }

    public String getUserId() { return userId; }
    public String getToken() { return token; }
    public String getUserIcon() { return userIcon; }
    public String getUserName() { return userName; }
    public long getExpiresTime() { return expiresTime; }
}
