/*
 * Lets the user choose between a sales summary and a sales detail view for one category. initView
 * stores the "type" extra and builds the title bar. initData wires two text views so a click
 * starts SaleTotalActivity or SaleDetailActivity with a fixed title and the same type, passing the
 * category through unchanged.
 */
package com.peltelix.yly.Marrival.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class TypeSelectActivity extends BaseActivity {

    /**
     * Category code from the "type" extra, 0 if absent. It is forwarded as-is to whichever screen
     * is opened.
     */
    private int type;

    public static void start(Context context, String title, int type) {
        Intent intent = new Intent(context, TypeSelectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_typeselect;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);

        new TitleBuilder(TypeSelectActivity.this)
                .setTitleText(getIntent().getStringExtra("title"))
                .setMArrival()
                .build();
    }

    @Override
    protected void initData() {
        // The listeners read the type field when clicked, which is after initView has stored it.
        findViewById(R.id.tv_total_typeselect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaleTotalActivity.start(TypeSelectActivity.this, "销售汇总", type);
            }
        });
        findViewById(R.id.tv_detail_typeselect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaleDetailActivity.start(TypeSelectActivity.this, "销售明细", type);
            }
        });
    }
}
