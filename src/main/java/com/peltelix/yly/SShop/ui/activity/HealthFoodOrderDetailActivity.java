/*
 * Shows one health food order passed in the launching intent: receiver, phone, address, totals,
 * state, order number, times and the line items in a nested RecyclerView. start stores the order
 * as a Parcelable extra under "bean", initView reads it back and binds the views, and initData
 * fills them, so initView must run first. Which time rows appear, and whether the confirm-receipt
 * button appears, depend on the exact state text. Confirming only shows a toast and closes the
 * page.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.SShop.adapter.HealthFoodOrderItemAdapter;
import com.peltelix.yly.SShop.bean.HealthFoodOrder;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

/**
 * 健康食品 订单详情 页面
 */

public class HealthFoodOrderDetailActivity extends BaseActivity{

    TextView nameView,addressView,phoneView,priceView,stateView,orderNoView;
    TextView payTimeView,postTimeView,finishTimeView;
    TextView needPriceView,totalView,needStateView;
    RecyclerView itemsView;

    HealthFoodOrderItemAdapter itemAdapter;

    Button confirmButton;

    HealthFoodOrder order;

    /**
     * The order travels as a Parcelable extra, and the key "bean" must match the one read in
     * initView.
     */
    public static void start(Context context,HealthFoodOrder order)
    {
        Intent intent=new Intent(context,HealthFoodOrderDetailActivity.class);
        intent.putExtra("bean",order);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_healthfoodorderdetail;
    }

    @Override
    protected void initView() {
        // Read before anything else. A launch without the extra leaves order null, and initData
        // dereferences it immediately.
        order= getIntent().getParcelableExtra("bean");

        TitleBuilder titleBuilder=new TitleBuilder(this).setTitleText("订单详情")
                .setTitleColor(R.color.maincolor_sshop);

        titleBuilder.build();

        nameView= (TextView) findViewById(R.id.tv_name_healthfoodorderdetail);
        addressView= (TextView) findViewById(R.id.tv_address_healthfoodorderdetail);
        phoneView= (TextView) findViewById(R.id.tv_phone_healthfoodorderdetail);
        priceView= (TextView) findViewById(R.id.tv_price_healthfoodorderdetail);
        stateView= (TextView) findViewById(R.id.tv_state_healthfoodorderdetail);
        orderNoView= (TextView) findViewById(R.id.tv_num_healthfoodorderdetail);

        payTimeView= (TextView) findViewById(R.id.tv_paytime_healthfoodorderdetail);
        postTimeView= (TextView) findViewById(R.id.tv_posttime_healthfoodorderdetail);
        finishTimeView= (TextView) findViewById(R.id.tv_finishtime_healthfoodorderdetail);

        needPriceView= (TextView) findViewById(R.id.tv_needprice_healthfoodorderdetail);
        totalView= (TextView) findViewById(R.id.tv_needprice_healthfoodorderdetail);
        needStateView= (TextView) findViewById(R.id.tv_needstate_healthfoodorderdetail);

        itemsView= (RecyclerView) findViewById(R.id.rv_healthfoodorderdetail);
        // Starts with no data; initData fills it with the order's line items.
        itemAdapter=new HealthFoodOrderItemAdapter(this,null,0);
        itemsView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        itemsView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so this list does not handle scroll gestures on its own.
        itemsView.setNestedScrollingEnabled(false);
        itemsView.setAdapter(itemAdapter);

        confirmButton= (Button) findViewById(R.id.btn_confirmreceive_healthfoodorderdetail);
    }

    @Override
    protected void initData() {
        itemAdapter.setNewData(order.getList());
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("确认收货成功");
                finish();
            }
        });

        // Each label is a fixed prefix plus the raw field, so a null field appears as the text
        // null.
        nameView.setText("收货人："+order.getName());
        phoneView.setText("联系电话："+order.getPhone());
        addressView.setText("收货地址："+order.getAddress());
        priceView.setText("实付总额：￥"+order.getTotal());
        stateView.setText("订单状态："+order.getStateStr());
        orderNoView.setText("订单编号："+order.getNo());
        needPriceView.setText("￥："+order.getTotal());
        payTimeView.setText("下单时间："+order.getPaytime());
        postTimeView.setText("发货时间："+order.getPosttime());
        finishTimeView.setText("完成时间："+order.getFinishtime());
        needStateView.setText("（"+order.getStateStr()+"）");

        // Both time rows are hidden first, then shown by state. Waiting to receive shows the post
        // time, finished shows the post and finish times, and any other state keeps both hidden.
        // The waiting-to-post order never sets a post time, and that row stays hidden.
        postTimeView.setVisibility(View.GONE);
        finishTimeView.setVisibility(View.GONE);
        if(order.getStateStr().equals("待收货"))
            postTimeView.setVisibility(View.VISIBLE);
        else if(order.getStateStr().equals("已完成"))
        {
            postTimeView.setVisibility(View.VISIBLE);
            finishTimeView.setVisibility(View.VISIBLE);
        }

        // The confirm button appears only when the state is waiting to receive.
        if(order.getStateStr().equals("待收货"))
        {
            confirmButton.setVisibility(View.VISIBLE);
        }else {
            confirmButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this page when an activity started with request code 0 returns RESULT_OK. Any
        // other code or result is ignored.
        if(requestCode==0)
        {
            if(resultCode== Activity.RESULT_OK)
            {
                finish();
            }
        }
    }
}
