/*
 * A PopupWindow whose content is always wrapped in a rounded white card with a grey border. show
 * measures the card, picks below or above the anchor, centres it horizontally on the anchor and
 * clamps it to the screen. setContentView is overridden so that callers' views go into the card
 * rather than replacing it.
 */
package com.peltelix.yly.common.cusview.PopUp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A small white card shown next to an anchor view; a touch outside closes it.
 */
public class PopUp extends PopupWindow {

    /**
     * Preferred sides for setPreferredDirection. When there is no room below, the card goes above.
     */
    private static final int DIRECTION_TOP = 1;
    private static final int DIRECTION_BOTTOM = 2;

    /**
     * The slide animation for setAnimStyle; any other value shows the card without one.
     */
    private static final int ANIM_SLIDE = 3;

    private final Context context;
    private final FrameLayout container;
    /**
     * Gap between anchor and card, in px.
     */
    private final int gap;
    private int direction = DIRECTION_BOTTOM;

    /**
     * @param gapDp distance between the anchor and the card, in dp
     */
    public PopUp(Context context, int gapDp) {
        super(context);
        this.context = context;
        // Converts dp to px with rounding: 8 dp at density 2.0 gives 16 px.
        this.gap = (int) (gapDp * context.getResources().getDisplayMetrics().density + 0.5f);
        container = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(1, Color.LTGRAY);
        // The corner radius is 6 dp, in px.
        background.setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
        container.setBackground(background);
        // This calls the superclass directly; the override below would add the card inside itself.
        super.setContentView(container);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set along with outside-touchable, so a touch outside dismisses
        // the window.
        setBackgroundDrawable(new GradientDrawable());
        setOutsideTouchable(true);
        // Focusable lets the popup take key events such as back.
        setFocusable(true);
    }

    /**
     * Gives params of the card's own type, for views the caller puts into it.
     */
    public ViewGroup.LayoutParams generateLayoutParam(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    /**
     * Puts the view into the card.
     */
    @Override
    public void setContentView(View contentView) {
        if (container == null) {
            // PopupWindow's own constructor calls this before the card exists.
            super.setContentView(contentView);
            return;
        }
        container.removeAllViews();
        if (contentView != null) {
            container.addView(contentView);
        }
    }

    public void setAnimStyle(int animStyle) {
        // Any value other than ANIM_SLIDE maps to 0, meaning no window animation.
        setAnimationStyle(animStyle == ANIM_SLIDE ? android.R.style.Animation_InputMethod : 0);
    }

    public void setPreferredDirection(int direction) {
        this.direction = direction;
    }

    public void show(View anchor) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // The card is measured against the screen size before showing, because its size is needed
        // to place it.
        container.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int width = container.getMeasuredWidth();
        int height = container.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorLeft = location[0];
        int anchorTop = location[1];
        int anchorBottom = anchorTop + anchor.getHeight();

        // Only a bottom preference falls back to the top; a top preference is kept even without
        // room above.
        int side = direction;
        // Example: screen height 1920, anchor bottom 1700, gap 20, card 300 gives 2020 > 1920, so
        // the card goes above at anchorTop - 320.
        if (side == DIRECTION_BOTTOM && anchorBottom + gap + height > screenHeight) {
            side = DIRECTION_TOP;
        }

        // Centred on the anchor, kept on screen.
        int x = anchorLeft + (anchor.getWidth() - width) / 2;
        // Clamping: screen 1080 wide, card 400, x 900 becomes 680; a card wider than the screen
        // starts at 0.
        x = Math.max(0, Math.min(x, screenWidth - width));
        int y = side == DIRECTION_TOP ? anchorTop - gap - height : anchorBottom + gap;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
