/*
 * Application singleton that, on start, stores itself in a static field, registers itself for
 * activity lifecycle callbacks, initializes NetworkUtils and configures the shared OkGo HTTP
 * client. The callbacks keep a count of activities that are started but not yet stopped.
 */
package com.peltelix.yly.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.peltelix.yly.common.util.NetworkUtils;

import java.util.logging.Level;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static MyApplication instance;
    private long pendingTimestamp = -2;
    public int activityCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        NetworkUtils.init(this);

        // Connect, read and write timeouts are each 10000 ms, and a failed request is retried
        // once; any exception during setup is printed and startup continues.
        try {
            OkGo.getInstance()
                    .setConnectTimeout(10000L)
                    .setReadTimeOut(10000L)
                    .setWriteTimeOut(10000L)

                    //配置重试次数
                    .setRetryCount(1);

            OkGo.getInstance().debug("OkGo", Level.SEVERE, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (0 != activityCount)
        {
            if (-2 == pendingTimestamp)
            {

            }
            pendingTimestamp = -1;
        }
        // The count rises on every start and falls on every stop, so it is 0 only when no activity
        // is started; for example, A starts (1), B starts (2), A stops (1).
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        if (0 != activityCount)
        {
            pendingTimestamp = -1;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
