/*
 * Progress bar that starts spinning on creation and stops when stop turns off indeterminate mode.
 */
package com.peltelix.yly.common.cusview.Loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A spinning wheel shown while something loads; stop ends the spinning.
 */
public class Loading extends ProgressBar {

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /**
     * After this, the bar shows its determinate progress in place of the spinner.
     */
    public void stop() {
        setIndeterminate(false);
    }
}
