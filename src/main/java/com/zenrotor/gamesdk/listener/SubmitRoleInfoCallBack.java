package com.zenrotor.gamesdk.listener;

/**
 * The outcome of a role report.
 */
public interface SubmitRoleInfoCallBack {

    void submitSuccess();

    void submitFail(String msg);
}
