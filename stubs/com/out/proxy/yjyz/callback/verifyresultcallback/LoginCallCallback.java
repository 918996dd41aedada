package com.out.proxy.yjyz.callback.verifyresultcallback;

import com.out.proxy.yjyz.YJYZResult;
import com.out.proxy.yjyz.callback.oauthactivityeventcallback.AuthActivityOtherCallback;
import com.out.proxy.yjyz.callback.resultcallback.Callback;

/** Stand-in for the one-click login SDK's auth page handlers: sign-in, error, cancel, other login, page events. */
public class LoginCallCallback extends Callback<YJYZResult> {
    private CancelCallback cancelCallback;
    private OtherLoginCallback otherLoginCallback;
    private AuthActivityOtherCallback eventCallback;

    public void onCancel(CancelCallback callback) {
        cancelCallback = callback;
    }

    public void onOtherLogin(OtherLoginCallback callback) {
        otherLoginCallback = callback;
    }

    public void authActivityOtherCallback(AuthActivityOtherCallback callback) {
        eventCallback = callback;
    }

    public void cancel() {
        if (cancelCallback != null) cancelCallback.handle();
    }

    public void otherLogin() {
        if (otherLoginCallback != null) otherLoginCallback.handle();
    }

    public void authActivityEvent(int event) {
        if (eventCallback != null) eventCallback.handle(event);
    }
}
