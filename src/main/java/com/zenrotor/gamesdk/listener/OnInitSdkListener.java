package com.zenrotor.gamesdk.listener;

/**
 * The outcome of SDK init: a code and a message.
 */
public interface OnInitSdkListener {

    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
