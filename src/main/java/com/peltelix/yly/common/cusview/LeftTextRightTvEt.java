/*
 * Inflates a row with a left title whose right side is fixed once in the constructor by the
 * ltrte_edit attribute. In edit mode it shows an input field; otherwise it shows a text with an
 * arrow. The setter and getter then go to whichever view isEdit selected.
 */
package com.peltelix.yly.common.cusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelix.yly.R;

/**
 * 一行：左侧标题，右侧为输入框（ltrte_edit=true）或可点击的文字加箭头
 */
public class LeftTextRightTvEt extends RelativeLayout {

    private TextView rightText;
    private EditText rightEdit;
    /**
     * Read only in the constructor, so the mode cannot change after inflation.
     */
    private boolean isEdit;

    public LeftTextRightTvEt(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_lefttextrighttvet, this);
        TextView leftText = (TextView) findViewById(R.id.tv_left_ltrte);
        rightText = (TextView) findViewById(R.id.tv_right_ltrte);
        rightEdit = (EditText) findViewById(R.id.et_right_ltrte);
        ImageView arrow = (ImageView) findViewById(R.id.iv_arrow_ltrte);
        // Stays null when there are no attributes, which clears both hints.
        String hint = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeftTextRightTvEt);
            leftText.setText(a.getString(R.styleable.LeftTextRightTvEt_ltrte_leftText));
            hint = a.getString(R.styleable.LeftTextRightTvEt_ltrte_hint);
            // Defaults to false, so rows without the attribute show text and arrow.
            isEdit = a.getBoolean(R.styleable.LeftTextRightTvEt_ltrte_edit, false);
            a.recycle();
        }
        rightEdit.setVisibility(isEdit ? VISIBLE : GONE);
        rightText.setVisibility(isEdit ? GONE : VISIBLE);
        arrow.setVisibility(isEdit ? GONE : VISIBLE);
        rightEdit.setHint(hint);
        // The hint goes to both views, so it appears whichever mode is shown.
        rightText.setHint(hint);
    }

    public void setRightText(String text) {
        if (isEdit) {
            rightEdit.setText(text);
        } else {
            rightText.setText(text);
        }
    }

    public String getRightText() {
        // Surrounding spaces are trimmed, so input of only spaces reads as "".
        return (isEdit ? rightEdit.getText() : rightText.getText()).toString().trim();
    }

    /**
     * Only affects the input field; in text mode it has no visible effect.
     */
    public void setEditTextEnabled(boolean enabled) {
        rightEdit.setEnabled(enabled);
    }
}
