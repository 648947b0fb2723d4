/*
 * Shows the user's drug orders in a swipe-to-refresh list filtered by four tabs. Tab clicks go
 * through onClick to selectTab, which highlights one tab, sets the adapter mode and replaces the
 * data with freshly built sample orders for that state. The all tab concatenates the three state
 * lists. Clicks on an order row or on a drug row nested inside it open the order detail, while the
 * pay and QR views open their own screens.
 */
package com.peltelix.yly.Baoliandeng.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.Baoliandeng.adapter.DrugOrderAdapter;
import com.peltelix.yly.Baoliandeng.adapter.DrugOrderItemAdapter;
import com.peltelix.yly.Baoliandeng.bean.DrugOrder;
import com.peltelix.yly.Baoliandeng.ui.activity.DrugOrderDetailActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.PrePayNoteActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.QRActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseFragment;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class DrugOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private String TAG = "DrugOrderFragment";

    private TopTextBotViewLayout allTab;
    private TopTextBotViewLayout notPayTab;
    private TopTextBotViewLayout waitDoctorTab;
    private TopTextBotViewLayout finishedTab;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DrugOrderAdapter adapter;

    /**
     * Mode of the shown tab, using the 0 to 3 scheme noted above selectTab.
     */
    private int currentTab = 0;

    public static DrugOrderFragment newInstance() {
        DrugOrderFragment orderFragment = new DrugOrderFragment();
        return orderFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mydrugorder, null);
        initViews(view);
        initListeners();
        return view;
    }

    private void initViews(View view) {
        allTab = (TopTextBotViewLayout) view.findViewById(R.id.c_all_mydrugorder);
        notPayTab = (TopTextBotViewLayout) view.findViewById(R.id.c_notpay_mydrugorder);
        waitDoctorTab = (TopTextBotViewLayout) view.findViewById(R.id.c_waitdoctor_mydrugorder);
        finishedTab = (TopTextBotViewLayout) view.findViewById(R.id.c_finished_mydrugorder);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_mydrugorder);
        // The same color is passed twice, so the spinner shows a single color.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_baoliandeng), getResources().getColor(R.color.maincolor_baoliandeng));
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_mydrugorder);
        // Starts empty in mode 0; rows arrive through selectTab and setNewData.
        adapter = new DrugOrderAdapter(getActivity(), null, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        allTab.setOnClickListener(this);
        notPayTab.setOnClickListener(this);
        waitDoctorTab.setOnClickListener(this);
        finishedTab.setOnClickListener(this);

        // performClick routes through onClick to selectTab(0), so the all tab starts highlighted
        // and loaded; the click listeners set just above are what let it take effect.
        allTab.performClick();

        // Loads the combined list of unpaid, waiting and finished orders into the adapter.
        adapter.setNewData(getAllOrders());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // i indexes the outer adapter's order list, so the clicked order goes straight to
                // the detail screen.
                DrugOrderDetailActivity.start(getActivity(), (DrugOrder) adapter.getData().get(i));
            }
        });

        // Fires for a drug row inside an order. The adapter passed in is the inner item adapter,
        // and its getParentIndex gives the order's index in this fragment's adapter, so clicking a
        // drug opens its parent order.
        adapter.setItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                DrugOrderItemAdapter itemAdapter = (DrugOrderItemAdapter) adapter;
                int index = itemAdapter.getParentIndex();
                DrugOrderDetailActivity.start(getActivity(), (DrugOrder) DrugOrderFragment.this.adapter.getData().get(index));
            }
        });

        // Handles the pay and QR views inside an order row; position is not read, so every QR
        // click passes the same order number.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_gopay_drugorder:
                        PrePayNoteActivity.start(getActivity(), 1);
                        break;
                    case R.id.tv_qr_item_drugorder:
                        QRActivity.start(getActivity(), 0, Constants.testOrderNo1);
                        break;
                }
            }
        });
    }

    /**
     * Unpaid orders come first, then waiting, then finished, giving three orders in total for the
     * all tab.
     */
    private List<DrugOrder> getAllOrders() {
        DrugProduct drug1 = ProductProvider.createYianNingWanProduct();
        DrugProduct drug2 = ProductProvider.createXiaoErGanMaoSanProduct();

        List<DrugOrder> allOrders = new ArrayList<>();
        allOrders.addAll(getNotPayOrders());
        allOrders.addAll(getWaitDoctorOrders());
        allOrders.addAll(getFinishedOrders());
        return allOrders;
    }

    /**
     * Builds one waiting order with two drugs at counts 5 and 4; its total is set as a fixed
     * string rather than computed from the drugs.
     */
    private List<DrugOrder> getWaitDoctorOrders() {

        DrugProduct drug1 = ProductProvider.createYianNingWanProduct();
        DrugProduct drug2 = ProductProvider.createXiaoErGanMaoSanProduct();

        // Each call builds new lists and beans, so switching tabs never reuses objects from an
        // earlier list.
        List<DrugOrder> orders = new ArrayList<>();
        DrugOrder order = new DrugOrder();
        List<DrugOrder.DrugBean> drugBeanList = new ArrayList<>();
        DrugOrder.DrugBean drugBean = new DrugOrder.DrugBean();
        DrugOrder.DrugBean drugBean1 = new DrugOrder.DrugBean();

        drugBean.setName(drug2.getName());
        drugBean.setCount(5);
        drugBean.setFunction(drug2.getFunction());
        drugBean.setPrice(drug2.getPrice());
        drugBean.setPic(drug2.getPic());
        drugBean.setUnit(drug2.getUnit());

        drugBean1.setName(drug1.getName());
        drugBean1.setCount(4);
        drugBean1.setFunction(drug1.getFunction());
        drugBean1.setPrice(drug1.getPrice());
        drugBean1.setPic(drug1.getPic());
        drugBean1.setUnit(drug1.getUnit());

        drugBeanList.add(drugBean);
        drugBeanList.add(drugBean1);

        order.setName("张*");
        order.setIdcard(Constants.idCardMask120);
        order.setNo("13403190");
        order.setStateStr("待就诊");
        order.setTotal("2950");
        order.setList(drugBeanList);
        order.setSerialnumber("751712070832002781138");

        orders.add(order);

        return orders;

    }

    /**
     * Builds one unpaid order holding a single drug at count 5.
     */
    private List<DrugOrder> getNotPayOrders() {

        DrugProduct drug1 = ProductProvider.createYianNingWanProduct();
        DrugProduct drug2 = ProductProvider.createXiaoErGanMaoSanProduct();

        List<DrugOrder> orders = new ArrayList<>();
        DrugOrder order = new DrugOrder();
        List<DrugOrder.DrugBean> drugBeanList = new ArrayList<>();
        DrugOrder.DrugBean drugBean = new DrugOrder.DrugBean();
        DrugOrder.DrugBean drugBean1 = new DrugOrder.DrugBean();

        drugBean.setName(drug2.getName());
        drugBean.setCount(5);
        drugBean.setFunction(drug2.getFunction());
        drugBean.setPrice(drug2.getPrice());
        drugBean.setUnit(drug2.getUnit());
        drugBean.setPic(drug2.getPic());

        drugBeanList.add(drugBean);

        order.setName("张*");
        order.setIdcard(Constants.idCardMask120);
        order.setNo("13400108");
        order.setStateStr("待支付");
        order.setTotal("1750");
        order.setList(drugBeanList);
        order.setSerialnumber("751712070832002781138");

        orders.add(order);

        return orders;

    }

    /**
     * Builds one finished order holding a single drug at count 4.
     */
    private List<DrugOrder> getFinishedOrders() {

        DrugProduct drug1 = ProductProvider.createYianNingWanProduct();
        DrugProduct drug2 = ProductProvider.createXiaoErGanMaoSanProduct();

        List<DrugOrder> orders = new ArrayList<>();
        DrugOrder order = new DrugOrder();
        List<DrugOrder.DrugBean> drugBeanList = new ArrayList<>();
        DrugOrder.DrugBean drugBean = new DrugOrder.DrugBean();

        drugBean.setName(drug1.getName());
        drugBean.setCount(4);
        drugBean.setFunction(drug1.getFunction());
        drugBean.setPrice(drug1.getPrice());
        drugBean.setPic(drug1.getPic());
        drugBean.setUnit(drug1.getUnit());

        drugBeanList.add(drugBean);

        order.setName("张*");
        order.setIdcard(Constants.idCardMask120);
        order.setNo("13400101");
        order.setStateStr("已完成");
        order.setTotal("1200");
        order.setList(drugBeanList);
        order.setSerialnumber("751712070832002781138");
        orders.add(order);

        return orders;

    }

    @Override
    public void onRefresh() {
        // Stops the spinner right away; the list data is not reloaded.
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void onClick(View view) {
        // The ids are listed in a different order from the tabs, but each maps to the mode number
        // noted above selectTab.
        switch (view.getId()) {
            case R.id.c_all_mydrugorder:
                selectTab(0);
                break;
            case R.id.c_finished_mydrugorder:
                selectTab(3);
                break;
            case R.id.c_notpay_mydrugorder:
                selectTab(1);
                break;
            case R.id.c_waitdoctor_mydrugorder:
                selectTab(2);
                break;
        }
    }

    // 0: all, 1: not paid, 2: waiting for doctor, 3: finished
    private void selectTab(int mode) {
        // All four highlights are cleared first so only the chosen tab ends up highlighted; a mode
        // outside 0 to 3 leaves every tab plain and the data unchanged.
        currentTab = mode;
        allTab.setSelectedFalse();
        notPayTab.setSelectedFalse();
        waitDoctorTab.setSelectedFalse();
        finishedTab.setSelectedFalse();

        if (currentTab == 0) {
            allTab.setSelected(R.color.maincolor_baoliandeng);
            adapter.setMode(0);
            adapter.setNewData(getAllOrders());
            // Setting the same adapter again makes the RecyclerView drop its current row views and
            // create and bind them afresh.
            recyclerView.setAdapter(adapter);
        } else if (currentTab == 1) {
            notPayTab.setSelected(R.color.maincolor_baoliandeng);
            adapter.setMode(1);
            adapter.setNewData(getNotPayOrders());
            recyclerView.setAdapter(adapter);
        } else if (currentTab == 2) {
            waitDoctorTab.setSelected(R.color.maincolor_baoliandeng);
            adapter.setMode(2);
            adapter.setNewData(getWaitDoctorOrders());
            recyclerView.setAdapter(adapter);
        } else if (currentTab == 3) {
            finishedTab.setSelected(R.color.maincolor_baoliandeng);
            adapter.setMode(3);
            adapter.setNewData(getFinishedOrders());
            recyclerView.setAdapter(adapter);
        }
    }
}
