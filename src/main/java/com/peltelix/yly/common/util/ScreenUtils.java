/*
 * Static helpers that read display metrics; getScreenWidth needs no context because it asks the
 * system resources.
 */
package com.peltelix.yly.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public class ScreenUtils {

    /**
     * Paints the view in the theme colour; color is a colour resource id.
     */
    public static void applyViewParams(Context context, View view, int color) {
        view.setBackgroundColor(context.getResources().getColor(color));
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Width at index 0, height at index 1, in pixels.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Both values follow the current orientation, so they swap when the device turns.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
