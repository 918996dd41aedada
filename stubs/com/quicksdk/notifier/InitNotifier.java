package com.quicksdk.notifier;

/** Stand-in for QuickSDK's InitNotifier: the channel's answer to the game. */
public interface InitNotifier {
    void onSuccess();
    void onFailed(String code, String msg);
}
