/*
 * Keeps one context in a static field. init must be called first; until then getContext returns
 * null.
 */
package com.peltelix.yly.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds the application context given by MyApplication; ToastUtils shows its toasts with it.
 */
public class NetworkUtils {
    private static Context context;

    public static void init(Context context) {
        // The application context is stored instead of the caller's, so an activity passed in is
        // not held for the life of the process.
        NetworkUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
