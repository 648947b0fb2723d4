/*
 * Inflates a row with a left title read from XML. Its right side shows either a text or a
 * Glide-loaded image, chosen by the last setter called. The arrow can be toggled and the right
 * text read back.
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
 * 一行：左侧标题，右侧文字或图片，可带右箭头
 */
public class LeftRightLayout extends RelativeLayout {

    private TextView leftText;
    private TextView rightText;
    private ImageView rightImg;
    private ImageView rightArrow;

    public LeftRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's views are attached to this RelativeLayout and looked up below by id.
        LayoutInflater.from(context).inflate(R.layout.view_leftright, this);
        leftText = (TextView) findViewById(R.id.tv_left_leftright);
        rightText = (TextView) findViewById(R.id.tv_right_leftright);
        rightImg = (ImageView) findViewById(R.id.iv_right_leftright);
        rightArrow = (ImageView) findViewById(R.id.iv_arrow_leftright);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeftRightLayout);
            leftText.setText(a.getString(R.styleable.LeftRightLayout_lrl_leftText));
            a.recycle();
        }
    }

    /**
     * Text and image are exclusive; setting the text hides the image.
     */
    public void setRightText(String text) {
        rightText.setVisibility(VISIBLE);
        rightImg.setVisibility(GONE);
        rightText.setText(text);
    }

    /**
     * Returns what the right text view holds, even while it is hidden behind an image.
     */
    public String getRightText() {
        return rightText.getText().toString();
    }

    public void setRightArrow(boolean show) {
        rightArrow.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Loads from a URL; the overload below loads a drawable resource id the same way.
     */
    public void setRightImg(String url, Context context) {
        showImg();
        Glide.with(context).load(url).into(rightImg);
    }

    public void setRightImg(int res, Context context) {
        showImg();
        Glide.with(context).load(res).into(rightImg);
    }

    /**
     * Shared by both image setters so the text is hidden whenever an image is shown.
     */
    private void showImg() {
        rightImg.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
    }
}
