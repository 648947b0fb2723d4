/*
 * Shows a screen whose only setup is a title bar with a back icon, the caller's title text and the
 * maincolor_marrival title color. initData does nothing.
 */
package com.peltelix.yly.Marrival.ui;

import android.content.Context;
import android.content.Intent;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class RelativeDownActivity extends BaseActivity {

    /**
     * The title travels in the "title" extra, and initView reads it back for the title bar.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, RelativeDownActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relativedown_marrival;
    }

    @Override
    protected void initView() {

        new TitleBuilder(RelativeDownActivity.this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(R.color.maincolor_marrival)
                .build();

    }

    @Override
    protected void initData() {

    }
}
