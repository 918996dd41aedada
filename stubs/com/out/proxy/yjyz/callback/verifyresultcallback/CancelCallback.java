package com.out.proxy.yjyz.callback.verifyresultcallback;

/** Stand-in for the one-click login SDK's cancel handler. */
public interface CancelCallback {
    void handle();
}
