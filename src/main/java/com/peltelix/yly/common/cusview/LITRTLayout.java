/*
 * Inflates a fixed row layout into this view and reads the left icon and text from XML attributes.
 * On the right, the setters show either a text or an image loaded from a URL, never both. The
 * trailing arrow can be toggled.
 */
package com.peltelix.yly.common.cusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltelix.yly.R;

/**
 * 一行：左侧图标和文字，右侧文字或图片，末尾右箭头（默认显示）
 */
public class LITRTLayout extends RelativeLayout {

    private ImageView leftImg;
    private TextView leftText;
    private TextView rightText;
    private ImageView rightImg;
    private ImageView rightArrow;

    public LITRTLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views directly to this
        // RelativeLayout, so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_litrt, this);
        leftImg = (ImageView) findViewById(R.id.iv_left_litrt);
        leftText = (TextView) findViewById(R.id.tv_left_litrt);
        rightText = (TextView) findViewById(R.id.tv_right_litrt);
        rightImg = (ImageView) findViewById(R.id.iv_right_litrt);
        rightArrow = (ImageView) findViewById(R.id.iv_arrow_litrt);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LITRTLayout);
        // With no icon attribute, the left image is hidden instead of left empty.
        if (a.hasValue(R.styleable.LITRTLayout_litrt_leftImg)) {
            leftImg.setImageDrawable(a.getDrawable(R.styleable.LITRTLayout_litrt_leftImg));
        } else {
            leftImg.setVisibility(GONE);
        }
        // getString gives null when the attribute is absent, which leaves the text empty.
        leftText.setText(a.getString(R.styleable.LITRTLayout_litrt_leftText));
        // recycle returns the attribute array; it comes after all reads from it.
        a.recycle();
    }

    /**
     * Showing the text hides the right image, so only one of them is visible at a time.
     */
    public void setRightText(String text) {
        rightText.setVisibility(VISIBLE);
        rightImg.setVisibility(GONE);
        rightText.setText(text);
    }

    /**
     * The layout decides the arrow's starting visibility; this only overrides it.
     */
    public void setRightArrow(boolean show) {
        rightArrow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightImg(Context context, String url) {
        rightImg.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
        // Glide loads the URL in the background and binds the request to the given context's
        // lifecycle.
        Glide.with(context).load(url).into(rightImg);
    }
}
