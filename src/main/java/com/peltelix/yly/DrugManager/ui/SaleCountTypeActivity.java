/*
 * Entry page for sales statistics that offers two ways to browse: by hospital or by product.
 * launch stores the title, app type and colour resource in the Intent, and initView reads them
 * back and wires the two rows. Each row forwards appType and themeColor to its target screen and
 * uses its own label as that screen's title.
 */
package com.peltelix.yly.DrugManager.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

/**
 * 销售统计
 */
public class SaleCountTypeActivity extends BaseActivity {
    private RelativeLayout hospitalLayout;          // 按医院
    private RelativeLayout productLayout;           // 按产品
    private TextView hospitalText;                  // 按医院文字
    private TextView productText;                   // 按产品文字
    private int appType;                            // 应用类型
    private int themeColor;                         // 主题背景颜色

    // 启动当前Activity
    public static void launch(Context currentContext, String title, int appType, int color) {
        Intent intent = new Intent(currentContext, SaleCountTypeActivity.class);
        intent.putExtra("title", title);            // 'title'参数，即Activity的Title
        intent.putExtra("apptype", appType);
        intent.putExtra("color", color);
        currentContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salecounttype;
    }

    @Override
    protected void initView() {
        // Both values default to 0 when the extra is missing. themeColor colours the title here,
        // and both are forwarded unchanged to the next screen.
        appType = getIntent().getIntExtra("apptype", 0);
        themeColor = getIntent().getIntExtra("color", 0);
        // 设置Activity的Title
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back).setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(themeColor)
                .build();
        // 获取控件
        hospitalLayout = (RelativeLayout) findViewById(R.id.rl_hospital_salecounttype);
        productLayout = (RelativeLayout) findViewById(R.id.rl_product_salecounttype);
        hospitalText = (TextView) findViewById(R.id.tv_hospital_salecounttype);
        productText = (TextView) findViewById(R.id.tv_product_salecounttype);
        // 各控件的点击事件实现
        // 按医院查询
        hospitalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label read from hospitalText becomes the next screen's title, so changing
                // that label text also changes the title of that screen.
                SaleCountHospitalActivity.start(SaleCountTypeActivity.this,
                        hospitalText.getText().toString(), appType, themeColor);
            }
        });
        // 按产品查询
        productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product screen follows the same pattern, and it then picks its fixed product
                // list from the forwarded appType.
                SaleCountProductActivity.launch(SaleCountTypeActivity.this,
                        productText.getText().toString(), appType, themeColor);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
