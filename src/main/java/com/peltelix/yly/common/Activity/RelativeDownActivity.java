/*
 * Screen with a title bar that has a back icon on the left, text from the "title" intent extra and
 * the app's main colour; initData loads nothing.
 */
package com.peltelix.yly.common.Activity;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class RelativeDownActivity extends BaseActivity {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_relativedown;
  }

  @Override
  protected void initView() {
    new TitleBuilder(this)
        .setLeftImage(R.drawable.ic_back)
        .setTitleText(getIntent().getStringExtra("title"))
        .setTitleColor(R.color.maincolor_sangel)
        .build();
  }

  @Override
  protected void initData() {

  }
}
