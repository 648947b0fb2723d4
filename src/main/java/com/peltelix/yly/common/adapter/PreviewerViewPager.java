/*
 * A ViewPager whose swiping only works after setSwipeEnabled(true) is called during a gesture,
 * because every new ACTION_DOWN turns swiping off again. Move events reach the pager's own
 * intercept logic only while swiping is on. An inner listener records the scroll state so that a
 * drag or settle already under way is left to the pager.
 */
package com.peltelix.yly.common.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PreviewerViewPager extends ViewPager {
    private boolean swipeEnabled = false;
    private boolean pendingTouchReset = false;

    private int scrollState = SCROLL_STATE_IDLE;

    public PreviewerViewPager(Context context) {
        this(context, null);
    }

    public PreviewerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new ScrollStateListener());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollState != SCROLL_STATE_IDLE) {
            return super.onInterceptTouchEvent(ev);
        }
        if (pendingTouchReset) {
            // feed a synthetic ACTION_DOWN so the pager starts tracking from the current position
            int action = ev.getAction();
            ev.setAction(MotionEvent.ACTION_DOWN);
            super.onInterceptTouchEvent(ev);
            // Restoring the original action leaves the event unchanged for the children that
            // receive it next.
            ev.setAction(action);
            pendingTouchReset = false;
        }
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            swipeEnabled = false;
        }
        // With swiping off, a move skips super and the method returns false, so the children keep
        // the gesture. With swiping on, the pager intercepts only when super decides to.
        boolean handled = action != MotionEvent.ACTION_MOVE || swipeEnabled;
        handled = handled && super.onInterceptTouchEvent(ev);
        return swipeEnabled && handled;
    }

    public void setSwipeEnabled(boolean enabled) {
        if (!swipeEnabled && enabled) {
            pendingTouchReset = true;
        }
        swipeEnabled = enabled;
    }

    private class ScrollStateListener extends SimpleOnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }
    }
}
