package com.peltelix.yly.common.cusview.Loading;

import android.content.Context;
import android.graphics.drawable.Animatable;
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
     * The default wheel style is indeterminate-only and ignores setIndeterminate(false), so the
     * wheel's animated drawable is stopped instead.
     */
    public void stop() {
        if (getIndeterminateDrawable() instanceof Animatable) {
            ((Animatable) getIndeterminateDrawable()).stop();
        }
    }
}
