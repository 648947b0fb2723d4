/*
 * Shows a title bar with the caller's title over the activity_relativedown_insmanager layout;
 * initData adds no behaviour.
 */
package com.peltelix.yly.InsManager.ui;

import android.content.Context;
import android.content.Intent;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class RelativeDownActivity extends BaseActivity {

    /**
     * Only the title is passed in; initView fixes the title colour to the module's main colour.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, RelativeDownActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relativedown_insmanager;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(R.color.maincolor_insmanager)
                .build();

    }

    @Override
    protected void initData() {

    }


}
