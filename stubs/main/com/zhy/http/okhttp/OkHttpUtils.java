/*
 * Stand-in for the OkHttpUtils library, which no registry here serves: the members the app calls,
 * built on okhttp3. Calls run asynchronously; their results reach the callback on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private final OkHttpClient client = new OkHttpClient();
    /** The calls whose result has not reached its callback yet. */
    private final List<Call> calls = new ArrayList<>();

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** Cancels the calls tagged with tag; their callbacks get onError instead of a result. */
    public void cancelTag(Object tag) {
        synchronized (calls) {
            for (Call call : calls) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    private <T> void enqueue(Request request, final Callback<T> callback) {
        final Call call = client.newCall(request);
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, callback, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    deliver(call, callback, callback.parseNetworkResponse(response), null);
                } catch (Exception e) {
                    deliver(call, callback, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void deliver(final Call call, final Callback<T> callback, final T result, final Exception error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (calls) {
                    calls.remove(call);
                }
                if (error != null) {
                    callback.onError(call, error);
                } else if (call.isCanceled()) {
                    callback.onError(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(result);
                }
            }
        });
    }

    /** A POST of a string body; build() hands back this builder, ready to execute. */
    public static class PostStringBuilder {

        private final Request.Builder request = new Request.Builder();
        private MediaType mediaType;
        private String content;

        public PostStringBuilder url(String url) {
            request.url(url);
            return this;
        }

        public PostStringBuilder addHeader(String name, String value) {
            request.addHeader(name, value);
            return this;
        }

        public PostStringBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        public PostStringBuilder tag(Object tag) {
            request.tag(tag);
            return this;
        }

        public PostStringBuilder build() {
            return this;
        }

        public <T> void execute(Callback<T> callback) {
            // A null mediaType reaches RequestBody.create unchanged, so the body carries no
            // content type. The library's string builder falls back to plain text instead.
            INSTANCE.enqueue(request.post(RequestBody.create(mediaType, content)).build(), callback);
        }
    }
}
