package com.out.proxy.yjyz.callback.resultcallback;

/** Stand-in for the one-click login SDK's success handler. */
public interface CompleteCallback<T> {
    void handle(T result);
}
