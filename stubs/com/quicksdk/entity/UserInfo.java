package com.quicksdk.entity;

/** Stand-in for QuickSDK's signed-in account. */
public class UserInfo {
    private final String uid, userName, token, channelToken, platformUsername;

    public UserInfo(String uid, String userName, String token, String channelToken, String platformUsername) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
        this.channelToken = channelToken;
        this.platformUsername = platformUsername;
    }

    public String getUID() { return uid; }
    public String getUserName() { return userName; }
    public String getToken() { return token; }
    public String getChannelToken() { return channelToken; }
    public String getPlatformUsername() { return platformUsername; }
}
