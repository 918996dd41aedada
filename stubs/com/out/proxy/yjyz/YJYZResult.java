package com.out.proxy.yjyz;

/** Stand-in for the one-click login SDK's result: the carrier's token, which the SDK server signs in. */
public class YJYZResult {
    private final String token;

    public YJYZResult(String token) {
        this.token = token;
    }

    public String getToken() { return token; }
}
