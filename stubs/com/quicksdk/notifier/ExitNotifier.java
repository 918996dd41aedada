package com.quicksdk.notifier;

/** Stand-in for QuickSDK's ExitNotifier: the channel's answer to the game. */
public interface ExitNotifier {
    void onSuccess();
    void onFailed(String code, String msg);
}
