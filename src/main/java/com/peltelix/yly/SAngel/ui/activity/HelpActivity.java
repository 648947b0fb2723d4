/*
 * Shows the help menu: initView sets the title bar and makes the video row open HelpVideoActivity,
 * and initData has nothing to load.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

/**
 * 使用帮助
 */
public class HelpActivity extends BaseActivity {

    /**
     * Puts no extras on the Intent; the screen needs none.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setLeftImage(R.drawable.ic_back).setTitleText("使用帮助").build();

        findViewById(R.id.ll_video_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string passed ("操作视频", operation video) is given to HelpVideoActivity.start
                // with this screen as the context.
                HelpVideoActivity.start(HelpActivity.this, "操作视频");
            }
        });

        findViewById(R.id.ll_text_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private String tag = "HelpActivity";

    @Override
    protected void initData() {

    }
}
