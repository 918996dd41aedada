package com.out.proxy.yjyz.callback;

import com.out.proxy.yjyz.callback.verifyresultcallback.LoginCallCallback;

/** Stand-in for the one-click login SDK's auth page callback: registers the handlers. */
public abstract class LoginResultCallback {
    public abstract void register(LoginCallCallback callback);
}
