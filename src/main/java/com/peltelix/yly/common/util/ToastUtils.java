/*
 * Shows toasts through one shared Toast object; the post methods hand the work to the main thread
 * through a main-looper Handler, while the show methods must already run there.
 */
package com.peltelix.yly.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    private static boolean forceCancel = false;
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void postShort(final CharSequence message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    public static void postLong(final CharSequence message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(message, Toast.LENGTH_LONG);
            }
        });
    }

    public static void showShort(CharSequence message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    private static void showToast(CharSequence message, int duration) {
        if (forceCancel) {
            cancelToast();
        }

        // The first call creates the toast; later calls update its text and duration and show it
        // again, so messages reuse one toast instead of creating new ones.
        if (toast == null) {
            toast = Toast.makeText(NetworkUtils.getContext(), message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }

        toast.show();
    }

    /**
     * Dropping the reference makes the next show build a fresh toast.
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
