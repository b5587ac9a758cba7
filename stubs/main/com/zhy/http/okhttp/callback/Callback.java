/*
 * Stand-in for the callback base of the OkHttpUtils library, which no registry here serves: the
 * three members the app's callbacks implement.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Unlike the library's base class, this stub has no before, after or progress hooks.
 */
public abstract class Callback<T> {

    /** Runs on a worker thread; what it returns goes to onResponse, what it throws to onError. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
