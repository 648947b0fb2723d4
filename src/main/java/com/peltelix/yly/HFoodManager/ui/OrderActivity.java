/*
 * Shows orders filtered by four tabs: all, waiting to post, waiting to receive and finished. Every
 * tab click goes through selectTab, which clears all four highlights, highlights the chosen tab
 * and gives the adapter a freshly built list from the matching getter. Order data is built
 * locally: getFinishedOrders creates two orders from ProductProvider products, and the other two
 * status getters return empty lists. As a result, the all tab currently shows just the two
 * finished orders. Tapping an order opens OrderDetailActivity with that Order.
 */
package com.peltelix.yly.HFoodManager.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.HFoodManager.adapter.OrderAdapter;
import com.peltelix.yly.HFoodManager.bean.Order;
import com.peltelix.yly.HFoodManager.bean.OrderDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.HealthFoodProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity implements View.OnClickListener{

    /**
     * The tabs, in order, correspond to indexes 0 to 3 of currentTab.
     */
    private TopTextBotViewLayout allTab, waitPostTab, waitReceiveTab, finishTab;

    private RecyclerView orderList;
    private OrderAdapter orderAdapter;

    private String tag = "OrderActivity";

    /**
     * Tab index 0 to 3, set only by selectTab.
     */
    private int currentTab = 0;

    public static void launch(Context context, String title){
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        // The title comes from the "title" extra that launch puts on the Intent.
        new TitleBuilder(this)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(R.color.maincolor_hfoodmanager)
                .build();
        allTab = (TopTextBotViewLayout)findViewById(R.id.c_all_order);
        waitPostTab = (TopTextBotViewLayout)findViewById(R.id.c_waitpost_order);
        waitReceiveTab = (TopTextBotViewLayout)findViewById(R.id.c_waitreceive_order);
        finishTab = (TopTextBotViewLayout)findViewById(R.id.c_finish_order);

        orderList = (RecyclerView)findViewById(R.id.rv_order);
        orderAdapter = new OrderAdapter(null);
        orderList.setLayoutManager(new LinearLayoutManager(this));
        orderList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        orderList.setAdapter(orderAdapter);
    }


    @Override
    protected void initData() {
        allTab.setOnClickListener(this);
        waitPostTab.setOnClickListener(this);
        waitReceiveTab.setOnClickListener(this);
        finishTab.setOnClickListener(this);

        // This must follow the setOnClickListener calls. The simulated click goes to onClick,
        // which selects tab 0, so the screen opens with the all tab highlighted and populated.
        allTab.performClick();

        orderAdapter.setNewData(getAllOrders());
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which changes with the selected
                // tab, so the order opened is the one visible in that row.
                OrderDetailActivity.launch(OrderActivity.this, (Order) adapter.getData().get(position));
            }
        });

    }

    /**
     * Concatenates in a fixed order: waiting to post, waiting to receive, finished. Each getter
     * builds new objects, so no two calls share Order instances.
     */
    private List<Order> getAllOrders(){
        List<Order> allOrders = new ArrayList<Order>();
        allOrders.addAll(getWaitPostOrders());
        allOrders.addAll(getWaitReceiveOrders());
        allOrders.addAll(getFinishedOrders());
        return allOrders;
    }

    private List<Order> getWaitPostOrders(){
        List<Order> waitPostOrders = new ArrayList<Order>();
        return waitPostOrders;
    }

    private List<Order> getWaitReceiveOrders(){
        List<Order> waitReceiveOrders = new ArrayList<Order>();

        return waitReceiveOrders;
    }

    private List<Order> getFinishedOrders(){
        // New product objects are created on every call, so repeated tab switches rebuild
        // identical but separate orders.
        HealthFoodProduct cordyceps = ProductProvider.createCordycepsHealthFoodProduct();
        HealthFoodProduct honey = ProductProvider.createHoneyHealthFoodProduct();
        List<Order> finishedOrders = new ArrayList<Order>();

        List<OrderDetail> od1 = new ArrayList<OrderDetail>();
        // Each OrderDetail takes the product picture, the product name and a numeric string.
        OrderDetail orderDetail11 = new OrderDetail(cordyceps.getPic()
                , cordyceps.getName(), "4");
        OrderDetail orderDetail12 = new OrderDetail(honey.getPic()
                , honey.getName(),"5");
        od1.add(orderDetail11);
        od1.add(orderDetail12);

        // The status literal is the same one OrderDetailActivity tests against before adding its
        // extra time row.
        Order order1 = new Order("13403190",
                "已完成",
                "张*",
                Constants.phonePrefix131,
                "天津市**区***",
                "2018/04/27 12:00:00",
                "2018/05/01 12:00:00",
                "2018/05/03 12:00:00",
                od1);

        List<OrderDetail> od2 = new ArrayList<OrderDetail>();
        OrderDetail orderDetail21 = new OrderDetail(cordyceps.getPic()
                , cordyceps.getName(), "5");
        OrderDetail orderDetail22 = new OrderDetail(honey.getPic()
                , honey.getName(),"5");
        od2.add(orderDetail21);
        od2.add(orderDetail22);

        Order order2 = new Order("13400108",
                "已完成",
                "张*",
                Constants.phonePrefix131,
                "天津市**区***",
                "2018/04/27 12:00:00",
                "2018/05/01 12:00:00",
                "2018/05/03 12:00:00",
                od2);

        finishedOrders.add(order1);
        finishedOrders.add(order2);
        return finishedOrders;
    }

    @Override
    public void onClick(View view) {
        // Maps each tab's view ID to its index; clicks from any other view are ignored.
        switch (view.getId()){
            case R.id.c_all_order:
                selectTab(0);
                break;
            case R.id.c_waitpost_order:
                selectTab(1);
                break;
            case R.id.c_waitreceive_order:
                selectTab(2);
                break;
            case R.id.c_finish_order:
                selectTab(3);
                break;
            default:
                break;
        }
    }

    /**
     * Clears all highlights before setting one, so exactly one tab is highlighted for indexes 0 to
     * 3. Any other index leaves every tab unhighlighted and the list unchanged.
     */
    private void selectTab(int selectedTab){
        currentTab = selectedTab;
        allTab.setSelectedFalse();
        waitPostTab.setSelectedFalse();
        waitReceiveTab.setSelectedFalse();
        finishTab.setSelectedFalse();
        if (currentTab == 0) {
            // The highlight uses maincolor_sshop, unlike the title, which uses
            // maincolor_hfoodmanager.
            allTab.setSelected(R.color.maincolor_sshop);
            orderAdapter.setNewData(getAllOrders());
            orderList.setAdapter(orderAdapter);
        } else if (currentTab == 1){
            waitPostTab.setSelected(R.color.maincolor_sshop);
            orderAdapter.setNewData(getWaitPostOrders());
            orderList.setAdapter(orderAdapter);
        } else if (currentTab == 2) {
            waitReceiveTab.setSelected(R.color.maincolor_sshop);
            orderAdapter.setNewData(getWaitReceiveOrders());
            orderList.setAdapter(orderAdapter);
        } else if (currentTab == 3){
            finishTab.setSelected(R.color.maincolor_sshop);
            orderAdapter.setNewData(getFinishedOrders());
            orderList.setAdapter(orderAdapter);
        }
    }
}
