/*
 * Lists sample self-operated product orders under four tabs: all, awaiting delivery, awaiting
 * pickup and completed. Each build method creates fresh SelfProductOrder objects in memory from
 * ProductProvider sample products, and buildAllOrders concatenates them. selectTab is the one path
 * that switches tabs: it clears all highlights, highlights the chosen tab, sets the shared
 * adapter's list type and replaces its data. Tapping an order row, or any product row nested
 * inside it, opens the order detail screen for that order. The confirm and evaluate buttons act on
 * the order at the tapped position.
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
import com.peltelix.yly.SShop.adapter.SelfProductOrderAdapter;
import com.peltelix.yly.SShop.adapter.SelfProductOrderItemAdapter;
import com.peltelix.yly.SShop.bean.SelfProduct;
import com.peltelix.yly.SShop.bean.SelfProductOrder;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class SelfProductOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private TopTextBotViewLayout allTab, waitPostTab, waitSelfTab, finishTab;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SelfProductOrderAdapter adapter;

    /**
     * Holds 0 to 3, following onClick: 0 all, 1 awaiting delivery, 2 awaiting pickup, 3 completed.
     * The same number is passed to the adapter as its list type.
     */
    private int tabIndex = 0;

    public static void start(Context context) {
        Intent it = new Intent(context, SelfProductOrderActivity.class);
        context.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selfproductorder;
    }

    @Override
    protected void initView() {
        TitleBuilder builder = new TitleBuilder(this);
        builder.setTitleText("自营产品订单")
                .setTitleColor(R.color.maincolor_sshop)
                .build();

        allTab = (TopTextBotViewLayout) findViewById(R.id.c_all_selfproductorder);
        waitPostTab = (TopTextBotViewLayout) findViewById(R.id.c_waitpost_selfproductorder);
        waitSelfTab = (TopTextBotViewLayout) findViewById(R.id.c_waitself_selfproductorder);
        finishTab = (TopTextBotViewLayout) findViewById(R.id.c_finish_selfproductorder);


        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_selfproductorder);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_sshop)
                , getResources().getColor(R.color.maincolor_sshop));
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_selfproductorder);
        // Starts with no data and list type 0; the real rows arrive through setNewData in initData
        // and selectTab.
        adapter = new SelfProductOrderAdapter(this, null, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        allTab.setOnClickListener(this);
        waitPostTab.setOnClickListener(this);
        waitSelfTab.setOnClickListener(this);
        finishTab.setOnClickListener(this);
        // Goes through onClick to selectTab(0), so the screen opens with the all tab highlighted
        // and the full list loaded.
        allTab.performClick();

        // Builds the full list again as new objects. The listeners below are attached to this same
        // adapter instance, so they keep working after selectTab calls setAdapter again.
        adapter.setNewData(buildAllOrders());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list of the tab
                // selected last.
                SelfProductOrderDetailActivity.start(SelfProductOrderActivity.this, (SelfProductOrder) adapter.getData().get(position));

            }
        });


        //跳转到订单
        adapter.setItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here the parameter is the nested item adapter of one order row. Its parent
                // position indexes the outer adapter, reached through the qualified field because
                // the parameter shadows it. So tapping any product opens its whole order.
                SelfProductOrderDetailActivity.start(SelfProductOrderActivity.this, SelfProductOrderActivity.this.adapter.getData().get(((SelfProductOrderItemAdapter) adapter).getParentPosition()));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The order is looked up from the row position, so evaluate receives only that
                // order's line items.
                SelfProductOrder order = (SelfProductOrder) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_confirmreceive_selfproductorder: {
                        // Confirming only shows a toast; the order's state string and the list are
                        // left unchanged.
                        showToast("确认收货成功");
                        break;
                    }
                    case R.id.tv_evaluate_selfproductorder: {
                        EvaluateActivity.start(SelfProductOrderActivity.this, order.getList());
                        break;
                    }
                }
            }
        });


    }

    /**
     * Concatenates in the order pickup, delivery, completed. That gives three orders, numbered
     * 13400108, 13400101 and 13403190 in that order.
     */
    private List<SelfProductOrder> buildAllOrders() {
        List<SelfProductOrder> list = new ArrayList<>();
        list.addAll(buildWaitSelfOrders());
        list.addAll(buildWaitPostOrders());
        list.addAll(buildFinishOrders());
        return list;
    }

    /**
     * Builds one awaiting-delivery order with a single line item: the liquid calcium product with
     * count 4. The total is the fixed string "468" and is not computed from price times count.
     * This is the only builder that sets a finish time.
     */
    private List<SelfProductOrder> buildWaitPostOrders() {
        ProductProvider.createDragonFruitSelfProduct();
        SelfProduct secondProduct = ProductProvider.createLiquidCalciumSelfProduct();

        List<SelfProductOrder> list = new ArrayList<>();
        SelfProductOrder order = new SelfProductOrder();
        List<SelfProductOrder.SelfProductOrderBean> orderBeans = new ArrayList<>();
        SelfProductOrder.SelfProductOrderBean orderBean1 = new SelfProductOrder.SelfProductOrderBean();

        orderBean1.setName(secondProduct.getName());
        orderBean1.setCount(4);
        orderBean1.setPrice(secondProduct.getPrice());
        orderBean1.setPic(secondProduct.getPic());
        orderBeans.add(orderBean1);
        order.setName("张*");
        order.setNo("13400101");
        order.setPaytime("2018/4/28 12:00:00");
        order.setFinishtime("2018/5/3 12:00:00");
        order.setStateStr("待配送");
        order.setTotal("468");
        order.setAddress("天津市**区***");
        order.setPhone(Constants.phonePrefix132);
        order.setList(orderBeans);
        list.add(order);
        return list;
    }


    /**
     * Builds one awaiting-pickup order: the dragon fruit product with count 5 and the fixed total
     * "600". No finish time is set.
     */
    private List<SelfProductOrder> buildWaitSelfOrders() {
        SelfProduct firstProduct = ProductProvider.createDragonFruitSelfProduct();
        ProductProvider.createLiquidCalciumSelfProduct();
        List<SelfProductOrder> list = new ArrayList<>();
        SelfProductOrder order = new SelfProductOrder();
        List<SelfProductOrder.SelfProductOrderBean> orderBeans = new ArrayList<>();
        SelfProductOrder.SelfProductOrderBean orderBean1 = new SelfProductOrder.SelfProductOrderBean();
        new SelfProductOrder.SelfProductOrderBean();

        orderBean1.setName(firstProduct.getName());
        orderBean1.setCount(5);
        orderBean1.setPrice(firstProduct.getPrice());
        orderBean1.setPic(firstProduct.getPic());
        orderBeans.add(orderBean1);

        order.setName("张*");
        order.setNo("13400108");
        order.setPaytime("2018/4/28 12:00:00");
        order.setAddress("天津市**区***");
        order.setStateStr("待自提");
        order.setTotal("600");
        order.setPhone(Constants.phonePrefix132);
        order.setList(orderBeans);
        list.add(order);
        return list;
    }


    /**
     * Builds one completed order holding both products: dragon fruit ×5 and liquid calcium ×4. Its
     * fixed total "1068" equals the other two totals added, 600 + 468.
     */
    private List<SelfProductOrder> buildFinishOrders() {
        SelfProduct firstProduct = ProductProvider.createDragonFruitSelfProduct();
        SelfProduct secondProduct = ProductProvider.createLiquidCalciumSelfProduct();


        List<SelfProductOrder> list = new ArrayList<>();
        SelfProductOrder order = new SelfProductOrder();
        List<SelfProductOrder.SelfProductOrderBean> orderBeans = new ArrayList<>();
        SelfProductOrder.SelfProductOrderBean orderBean1 = new SelfProductOrder.SelfProductOrderBean();
        SelfProductOrder.SelfProductOrderBean orderBean2 = new SelfProductOrder.SelfProductOrderBean();

        orderBean1.setName(firstProduct.getName());
        orderBean1.setCount(5);
        orderBean1.setPrice(firstProduct.getPrice());
        orderBean1.setPic(firstProduct.getPic());

        orderBean2.setName(secondProduct.getName());
        orderBean2.setCount(4);
        // The second line item also gets the product name as its function text; the first line
        // item gets none.
        orderBean2.setFunction(secondProduct.getName());
        orderBean2.setPrice(secondProduct.getPrice());
        orderBean2.setPic(secondProduct.getPic());

        orderBeans.add(orderBean1);
        orderBeans.add(orderBean2);

        order.setName("张*");
        order.setNo("13403190");
        order.setPhone(Constants.phonePrefix132);
        order.setAddress("天津市**区***");

        order.setPaytime("2018/4/28 12:00:00");
        order.setStateStr("已完成");
        order.setTotal("1068");
        order.setList(orderBeans);
        list.add(order);
        return list;
    }


    @Override
    public void onClick(View v) {
        // Maps each tab view id to its index. Ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.c_all_selfproductorder: {
                selectTab(0);
                break;
            }
            case R.id.c_waitpost_selfproductorder: {
                selectTab(1);
                break;
            }
            case R.id.c_waitself_selfproductorder: {
                selectTab(2);
                break;
            }
            case R.id.c_finish_selfproductorder: {
                selectTab(3);
                break;
            }
        }
    }

    /**
     * Clears all four highlights before setting one, so only the chosen tab stays marked. Each
     * branch sets the list type before the new data, so rows bind with the matching type. Each
     * branch also rebuilds its list, so earlier order objects are never reused.
     */
    private void selectTab(int index) {
        tabIndex = index;
        allTab.setSelectedFalse();
        waitPostTab.setSelectedFalse();
        waitSelfTab.setSelectedFalse();
        finishTab.setSelectedFalse();

        if (tabIndex == 0) {
            allTab.setSelected(R.color.maincolor_sshop);
            adapter.setListType(0);
            adapter.setNewData(buildAllOrders());
            // Setting the same adapter again makes the RecyclerView drop its recycled rows and
            // bind every row afresh for the new list type.
            recyclerView.setAdapter(adapter);

        } else if (tabIndex == 1) {
            waitPostTab.setSelected(R.color.maincolor_sshop);
            adapter.setListType(1);
            adapter.setNewData(buildWaitPostOrders());
            recyclerView.setAdapter(adapter);

        } else if (tabIndex == 2) {
            waitSelfTab.setSelected(R.color.maincolor_sshop);
            adapter.setListType(2);
            adapter.setNewData(buildWaitSelfOrders());
            recyclerView.setAdapter(adapter);

        } else if (tabIndex == 3) {
            finishTab.setSelected(R.color.maincolor_sshop);
            adapter.setListType(3);
            adapter.setNewData(buildFinishOrders());
            recyclerView.setAdapter(adapter);

        }

    }

    @Override
    public void onRefresh() {
        // Ends the refresh spinner at once; nothing is reloaded, so pulling to refresh leaves the
        // list as it was.
        refreshLayout.setRefreshing(false);
    }
}
