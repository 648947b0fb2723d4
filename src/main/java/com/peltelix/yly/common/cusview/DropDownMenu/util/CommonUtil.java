/*
 * Static helpers for the drop-down menu. One tells whether a click follows the previous one too
 * closely; the other checks a collection for null or empty.
 */
package com.peltelix.yly.common.cusview.DropDownMenu.util;

import java.util.Collection;

public class CommonUtil {
    /**
     * Time of the last call, shared by every caller; it starts at 0.
     */
    private static long lastClickTime;

    /**
     * True for a click within 500 ms of the one before it.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long delta = time - lastClickTime;
        // Every call stores its time, so in a run of taps each under 500 ms apart, all but the
        // first count as fast.
        lastClickTime = time;
        // The first call gives a huge delta and returns false; a clock set backwards gives a
        // negative delta, which also returns false.
        return delta >= 0 && delta < 500;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
