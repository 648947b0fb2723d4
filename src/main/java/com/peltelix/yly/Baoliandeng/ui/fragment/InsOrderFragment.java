/*
 * Shows InsOrder records in a RecyclerView under four tabs. Each tab click highlights the tab
 * through selectTab, switches the adapter's mode and replaces the adapter's data with a list built
 * in memory by one of the build methods. initViews must run before initListeners, because the
 * listeners and the initial performClick use the tab views and the adapter that initViews creates.
 * Clicks on an order row, or on an item inside its nested InsOrderItemAdapter, open the detail
 * screen for that order. Two child buttons open the prepay note screen or the QR screen.
 * Pull-to-refresh only hides the spinner.
 */
package com.peltelix.yly.Baoliandeng.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.Baoliandeng.adapter.InsOrderAdapter;
import com.peltelix.yly.Baoliandeng.adapter.InsOrderItemAdapter;
import com.peltelix.yly.Baoliandeng.bean.InsOrder;
import com.peltelix.yly.Baoliandeng.ui.activity.InsOrderDetailActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.PrePayNoteActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.QRActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseFragment;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own refresh listener and click listener, so the single onClick below serves
 * all four tabs.
 */
public class InsOrderFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private String TAG = "InsOrderFragment";
    private TopTextBotViewLayout allTab;
    private TopTextBotViewLayout notPayTab;
    private TopTextBotViewLayout waitReceiveTab;
    private TopTextBotViewLayout finishedTab;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private InsOrderAdapter adapter;
    /**
     * The public TYPE_* values are passed to the adapter as its mode. The private type* constants
     * below are what selectTab compares against. onClick passes these constants to selectTab, so
     * both sets must keep the same numbers.
     */
    public static int TYPE_ALL = 0;
    public static int TYPE_NOT_PAY = 1;
    public static int TYPE_WAIT_RECEIVE = 2;
    public static int TYPE_FINISHED = 3;
    private final int typeAll = 0;
    private final int typeNotPay = 1;
    private final int typeWaitReceive = 2;
    private final int typeFinished = 3;
    /**
     * Holds the last value passed to selectTab. It starts at typeAll, and onClick updates it on
     * each tab click.
     */
    private int selectedType = typeAll;

    /**
     * Takes no arguments and puts no Bundle on the fragment, so all state is built in
     * onCreateView.
     */
    public static InsOrderFragment newInstance() {
        return new InsOrderFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myinsorder, null);
        // initListeners depends on the fields assigned here, so the order of these two calls must
        // stay as it is.
        initViews(view);
        initListeners();
        return view;
    }

    private void initViews(View view) {
        allTab = (TopTextBotViewLayout) view.findViewById(R.id.c_all_myinsorder);
        notPayTab = (TopTextBotViewLayout) view.findViewById(R.id.c_notpay_myinsorder);
        waitReceiveTab = (TopTextBotViewLayout) view.findViewById(R.id.c_waitreceive_myinsorder);
        finishedTab = (TopTextBotViewLayout) view.findViewById(R.id.c_finished_myinsorder);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_myinsorder);
        // The same colour is passed twice, so the refresh spinner shows one colour throughout.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_baoliandeng),
                getResources().getColor(R.color.maincolor_baoliandeng));
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_myinsorder);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));

        // The adapter starts with null data in TYPE_ALL mode. Its first list arrives through the
        // performClick and setNewData calls in initListeners.
        adapter = new InsOrderAdapter(getActivity(), null, TYPE_ALL);
        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        allTab.setOnClickListener(this);
        notPayTab.setOnClickListener(this);
        waitReceiveTab.setOnClickListener(this);
        finishedTab.setOnClickListener(this);
        // performClick runs onClick for the All tab. That highlights the tab, sets TYPE_ALL mode
        // and loads the combined list before any other interaction.
        allTab.performClick();
        adapter.setNewData(buildAllOrders());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list most recently
                // passed to setNewData, so it matches the tab being shown.
                InsOrderDetailActivity.start(getActivity(), (InsOrder) adapter.getData().get(position));
            }
        });
        // This listener fires for clicks inside a nested InsOrderItemAdapter. getParentIndex gives
        // the outer order's row. The outer adapter is reached through InsOrderFragment.this
        // because the parameter named adapter hides the field. The cast assumes the inner adapter
        // is always an InsOrderItemAdapter.
        adapter.setItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InsOrderDetailActivity.start(getActivity(),
                        (InsOrder) InsOrderFragment.this.adapter.getData().get(((InsOrderItemAdapter) adapter).getParentIndex()));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the two listed child ids are handled, and any other id is ignored. Both
                // screens are started with fixed arguments rather than values from the clicked
                // row.
                switch (view.getId()) {
                    case R.id.tv_gopay_insorder:
                        PrePayNoteActivity.start(getActivity(), 2);
                        break;
                    case R.id.tv_qr_item_insorder:
                        QRActivity.start(getActivity(), 1, Constants.testOrderNo2);
                        break;
                }
            }
        });
    }


    /**
     * Concatenates the three state lists in the order not-pay, wait-receive, finished, so the All
     * tab shows 1 + 1 + 1 = 3 orders. Each call builds fresh objects.
     */
    private List<InsOrder> buildAllOrders() {
        List<InsOrder> totalList = new ArrayList<>();
        totalList.addAll(buildNotPayOrders());
        totalList.addAll(buildWaitReceiveOrders());
        totalList.addAll(buildFinishedOrders());
        return totalList;
    }

    /**
     * Builds one order holding a single line item with count 4. The total is a fixed string and is
     * not computed from price times count.
     */
    private List<InsOrder> buildNotPayOrders() {
        InsProduct product = ProductProvider.createYiJieJiSprayInsProduct();
        List<InsOrder> list = new ArrayList<>();
        InsOrder order = new InsOrder();
        List<InsOrder.InsBean> all = new ArrayList<>();
        InsOrder.InsBean insBean = new InsOrder.InsBean();
        insBean.setPic(R.drawable.yjjxfpic);
        insBean.setPrice(product.getPrice());
        insBean.setCount(4);
        insBean.setName(product.getName());
        insBean.setFunction(product.getFunction());
        all.add(insBean);
        order.setList(all);
        order.setTotal("1200");
        order.setNo("13403190");
        order.setStateStr("待支付");
        order.setStateion(Constants.hospitalSuffix);
        order.setContact("张*");
        order.setPhone(Constants.phonePrefix131);
        order.setTime("2018-05-07 16:08");
        order.setSerialnum("751712070832002781138");
        list.add(order);
        return list;
    }

    /**
     * Builds one order holding two line items, with counts 4 and 5. Its fixed total of 2950 equals
     * 1200 + 1750, the totals of the single-item orders that use the same products and counts.
     */
    private List<InsOrder> buildWaitReceiveOrders() {
        InsProduct product = ProductProvider.createYiJieJiSprayInsProduct();
        InsProduct elasticBandageProduct = ProductProvider.createElasticBandageInsProduct();
        List<InsOrder> list = new ArrayList<>();
        InsOrder order = new InsOrder();
        List<InsOrder.InsBean> all = new ArrayList<>();
        InsOrder.InsBean insBean = new InsOrder.InsBean();
        insBean.setPic(R.drawable.yjjxfpic);
        insBean.setPrice(product.getPrice());
        insBean.setCount(4);
        insBean.setName(product.getName());
        insBean.setFunction(product.getFunction());
        all.add(insBean);
        InsOrder.InsBean insBean2 = new InsOrder.InsBean();
        insBean2.setPic(R.drawable.tlbdpic);
        insBean2.setPrice(elasticBandageProduct.getPrice());
        insBean2.setCount(5);
        insBean2.setName(elasticBandageProduct.getName());
        insBean2.setFunction(elasticBandageProduct.getFunction());
        all.add(insBean2);
        order.setList(all);
        order.setTotal("2950");
        order.setNo("13400108");
        order.setStateStr("待取货");
        order.setStateion(Constants.hospitalSuffix);
        order.setContact("张*");
        order.setPhone(Constants.phonePrefix131);
        order.setTime("2018-05-07 16:08");
        order.setSerialnum("751712070832002781138");
        list.add(order);
        return list;
    }

    /**
     * Builds one order holding a single bandage line item with count 5 and a fixed total of 1750.
     */
    private List<InsOrder> buildFinishedOrders() {
        ProductProvider.createYiJieJiSprayInsProduct();
        InsProduct elasticBandageProduct = ProductProvider.createElasticBandageInsProduct();
        List<InsOrder> list = new ArrayList<>();
        InsOrder order1 = new InsOrder();
        List<InsOrder.InsBean> all1 = new ArrayList<>();
        InsOrder.InsBean insBean2 = new InsOrder.InsBean();
        insBean2.setPic(R.drawable.tlbdpic);
        insBean2.setPrice(elasticBandageProduct.getPrice());
        insBean2.setCount(5);
        insBean2.setName(elasticBandageProduct.getName());
        insBean2.setFunction(elasticBandageProduct.getFunction());
        all1.add(insBean2);
        order1.setList(all1);
        order1.setTotal("1750");
        order1.setNo("13400101");
        order1.setStateStr("已完成");
        order1.setStateion(Constants.hospitalSuffix);
        order1.setContact("张*");
        order1.setPhone(Constants.phonePrefix131);
        order1.setTime("2018-05-07 16:08");
        order1.setSerialnum("751712070832002781138");
        list.add(order1);

        return list;
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once without rebuilding or reloading any list.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // Each case runs the same three steps. setMode comes before setNewData so that the new
        // list is bound under the new mode when the adapter refreshes.
        switch (v.getId()) {
            case R.id.c_all_myinsorder:
                selectTab(typeAll);
                adapter.setMode(TYPE_ALL);
                adapter.setNewData(buildAllOrders());
                break;
            case R.id.c_notpay_myinsorder:
                selectTab(typeNotPay);
                adapter.setMode(TYPE_NOT_PAY);
                adapter.setNewData(buildNotPayOrders());
                break;
            case R.id.c_waitreceive_myinsorder:
                selectTab(typeWaitReceive);
                adapter.setMode(TYPE_WAIT_RECEIVE);
                adapter.setNewData(buildWaitReceiveOrders());
                break;
            case R.id.c_finished_myinsorder:
                selectTab(typeFinished);
                adapter.setMode(TYPE_FINISHED);
                adapter.setNewData(buildFinishedOrders());
                break;
        }
    }

    /**
     * All four tabs are cleared first and then at most one is highlighted. A selector outside 0 to
     * 3 leaves every tab cleared.
     */
    private void selectTab(int selector) {
        selectedType = selector;
        allTab.setSelectedFalse();
        notPayTab.setSelectedFalse();
        waitReceiveTab.setSelectedFalse();
        finishedTab.setSelectedFalse();
        if (selectedType == typeAll)
            allTab.setSelected(R.color.maincolor_baoliandeng);
        else if (selectedType == typeNotPay)
            notPayTab.setSelected(R.color.maincolor_baoliandeng);
        else if (selectedType == typeWaitReceive)
            waitReceiveTab.setSelected(R.color.maincolor_baoliandeng);
        else if (selectedType == typeFinished)
            finishedTab.setSelected(R.color.maincolor_baoliandeng);
    }
}
