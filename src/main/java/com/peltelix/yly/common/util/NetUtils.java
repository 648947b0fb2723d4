/*
 * Sends form POST requests through OkGo and reports back through RequestCallback. onResult gets
 * the raw body of any delivered response, onFailure gets the exception and HTTP code of a failed
 * one, and onComplete comes from OkGo's onAfter hook. Bodies whose status field is -1 and
 * transport errors are also logged. md5 turns a string into lowercase hex and backs the
 * Authorization header.
 */
package com.peltelix.yly.common.util;

import okhttp3.Response;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;

import java.security.MessageDigest;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetUtils {

    private static String TAG = "NetUtils";

    /**
     * Shortcut that sends the Authorization header and does not ask for a refreshed token.
     */
    public static void postRequest(final Context context, final String path, final Map<String, String> params, Context tag, final RequestCallback callback) {
        postRequestWithOptions(context, path, params, true, false, tag, callback);
    }


    public static void postRequestWithOptions(final Context context, final String path, final Map<String, String> params,
                                              boolean requireLogin, boolean refreshAuthToken, Context tag, final RequestCallback callback) {
        PostRequest request = OkGo.post(path);
        request.params(params);
        if (tag != null) {
            request.tag(tag);
        }
        if (requireLogin) {
            request.headers("Authorization", buildAuthorization(context, refreshAuthToken));
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, okhttp3.Call call, Response response) {
                try {
                    // The body is parsed only for logging; a non-JSON body or a missing status or
                    // message field throws JSONException, which is printed and skips the rest of
                    // the logging.
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == -1) {
                        Log.e(TAG, "net failed");
                        Log.e(TAG, "path:" + path);
                        if (params != null) {
                            Log.e(TAG, "params:" + GsonUtils.toJson(params));
                        }
                        if (!TextUtils.isEmpty(jsonObject.getString("message"))) {
                            Log.e(TAG, "failed message:" + jsonObject.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whatever the parse gave, so a status -1 reply still arrives here as a
                // result, not a failure.
                callback.onResult(s);
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // onAfter is OkGo's end-of-request hook, and here it forwards only to onComplete.
                callback.onComplete();
            }

            @Override
            public void onError(okhttp3.Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Collects code, message, params and exception into one log line; only the message
                // gets a leading space separator.
                StringBuilder errorInfo = new StringBuilder();
                if (response != null) {
                    int code = response.code();
                    errorInfo.append("code:" + code);
                    if (!TextUtils.isEmpty(response.message())) {
                        errorInfo.append("    message:" + response.message());
                    }
                }
                if (params != null) {
                    errorInfo.append("params:" + GsonUtils.toJson(params));
                }
                if (e != null) {
                    errorInfo.append("exception:" + e.toString());
                }
                Log.e(TAG, "net error:" + errorInfo.toString());
                // The failure code is response.code() when a response exists and 0 otherwise.
                if (response != null) {
                    int code = response.code();
                    callback.onFailure(e, code);
                } else {
                    callback.onFailure(e, 0);
                }
            }
        });
    }

    /**
     * Both arguments are ignored; the header value is the md5 of a fixed input, so every call
     * returns the same string.
     */
    public static String buildAuthorization(Context context, boolean refresh) {
        return md5("");
    }

    public static String md5(String string) {
        byte[] hash;
        try {
            // getBytes uses the platform default charset, so non-ASCII input hashes differently
            // across charsets.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < hash.length; i++) {
            // toHexString drops leading zeros, so a byte below 0x10 is padded: 0x0a becomes 0a,
            // keeping two digits per byte and 32 in all.
            if ((0xFF & hash[i]) < 0x10) {
                hex.append("0" + Integer.toHexString(0xFF & hash[i]));
            } else {
                hex.append(Integer.toHexString(0xFF & hash[i]));
            }
        }
        return hex.toString();
    }

    /**
     * Implemented by callers; onResult and onFailure carry the outcome and onComplete marks the
     * end of the request.
     */
    public interface RequestCallback {


        void onResult(String result);

        void onFailure(Exception e, int code);

        void onComplete();
    }
}
