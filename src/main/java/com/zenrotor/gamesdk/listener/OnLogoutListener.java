package com.zenrotor.gamesdk.listener;

/**
 * The outcome of a logout. type 1 is a plain logout, 2 a switch of account.
 */
public interface OnLogoutListener {

    void logoutSuccess(int type, String code, String msg);

    void logoutError(int type, String code, String msg);
}
