package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/** Stand-in for QuickSDK's LoginNotifier: the channel's answer to the game. */
public interface LoginNotifier {
    void onSuccess(UserInfo info);
    void onCancel();
    void onFailed(String code, String msg);
}
