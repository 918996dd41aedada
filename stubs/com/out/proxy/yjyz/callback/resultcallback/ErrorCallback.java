package com.out.proxy.yjyz.callback.resultcallback;

import com.out.proxy.yjyz.exception.YJYZException;

/** Stand-in for the one-click login SDK's error handler. */
public interface ErrorCallback {
    void handle(YJYZException e);
}
