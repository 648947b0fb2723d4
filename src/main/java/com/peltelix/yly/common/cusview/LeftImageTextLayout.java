/*
 * Inflates a row with an icon and a text, filling both from XML attributes. The arrow comes from
 * the layout alone.
 */
package com.peltelix.yly.common.cusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelix.yly.R;

/**
 * 一行：左侧图标和文字，右侧箭头
 */
public class LeftImageTextLayout extends RelativeLayout {

    public LeftImageTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_leftimagetext, this);
        ImageView img = (ImageView) findViewById(R.id.iv_img_leftimagetext);
        TextView text = (TextView) findViewById(R.id.tv_text_leftimagetext);
        // Without attributes, the inflated layout's defaults stay as they are.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeftImageTextLayout);
            // The icon is hidden when no drawable is given.
            if (a.hasValue(R.styleable.LeftImageTextLayout_lit_img)) {
                img.setImageDrawable(a.getDrawable(R.styleable.LeftImageTextLayout_lit_img));
            } else {
                img.setVisibility(GONE);
            }
            // A missing text attribute leaves the text empty, since getString returns null.
            text.setText(a.getString(R.styleable.LeftImageTextLayout_lit_text));
            a.recycle();
        }
    }
}
