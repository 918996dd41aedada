package com.zenrotor.huounion.sdk.user;

/** Stand-in for the HuoUnion framework's user plug-in type. */
public interface IUser {
    boolean isSupportMethod(String method);

    void login();

    void logout();

    void switchLogin();

    void showFloatButton();

    void hideFloatButton();

    void showAccountCenter();

    void submitRoleEvent(HuoUnionUserInfo userInfo);
}
