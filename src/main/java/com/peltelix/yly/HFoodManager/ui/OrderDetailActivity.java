/*
 * Displays one order taken from the launching Intent: a name/value list of its status, contact,
 * phone, address and times, followed by its product lines. initView reads the Order extra, sets
 * the title and builds both lists with empty data. onCreate then calls fillInfo after
 * super.onCreate to fill them, so fillInfo depends on the order and both adapters already
 * existing.
 */
package com.peltelix.yly.HFoodManager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.peltelix.yly.HFoodManager.adapter.OrderDetailAdapter;
import com.peltelix.yly.HFoodManager.bean.Order;
import com.peltelix.yly.R;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    private String tag = "OrderDetailActivity";

    private RecyclerView infoList;
    /**
     * fillInfo appends rows to this list and then calls notifyDataSetChanged. The rows appear only
     * if NameInfoAdapter reads this same list instance.
     */
    private List<NameInfoItem> infoItems;
    private NameInfoAdapter infoAdapter;

    private RecyclerView productList;
    private OrderDetailAdapter productAdapter;

    Order order;

    public static void launch(Context context, Order order){
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("bean", order);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void initView() {
        // Without a "bean" extra, order stays null and fillInfo fails on its first getter call.
        order = (Order)getIntent().getParcelableExtra("bean");

        infoItems = new ArrayList<NameInfoItem>();
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText("订单详情")
                .setTitleColor(R.color.maincolor_hfoodmanager)
                .build();
        infoList = (RecyclerView)findViewById(R.id.rv_orderdetail);
        infoAdapter = new NameInfoAdapter(this,infoItems);
        infoList.setAdapter(infoAdapter);
        infoList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        infoList.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        infoList.setNestedScrollingEnabled(false);

        productList = (RecyclerView)findViewById(R.id.rv_product_orderdetail);
        productAdapter = new OrderDetailAdapter(this,null);
        productList.setAdapter(productAdapter);
        productList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        productList.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        productList.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after initView has set order, infoItems and both adapters.
        fillInfo();
    }

    private void fillInfo(){
        // Always adds six rows. A seventh, the finish time, is added only when the status equals
        // the finished literal, so orders in a waiting status show six rows.
        infoItems.add(new NameInfoItem("订单状态",order.getStateStr()));
        infoItems.add(new NameInfoItem("联系人",order.getName()));
        infoItems.add(new NameInfoItem("联系电话",order.getPhone()));
        infoItems.add(new NameInfoItem("邮寄地址",order.getAddress()));
        infoItems.add(new NameInfoItem("下单时间",order.getPaytime()));
        infoItems.add(new NameInfoItem("发货时间",order.getPosttime()));
        if (order.getStateStr().equals("已完成")) {
            infoItems.add(new NameInfoItem("完成时间",order.getFinishtime()));
        }
        infoAdapter.notifyDataSetChanged();

        // Products go through setNewData, unlike the info rows, which are appended to the existing
        // list.
        productAdapter.setNewData(order.getProductList());
    }


}
