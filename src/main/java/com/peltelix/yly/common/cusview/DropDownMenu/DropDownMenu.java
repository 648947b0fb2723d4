/*
 * Takes the single child inflated from the layout as the content and rebuilds itself as a
 * fixed-height tab bar over a frame. The frame holds that content and, above it, a dimmed
 * container for the panels. setMenuAdapter must run after inflation, because that is when the tab
 * bar and container exist. It creates one tab and one hidden panel per menu index and keeps the
 * two aligned by child index. onClick and close then switch visibility and tab colour around the
 * single openPosition.
 */
package com.peltelix.yly.common.cusview.DropDownMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelix.yly.common.cusview.DropDownMenu.adapter.MenuAdapter;
import com.peltelix.yly.common.cusview.DropDownMenu.util.UIUtil;

/**
 * Filter bar over a content view. The layout gives the content as this view's only child; the
 * menu puts a row of tabs above it. A tab opens its panel (from the MenuAdapter) over the
 * content on a dimmed background; the same tab, the background or close() shuts it.
 */
public class DropDownMenu extends LinearLayout implements View.OnClickListener {
    /**
     * Tab text colour when closed; COLOR_OPEN marks the tab whose panel is showing.
     */
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_OPEN = 0xFF1E88E5;

    private LinearLayout tabBar;
    private FrameLayout panelContainer;
    // Index of the open panel, -1 when closed.
    private int openPosition = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content child is read before removeAllViews detaches it; any further children from
        // the layout are dropped.
        View contentView = getChildAt(0);
        removeAllViews();

        tabBar = new LinearLayout(getContext());
        tabBar.setOrientation(HORIZONTAL);
        // The tab bar is 50 dp high, converted to px for this screen.
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.dp(getContext(), 50)));

        // The panels lie over the content in one frame.
        FrameLayout frame = new FrameLayout(getContext());
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (contentView != null) {
            // -1 is MATCH_PARENT, so the content fills the frame under the panels.
            frame.addView(contentView, new FrameLayout.LayoutParams(-1, -1));
        }
        // Added after the content, so it draws on top and takes touches there; its
        // half-transparent black dims the content, and its own click listener closes the menu.
        panelContainer = new FrameLayout(getContext());
        panelContainer.setBackgroundColor(0x80000000);
        panelContainer.setVisibility(GONE);
        panelContainer.setOnClickListener(this);
        frame.addView(panelContainer, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * Rebuilds all tabs and panels from the adapter, replacing any from an earlier call.
     */
    public void setMenuAdapter(MenuAdapter adapter) {
        tabBar.removeAllViews();
        panelContainer.removeAllViews();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setTextColor(COLOR_TEXT);
            tab.setGravity(Gravity.CENTER);
            // The tag is the menu index that onClick reads to find the matching panel.
            tab.setTag(i);
            tab.setOnClickListener(this);
            // Width 0 with weight 1 makes all tabs share the bar's width equally.
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

            View panel = adapter.getView(i, panelContainer);
            // A missing panel, or one already attached elsewhere, is swapped for an empty View, so
            // addView cannot fail and child i still belongs to menu i.
            if (panel == null || panel.getParent() != null) {
                panel = new View(getContext());
            }
            // -2 is WRAP_CONTENT; the adapter's bottom margin keeps that much of the dimmed area
            // free under the panel.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
            params.bottomMargin = adapter.getBottomMargin(i);
            panel.setVisibility(GONE);
            // Panels keep their menu index as child index.
            panelContainer.addView(panel, i, params);
        }
    }

    public void setPositionIndicatorText(int position, String text) {
        ((TextView) tabBar.getChildAt(position)).setText(text);
    }

    /**
     * Does nothing when no panel is open.
     */
    public void close() {
        if (openPosition == -1) {
            return;
        }
        panelContainer.getChildAt(openPosition).setVisibility(GONE);
        ((TextView) tabBar.getChildAt(openPosition)).setTextColor(COLOR_TEXT);
        panelContainer.setVisibility(GONE);
        openPosition = -1;
    }

    @Override
    public void onClick(View v) {
        if (v == panelContainer) {
            close();
            return;
        }
        // Only tabs carry an Integer tag; panel clicks reach this method only through the
        // container branch above.
        int position = (Integer) v.getTag();
        // Tapping the open tab only closes it. Tapping another tab closes the current one, then
        // opens the new one: with 1 open, tapping 2 hides panel 1 and shows panel 2.
        boolean wasOpen = position == openPosition;
        close();
        if (!wasOpen) {
            openPosition = position;
            panelContainer.getChildAt(position).setVisibility(VISIBLE);
            ((TextView) v).setTextColor(COLOR_OPEN);
            panelContainer.setVisibility(VISIBLE);
        }
    }
}
