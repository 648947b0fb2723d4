/*
 * A text view limited to three lines until tapped. setText with a state array ties the view to the
 * adapter's per-position map: binding reads the row's state, and onClick flips it and writes it
 * back. Without that call, the state lives only in the view.
 */
package com.peltelix.yly.common.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

/**
 * A text shown collapsed to a few lines; a tap expands or collapses it. In a list the state of
 * each position is kept in a SparseBooleanArray owned by the adapter, so a recycled view shows
 * the state of the row it is bound to.
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;

    private SparseBooleanArray collapsedStates;
    private int position;
    private boolean collapsed = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setMaxLines(MAX_COLLAPSED_LINES);
    }

    /**
     * Call this from the adapter on every bind, so a recycled view takes the state of its new
     * position.
     */
    public void setText(String text, SparseBooleanArray collapsedStates, int position) {
        this.collapsedStates = collapsedStates;
        this.position = position;
        // A position with no entry counts as collapsed.
        collapsed = collapsedStates.get(position, true);
        // Integer.MAX_VALUE lifts the line limit entirely.
        setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        setText(text);
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        // Writing back means the row keeps its state after scrolling away and back.
        if (collapsedStates != null) {
            collapsedStates.put(position, collapsed);
        }
        setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
    }
}
