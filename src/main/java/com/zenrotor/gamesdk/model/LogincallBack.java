package com.zenrotor.gamesdk.model;

/**
 * A signed-in member: its id and token, and its real-name info when the login gave one.
 */
public class LogincallBack {
    public String mem_id;
    public String user_token;
    public AuthInfo authInfo;

    public LogincallBack(String mem_id, String user_token) {
        this.mem_id = mem_id;
        this.user_token = user_token;
    }

    public static class AuthInfo {
        public boolean isAuthentication;
        public String realname;
        public String idNumber;
    }
}
