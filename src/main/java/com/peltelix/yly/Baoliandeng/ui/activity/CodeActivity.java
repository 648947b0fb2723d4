/*
 * Hosts a CodeFragment inside the fl_code frame under a fixed title. The fragment is created with
 * newInstance(false) in initView and attached by a transaction in initData, so initData depends on
 * initView having run first.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.peltelix.yly.Baoliandeng.ui.fragment.CodeFragment;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

/**
 * 病案编码界面
 */
public class CodeActivity extends BaseActivity {
    private String TAG = "CodeActivity";

    FrameLayout container;
    CodeFragment fragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, CodeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this)
                .setTitleText("病案编码")
                .setBaoliandeng()
                .build();
        container = (FrameLayout) findViewById(R.id.fl_code);

        // Only created here; it is not attached to the frame until initData runs.
        fragment = CodeFragment.newInstance(false);

    }

    @Override
    protected void initData() {
        // commit schedules the add rather than running it at once, so the fragment appears after
        // this call returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_code, fragment).commit();
    }
}
