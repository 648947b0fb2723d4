/*
 * Converts dp to px by the screen density, adding 0.5 before truncating: 50 dp at density 2.0
 * gives 100 px.
 */
package com.peltelix.yly.common.cusview.DropDownMenu.util;

import android.content.Context;

public class UIUtil {

    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
