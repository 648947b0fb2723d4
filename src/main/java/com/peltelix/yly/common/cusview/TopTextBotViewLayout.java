/*
 * Tab-like RelativeLayout with a text label above two bottom bars, one shown when selected and one
 * when not. The text comes from the TTBV_TEXT attribute at inflation. setSelected(color) and
 * setSelectedFalse() switch the label colour and which bar is visible, and record the state that
 * isSelected() returns.
 */
package com.peltelix.yly.common.cusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelix.yly.R;

public class TopTextBotViewLayout extends RelativeLayout {

    private TextView tv_text;
    private View v_bot_selected;
    private View v_bot_unselected;
    private String text;

    /**
     * Changed only by setSelected and setSelectedFalse. initView sets no bar visibility, so the
     * layout's defaults decide the first look.
     */
    private boolean isSelected = false;

    public TopTextBotViewLayout(Context context) {
        this(context, null);
    }

    public TopTextBotViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_toptextbotview, this);
        tv_text = (TextView) view.findViewById(R.id.tv_text_toptextbotview);
        // The label starts in gray_font, the same colour setSelectedFalse restores.
        tv_text.setTextColor(getResources().getColor(R.color.gray_font));
        v_bot_selected = view.findViewById(R.id.v_bot_selected_toptextbotview);
        v_bot_unselected = view.findViewById(R.id.v_bot_unselected_toptextbotview);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopTextBotViewLayout);
        if (typedArray != null) {
            text = (String) typedArray.getText(R.styleable.TopTextBotViewLayout_TTBV_TEXT);
        }

        if (text != null) {
            tv_text.setText(text);
        }

        typedArray.recycle();
    }


    /**
     * color is a color resource id; it tints both the label text and the selected bar's
     * background.
     */
    public void setSelected(int color) {
        tv_text.setTextColor(getResources().getColor(color));
        v_bot_selected.setVisibility(VISIBLE);
        v_bot_selected.setBackgroundColor(getResources().getColor(color));
        v_bot_unselected.setVisibility(GONE);
        isSelected = true;
    }


    public void setSelectedFalse() {
        tv_text.setTextColor(getResources().getColor(R.color.gray_font));
        v_bot_selected.setVisibility(GONE);
        v_bot_unselected.setVisibility(VISIBLE);
        isSelected = false;
    }

    /**
     * Returns this layout's own flag, not the framework's selected state, which these methods
     * never set.
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
