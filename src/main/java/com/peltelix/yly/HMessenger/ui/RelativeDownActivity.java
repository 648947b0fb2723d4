/*
 * Shows a screen with only a title bar, whose text comes from the "title" extra and is drawn in
 * this module's main colour; initData does nothing.
 */
package com.peltelix.yly.HMessenger.ui;

import android.content.Context;
import android.content.Intent;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class RelativeDownActivity extends BaseActivity {

    /**
     * Callers should open this through start so the "title" extra is set; without it
     * getStringExtra returns null for the title.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, RelativeDownActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relativedown_hmessenger;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(R.color.maincolor_hmessenger)
                .build();
    }

    @Override
    protected void initData() {

    }
}
