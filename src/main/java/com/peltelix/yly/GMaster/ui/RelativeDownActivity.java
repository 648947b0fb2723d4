/*
 * Shows a screen whose title bar carries the "title" extra passed to start and the fixed main
 * color resource, with no further views bound and nothing loaded in initData.
 */
package com.peltelix.yly.GMaster.ui;

import android.content.Context;
import android.content.Intent;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class RelativeDownActivity extends BaseActivity {

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, RelativeDownActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relativedown_gmaster;
    }

    @Override
    protected void initView() {

        // Unlike the screens that take a color extra, the color here is always the main color
        // resource.
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                              .setTitleText(getIntent().getStringExtra("title"))
                              .setTitleColor(R.color.maincolor_gmaster)
                              .build();
    }

    @Override
    protected void initData() {

    }
}
