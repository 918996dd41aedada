package com.out.proxy.yjyz;

/** Stand-in for the one-click login SDK's result: the carrier's account id and token. */
public class YJYZResult {
    private final String userId, token;

    public YJYZResult(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() { return userId; }
    public String getToken() { return token; }
}
