package com.out.proxy.yjyz.callback.resultcallback;

import com.out.proxy.yjyz.exception.YJYZException;

/** Stand-in for the one-click login SDK's handlers: the SDK calls the one registered for its answer. */
public class Callback<T> {
    private CompleteCallback<T> completeCallback;
    private ErrorCallback errorCallback;

    public void onComplete(CompleteCallback<T> callback) {
        completeCallback = callback;
    }

    public void onError(ErrorCallback callback) {
        errorCallback = callback;
    }

    public void complete(T result) {
        if (completeCallback != null) completeCallback.handle(result);
    }

    public void error(YJYZException e) {
        if (errorCallback != null) errorCallback.handle(e);
    }
}
