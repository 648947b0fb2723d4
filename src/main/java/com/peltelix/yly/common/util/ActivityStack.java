/*
 * Tracks activities in one lazily created shared list so that all of them can be finished at once;
 * owners must add and remove each activity, since nothing else prunes the list.
 */
package com.peltelix.yly.common.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private static ActivityStack instance;
    private List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity act) {
        activities.add(act);
    }

    public void removeActivity(Activity act) {
        activities.remove(act);
    }

    /**
     * Entries stay in the list after they are finished.
     */
    public void finishAll() {
        for (Activity act : activities) {
            if (act != null)
                act.finish();
        }
    }

    /**
     * The context argument is not used.
     */
    public void exitApp(Context context) {
        finishAll();
    }
}
