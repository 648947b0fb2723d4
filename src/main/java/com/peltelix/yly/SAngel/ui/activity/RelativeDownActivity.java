/*
 * Shows its layout under a title bar with a back icon and a title taken from the launch intent's
 * title extra; it loads no data.
 */
package com.peltelix.yly.SAngel.ui.activity;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class RelativeDownActivity extends BaseActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relativedown_sangel;
    }

    @Override
    protected void initView() {
        TitleBuilder titleBuilder = new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"));
        titleBuilder.build();
    }

    /**
     * Nothing to load; the screen's content comes from the layout alone.
     */
    @Override
    protected void initData() {

    }
}
