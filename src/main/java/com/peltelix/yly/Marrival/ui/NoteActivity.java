/*
 * Shows a notes page whose title-bar text comes from the title extra that launch passes; the
 * content comes entirely from the layout, so initData has nothing to do.
 */
package com.peltelix.yly.Marrival.ui;

import android.content.Context;
import android.content.Intent;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

/**
 * 注意事项
 */
public class NoteActivity extends BaseActivity {

    public static void launch(Context context, String title) {
        Intent intent = new Intent(context, NoteActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initView() {
        // A launch without the extra gives a null title.
        new TitleBuilder(this).setTitleText(getIntent().getStringExtra("title")).setMArrival().build();
    }

    @Override
    protected void initData() {
    }
}
