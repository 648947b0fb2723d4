/*
 * Shows the health food order list as four filter tabs (all, waiting to post, waiting to receive,
 * finished) above a swipe-refresh RecyclerView. initView builds the views and an adapter that
 * holds no data yet. initData wires the tab buttons, clicks the all tab to load the combined list,
 * and registers listeners that open HealthFoodOrderDetailActivity for the tapped order. Each tab
 * click goes through onClick to selectTab, which records the tab index, clears all four buttons,
 * highlights one, and reloads the shared adapter with that state mode and a newly built list.
 * Three builder methods create the order lists in memory, and the all list joins them.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.adapter.HealthFoodOrderAdapter;
import com.peltelix.yly.SShop.adapter.HealthFoodOrderItemAdapter;
import com.peltelix.yly.SShop.bean.HealthFoodOrder;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.HealthFoodProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单 页面
 */

public class HealthFoodOrderActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Filter tabs, which onClick maps to indices 0 (all), 1 (waiting to post), 2 (waiting to
     * receive) and 3 (finished).
     */
    private TopTextBotViewLayout allButton,waitPostButton,waitReceiveButton,finishButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * One adapter serves every tab; selectTab swaps its data and state mode instead of creating a
     * new adapter.
     */
    private HealthFoodOrderAdapter orderAdapter;

    /**
     * Index of the active tab, 0 to 3, written only by selectTab.
     */
    private int selectedTab=0;//tab选中

    /**
     * Launches the list with a plain intent and no extras, since the orders are built inside this
     * activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HealthFoodOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_healthfoodorder;
    }

    @Override
    protected void initView() {
        TitleBuilder titleBuilder = new TitleBuilder(this).setTitleText("健康食品订单")
                .setTitleColor(R.color.maincolor_hfoodmanager);
        titleBuilder.build();


        allButton= (TopTextBotViewLayout) findViewById(R.id.c_all_healthfoodorder);
        waitPostButton= (TopTextBotViewLayout) findViewById(R.id.c_waitpost_healthfoodorder);
        waitReceiveButton= (TopTextBotViewLayout) findViewById(R.id.c_waitreceive_healthfoodorder);
        finishButton= (TopTextBotViewLayout) findViewById(R.id.c_finish_healthfoodorder);


        refreshLayout= (SwipeRefreshLayout) findViewById(R.id.srl_healthfoodorder);
        //设置旋转圈圈颜色
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_sshop),
                getResources().getColor(R.color.maincolor_sshop));
        refreshLayout.setOnRefreshListener(this);

        recyclerView= (RecyclerView) findViewById(R.id.rv_healthfoodorder);

        // Created with no data and mode 0; its rows come from the setNewData calls in initData and
        // selectTab.
        orderAdapter =new HealthFoodOrderAdapter(this,null,0);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(orderAdapter);
    }

    @Override
    protected void initData() {
        allButton.setOnClickListener(this);
        waitPostButton.setOnClickListener(this);
        waitReceiveButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        // Goes through onClick to selectTab(0), which highlights the all tab, sets state mode 0
        // and loads the combined list. The listeners set just above must already be in place, or
        // this click does nothing.
        allButton.performClick();

        //初始数据
        orderAdapter.setNewData(getAllOrders());
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter's data holds HealthFoodOrder objects, so the item at the
                // tapped position is cast and passed to the detail page.
                HealthFoodOrderDetailActivity.start(HealthFoodOrderActivity.this, (HealthFoodOrder) adapter.getData().get(position));
            }
        });

        //整条列表点击
        orderAdapter.setItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter given here is cast to HealthFoodOrderItemAdapter, and its
                // getParentPosition result is used as the index into orderAdapter's orders. The
                // order that opens is therefore chosen by that index, not by the product position.
                HealthFoodOrderDetailActivity.start(HealthFoodOrderActivity.this, orderAdapter.getData().get(((HealthFoodOrderItemAdapter) adapter).getParentPosition()));
            }
        });

        // Handles child-view clicks from order rows. Only the confirm-receipt view is matched, and
        // it shows a toast without changing any order or the list.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId())
                {
                    case R.id.tv_confirmreceive_healthfoodorder:
                        showToast("确认收货成功");
                        break;
                }
            }
        });
    }

    private List<HealthFoodOrder> getAllOrders()
    {
        // Joins the three state lists in the order waiting to post, waiting to receive, finished.
        // Each builder makes new objects on every call, so with one order per builder the result
        // holds three orders.
        List<HealthFoodOrder> list=new ArrayList<>();
        list.addAll(getWaitPostOrders());
        list.addAll(getWaitReceiveOrders());
        list.addAll(getFinishedOrders());

        return list;
    }

    /**
     * 测试 待邮寄订单
     * @return
     */
    private List<HealthFoodOrder> getWaitPostOrders()
    {
        HealthFoodProduct cordyProduct=ProductProvider.createCordycepsHealthFoodProduct();
        HealthFoodProduct honeyProduct=ProductProvider.createHoneyHealthFoodProduct();
        List<HealthFoodOrder> list=new ArrayList<>();

        // Builds one order with two line items, 5 of the cordyceps product and 4 of the honey
        // product. Each item copies name, function, price, picture and unit from its product.
        HealthFoodOrder order=new HealthFoodOrder();
        List<HealthFoodOrder.HealthFoodOrderBean> orderBeanList=new ArrayList<>();
        HealthFoodOrder.HealthFoodOrderBean bean1=new HealthFoodOrder.HealthFoodOrderBean();
        HealthFoodOrder.HealthFoodOrderBean bean2=new HealthFoodOrder.HealthFoodOrderBean();

        bean1.setName(cordyProduct.getName());
        bean1.setCount(5);
        bean1.setFunction(cordyProduct.getFunction());
        bean1.setPrice(cordyProduct.getPrice());
        bean1.setPic(cordyProduct.getPic());
        bean1.setUnit(cordyProduct.getUnit());

        bean2.setName(honeyProduct.getName());
        bean2.setCount(4);
        bean2.setFunction(honeyProduct.getFunction());
        bean2.setPrice(honeyProduct.getPrice());
        bean2.setPic(honeyProduct.getPic());
        bean2.setUnit(honeyProduct.getUnit());

        orderBeanList.add(bean1);
        orderBeanList.add(bean2);

        order.setName("张*");
        order.setNo("13403190");
        order.setPhone(Constants.phonePrefix132);
        order.setAddress("天津市**区***");
        // The detail page compares this state text against fixed literals to decide which time
        // rows and whether the confirm button to show, so it must match them exactly.
        order.setStateStr("待邮寄");
        order.setPaytime("2018/4/27 12:00:00");

        // The total is a preset string and is not computed from the item prices and counts.
        order.setTotal("1068");
        order.setList(orderBeanList);

        list.add(order);

        return list;
    }

    /**
     * 测试 待收货订单
     * @return
     */
    private List<HealthFoodOrder> getWaitReceiveOrders()
    {
        HealthFoodProduct cordyProduct=ProductProvider.createCordycepsHealthFoodProduct();
        HealthFoodProduct honeyProduct=ProductProvider.createHoneyHealthFoodProduct();
        List<HealthFoodOrder> list=new ArrayList<>();

        // Builds one order with a single line of 5 cordyceps items. It sets a post time as well as
        // a pay time, and the detail page shows the post time for this state.
        HealthFoodOrder order=new HealthFoodOrder();
        List<HealthFoodOrder.HealthFoodOrderBean> orderBeanList=new ArrayList<>();
        HealthFoodOrder.HealthFoodOrderBean bean1=new HealthFoodOrder.HealthFoodOrderBean();
        HealthFoodOrder.HealthFoodOrderBean bean2=new HealthFoodOrder.HealthFoodOrderBean();

        bean1.setName(cordyProduct.getName());
        bean1.setCount(5);
        bean1.setFunction(cordyProduct.getFunction());
        bean1.setPrice(cordyProduct.getPrice());
        bean1.setUnit(cordyProduct.getUnit());
        bean1.setPic(cordyProduct.getPic());

        orderBeanList.add(bean1);

        order.setName("张*");
        order.setNo("13400108");
        // Must equal the literal the detail page checks before it shows the post time and the
        // confirm-receipt button.
        order.setStateStr("待收货");
        order.setTotal("600");
        order.setPaytime("2018/4/27 12:00:00");
        order.setPosttime("2018/5/1 12:00:00");
        order.setPhone(Constants.phonePrefix132);
        order.setAddress("天津市**区***");

        order.setList(orderBeanList);
        list.add(order);

        return list;
    }

    /**
     * 测试 已完成订单
     * @return
     */
    private List<HealthFoodOrder> getFinishedOrders()
    {
        HealthFoodProduct cordyProduct=ProductProvider.createCordycepsHealthFoodProduct();
        HealthFoodProduct honeyProduct=ProductProvider.createHoneyHealthFoodProduct();
        List<HealthFoodOrder> list=new ArrayList<>();

        // Builds one order with a single line of 4 honey items and pay, post and finish times all
        // set. The detail page shows both the post and finish rows for this state.
        HealthFoodOrder order=new HealthFoodOrder();
        List<HealthFoodOrder.HealthFoodOrderBean> orderBeanList=new ArrayList<>();
        HealthFoodOrder.HealthFoodOrderBean bean1=new HealthFoodOrder.HealthFoodOrderBean();

        bean1.setName(honeyProduct.getName());
        bean1.setCount(4);
        bean1.setFunction(honeyProduct.getFunction());
        bean1.setPrice(honeyProduct.getPrice());
        bean1.setPic(honeyProduct.getPic());
        bean1.setUnit(honeyProduct.getUnit());

        orderBeanList.add(bean1);

        order.setName("张*");
        order.setNo("13400101");
        order.setStateStr("已完成");
        order.setPhone(Constants.phonePrefix132);
        order.setPaytime("2018/4/27 12:00:00");
        order.setPosttime("2018/5/1 12:00:00");
        order.setFinishtime("2018/5/3 12:00:00");
        order.setAddress("天津市**区***");

        order.setTotal("468");
        order.setList(orderBeanList);

        list.add(order);

        return list;
    }

    @Override
    public void onClick(View v) {
        // Maps each tab button id to its index. The cases are not in index order, so the mapping
        // depends on the id, not on the case position.
        switch (v.getId())
        {
            case R.id.c_all_healthfoodorder:
                selectTab(0);
                break;
            case R.id.c_finish_healthfoodorder:
                selectTab(3);
                break;
            case R.id.c_waitpost_healthfoodorder:
                selectTab(1);
                break;
            case R.id.c_waitreceive_healthfoodorder:
                selectTab(2);
                break;
            default:
                break;
        }
    }

    /**
     *
     * @param position position=0,全部；position=1,待邮寄；position=2,待收货；position=3,已完成
     */
    private void selectTab(int position)
    {
        // Every tab is cleared before one is highlighted, so only the chosen tab stays
        // highlighted. An index outside 0 to 3 leaves all four tabs cleared and the adapter
        // untouched.
        selectedTab=position;

        allButton.setSelectedFalse();
        waitPostButton.setSelectedFalse();
        waitReceiveButton.setSelectedFalse();
        finishButton.setSelectedFalse();

        if(selectedTab==0)
        {
            allButton.setSelected(R.color.maincolor_sshop);

            // Mode and data are replaced together so the rows match the tab, and setAdapter then
            // attaches the same adapter instance again.
            orderAdapter.setStateMode(0);
            orderAdapter.setNewData(getAllOrders());
            recyclerView.setAdapter(orderAdapter);
        }else if(selectedTab==1)
        {
            waitPostButton.setSelected(R.color.maincolor_sshop);

            orderAdapter.setStateMode(1);
            orderAdapter.setNewData(getWaitPostOrders());
            recyclerView.setAdapter(orderAdapter);
        }else if(selectedTab==2)
        {
            waitReceiveButton.setSelected(R.color.maincolor_sshop);

            orderAdapter.setStateMode(2);
            orderAdapter.setNewData(getWaitReceiveOrders());
            recyclerView.setAdapter(orderAdapter);
        }else if(selectedTab==3)
        {
            finishButton.setSelected(R.color.maincolor_sshop);

            orderAdapter.setStateMode(3);
            orderAdapter.setNewData(getFinishedOrders());
            recyclerView.setAdapter(orderAdapter);
        }
    }

    @Override
    public void onRefresh() {
        //TODO 如果使用刷新控件
        refreshLayout.setRefreshing(false);
    }
}
