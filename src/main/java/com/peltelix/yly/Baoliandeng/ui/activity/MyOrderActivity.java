/*
 * Shows one list of orders inside a fragment container. The int "type" extra passed by start
 * selects both the title and the fragment: 1 for drug orders, 2 for consumables orders, 3 for gene
 * orders.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.peltelix.yly.Baoliandeng.ui.fragment.DrugOrderFragment;
import com.peltelix.yly.Baoliandeng.ui.fragment.GeneOrderFragment;
import com.peltelix.yly.Baoliandeng.ui.fragment.InsOrderFragment;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class MyOrderActivity extends BaseActivity {

    private int orderType;
    private FrameLayout fragmentContainer;
    private Fragment orderFragment;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void initView() {
        // A missing extra yields 0, which gets an empty title and matches none of the fragment
        // branches in initData.
        orderType = getIntent().getIntExtra("type", 0);
        new TitleBuilder(this).setTitleText(orderType == 1 ? "药品订单" :
                orderType == 2 ? "耗材订单" :
                orderType == 3 ? "基因订单" :
                        "")
                .setBaoliandeng().build();
        fragmentContainer = (FrameLayout) findViewById(R.id.fl_myorder);
    }

    @Override
    protected void initData() {
        // The type values must match those that MyOrderTypeActivity passes to start.
        if(orderType == 1) {
            orderFragment = DrugOrderFragment.newInstance();
        } else if(orderType == 2) {
            orderFragment = InsOrderFragment.newInstance();
        } else if(orderType == 3) {
            orderFragment = GeneOrderFragment.newInstance();
        }
        // The chosen fragment is added under the tag "order" in a single committed transaction.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_myorder, orderFragment, "order").commit();
    }

}
