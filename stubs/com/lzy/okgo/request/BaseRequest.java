// Stand-in for OkGo 2.x's com.lzy.okgo.request.BaseRequest: builds the okhttp3 call and delivers its result on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    private Object tag;
    private long connectTimeOut;
    private final Headers.Builder headers = new Headers.Builder();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R connTimeOut(long connTimeOut) {
        this.connectTimeOut = connTimeOut;
        return (R) this;
    }

    /** The method and body of this kind of request. */
    protected abstract Request.Builder method(Request.Builder builder);

    /**
     * onBefore now; then, on the main thread, onSuccess for a 2xx answer or onError (with the
     * response when there is one), and onAfter after either. A cancelled request reports nothing.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        if (connectTimeOut > 0) {
            client = client.newBuilder().connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS).build();
        }
        Request request = method(new Request.Builder().url(url)).headers(headers.build()).tag(tag).build();
        final Handler delivery = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                if (retried < OkGo.getInstance().getRetryCount()) {
                    retried++;
                    call.clone().enqueue(this);
                    return;
                }
                sendError(call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendError(call, response, new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    final T data = callback.convertSuccess(response);
                    sendSuccess(data, call, response);
                } catch (Exception e) {
                    if (!call.isCanceled()) {
                        sendError(call, response, e);
                    }
                } finally {
                    response.close();
                }
            }

            private void sendSuccess(final T data, final Call call, final Response response) {
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(data, call, response);
                        callback.onAfter(data, null);
                    }
                });
            }

            private void sendError(final Call call, final Response response, final Exception e) {
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, response, e);
                        callback.onAfter(null, e);
                    }
                });
            }
        });
    }
}
