/*
 * Shows a screen whose title bar carries the text passed to start, with a back icon; initData adds
 * nothing else.
 */
package com.peltelix.yly.DrugManager.ui;

import android.content.Context;
import android.content.Intent;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

/**
 * 相关文档下载 界面
 */
public class RelativeDownActivity extends BaseActivity {

    /**
     * 启动本界面
     *
     * @param context
     * @param title   标题
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, RelativeDownActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relativedown_drugmanager;
    }

    @Override
    protected void initView() {
        // Unlike the other screens here, the title color is a fixed resource and not taken from
        // the Intent; a missing "title" extra gives a null title text.
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(R.color.maincolor_drugmanager)
                .build();

    }

    @Override
    protected void initData() {

    }
}
