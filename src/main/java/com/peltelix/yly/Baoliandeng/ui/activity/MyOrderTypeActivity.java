/*
 * Offers a menu of three order categories and opens MyOrderActivity with type 1, 2 or 3 for the
 * drug, consumables or gene entry. The screen title comes from the "title" extra given to start.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class MyOrderTypeActivity extends BaseActivity {

    private TextView drugOrderView;
    private TextView insOrderView;
    private TextView geneOrderView;

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, MyOrderTypeActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myordertype;
    }

    @Override
    protected void initView() {
        // If the activity is launched without start, the "title" extra is absent and the title
        // text is null.
        new TitleBuilder(this).setTitleText(getIntent().getStringExtra("title"))
                .setBaoliandeng().build();
        drugOrderView = (TextView) findViewById(R.id.tv_drug_myorder);
        insOrderView = (TextView) findViewById(R.id.tv_ins_myorder);
        geneOrderView = (TextView) findViewById(R.id.tv_gene_myorder);
    }

    @Override
    protected void initData() {
        // The numbers passed here are the type codes that MyOrderActivity maps to its title and
        // fragment. Both sides must change together.
        drugOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderActivity.start(MyOrderTypeActivity.this, 1);
            }
        });
        insOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderActivity.start(MyOrderTypeActivity.this, 2);
            }
        });
        geneOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderActivity.start(MyOrderTypeActivity.this, 3);
            }
        });
    }
}
