package com.out.proxy.yjyz.callback.oauthactivityeventcallback;

/** Stand-in for the one-click login SDK's auth page events (1 opened, 2 closed, ...). */
public interface AuthActivityOtherCallback {
    void handle(int event);
}
