/*
 * A TextView that can be checked, so a ListView in single-choice mode can mark it. A change in the
 * check flag triggers a drawable-state refresh. The added checked state picks the highlight colour
 * from the text colour list.
 */
package com.peltelix.yly.common.cusview.DropDownMenu.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * A row of a drop-down menu list, on white over the dimmed content. A ListView in single choice
 * mode checks it; the checked row's text is highlighted.
 */
public class FilterCheckedTextView extends TextView implements Checkable {
    /**
     * The single state set added to the view's drawable state while it is checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked;

    public FilterCheckedTextView(Context context) {
        super(context);
        setBackgroundColor(0xFFFFFFFF);
        // A ColorStateList takes the first matching set, so the checked entry comes first and the
        // empty set catches every other state.
        setTextColor(new ColorStateList(new int[][]{CHECKED_STATE_SET, new int[0]},
                new int[]{0xFF1E88E5, 0xFF333333}));
    }

    @Override
    public void setChecked(boolean checked) {
        // The state is refreshed only when the flag really changes.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the checked state can be merged into the returned array.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
