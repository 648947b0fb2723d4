/*
 * Shows the real-name certification page with fixed, already masked sample values: initView builds
 * a back-arrow title bar and binds the status text, three label/value rows and the update button,
 * and initData then puts them in a reviewed state.
 */
package com.peltelix.yly.Marrival.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.LITRTLayout;
import com.peltelix.yly.common.cusview.TitleBuilder;

/**
 * 认证页面
 */
public class CertificationActivity extends BaseActivity {

    /**
     * The intent carries no extras; everything on the page comes from initData.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CertificationActivity.class);
        context.startActivity(intent);
    }

    private TextView stateText;
    private LITRTLayout nameItem;
    private LITRTLayout idCardItem;
    private LITRTLayout addressItem;
    private Button updateButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setTitleText("实名认证").setMArrival().build();
        stateText = (TextView) findViewById(R.id.tv_state_certification);
        nameItem = (LITRTLayout) findViewById(R.id.litrt_name_certification);
        idCardItem = (LITRTLayout) findViewById(R.id.litrt_idcard_certification);
        addressItem = (LITRTLayout) findViewById(R.id.litrt_address_certification);
        updateButton = (Button) findViewById(R.id.btn_update_certification);
    }

    @Override
    protected void initData() {
        stateText.setText("已审核");
        // The reviewed state hides each row's right arrow and the update button, so nothing on the
        // page looks editable.
        nameItem.setRightArrow(false);
        idCardItem.setRightArrow(false);
        addressItem.setRightArrow(false);
        updateButton.setVisibility(View.GONE);

        // These are literal strings, already masked, not values read from any stored record.
        nameItem.setRightText("张*");
        idCardItem.setRightText("152301***********7");
        addressItem.setRightText("天津 天津市");
    }
}
