package com.quicksdk.notifier;

/** Stand-in for QuickSDK's LogoutNotifier: the channel's answer to the game. */
public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String code, String msg);
}
