package com.out.proxy.yjyz.callback;

import com.out.proxy.yjyz.callback.resultcallback.Callback;

/** Stand-in for the one-click login SDK's result callback: registers the handlers. */
public abstract class ResultCallback<T> {
    public abstract void register(Callback<T> callback);
}
