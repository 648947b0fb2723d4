/*
 * Asks the ActivityManager for all running services and looks for one whose class name matches.
 */
package com.peltelix.yly.common.util;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceUtils {

    /**
     * Whether a service of this app with the given class name is running.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches the full class name exactly, so a simple name such as "MyService" never
            // matches.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
