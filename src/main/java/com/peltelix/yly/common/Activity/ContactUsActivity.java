/*
 * Shows a contact page whose title text and title colour come from the extras set by start.
 * initView reads them and builds the title bar, and initData has nothing to load. Without start,
 * the colour is 0 and the title is null.
 */
package com.peltelix.yly.common.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class ContactUsActivity extends BaseActivity {

    private int themeColor;

    public static void start(Context context, String title, int color) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        intent.putExtra("color", color);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contactus;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        themeColor = getIntent().getIntExtra("color", 0);

        TitleBuilder builder = new TitleBuilder(this);
        builder.setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(themeColor)
                .build();
    }

    @Override
    protected void initData() {

    }
}
