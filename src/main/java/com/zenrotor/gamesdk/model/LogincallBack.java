package com.zenrotor.gamesdk.model;

/**
 * A signed-in member as the SDK server's login answers it: its id and token, and its real-name
 * info when the account has one.
 */
public class LogincallBack {
    public String mem_id;
    public String user_token;
    public AuthInfo authInfo;

    public static class AuthInfo {
        public boolean isAuthentication;
        public String realname;
        public String idNumber;
    }
}
