package com.out.proxy.yjyz.callback.verifyresultcallback;

/** Stand-in for the one-click login SDK's "other login" handler. */
public interface OtherLoginCallback {
    void handle();
}
