/*
 * Shows a drug-order list that the user filters with four status tabs. A tab tap goes to onClick,
 * which checks the network, highlights the tab through selectTab and hands the adapter a list
 * built in code from the two ProductProvider products. The paid and taken tabs get empty lists.
 * Tapping a row opens DrugOrderDetailActivity with that order. onCreate fakes a tap on the all
 * tab, so the screen opens with the full list.
 */
package com.peltelix.yly.HMessenger.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.HMessenger.adapter.DrugOrderAdapter;
import com.peltelix.yly.HMessenger.bean.DrugOrderDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class DrugOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Launches this screen; the "title" extra becomes the title bar text in initView.
     */
    public static void start(Context context, String titletxt) {
        Intent intent = new Intent(context, DrugOrderActivity.class);
        intent.putExtra("title", titletxt);
        context.startActivity(intent);
    }

    private String tag = "DrugOrderActivity";
    private int pageSize = 20;
    private int pageIndex = 1;
    private String keyword = "";

    private EditText keywordInput;
    private TextView searchButton;
    private TopTextBotViewLayout allTab;
    private TopTextBotViewLayout paidTab;
    private TopTextBotViewLayout takenTab;
    private TopTextBotViewLayout finishedTab;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DrugOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drugorder;
    }

    @Override
    protected void initView() {
        // The title text comes from the "title" extra, so it is null if the activity is started
        // without start().
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).
            setTitleText(getIntent().getStringExtra("title")).setHMessenger().build();

        keywordInput = findViewById(R.id.et_keyword_drugorder);
        searchButton = findViewById(R.id.tv_search_drugorder);
        allTab = findViewById(R.id.ttbv_all_drugorder);
        paidTab = findViewById(R.id.ttbv_paid_drugorder);
        takenTab = findViewById(R.id.ttbv_taked_drugorder);
        finishedTab = findViewById(R.id.ttbv_finished_drugorder);

        refreshLayout = findViewById(R.id.srl_drugorder);
        // The refresh spinner uses the same main color that selectTab gives the highlighted tab.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_hmessenger));
        refreshLayout.setOnRefreshListener(this);

        recyclerView = findViewById(R.id.rv_drugorder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts with no data; the first list arrives through setNewData once onCreate
        // triggers the all tab.
        adapter = new DrugOrderAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // All four tabs share this activity's onClick, which tells them apart by view id.
        allTab.setOnClickListener(this);
        paidTab.setOnClickListener(this);
        takenTab.setOnClickListener(this);
        finishedTab.setOnClickListener(this);

        // The tapped item is taken from the adapter's current data and passed on. The detail
        // screen reads it back as the Parcelable extra "bean". The cast holds because every list
        // this activity gives to setNewData holds DrugOrderDetail items.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               DrugOrderDetailActivity.start( DrugOrderActivity.this,(DrugOrderDetail) adapter.getData().get(position));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends the first load through onClick, so it gets the same network check and highlight as
        // a real tap. It needs allTab to be assigned by initView before super.onCreate returns, or
        // this call fails on a null field.
        allTab.performClick();
    }

    @Override
    public void onClick(View v) {
        // With no network the tap is ignored, so both the highlighted tab and the list stay as
        // they were.
        if (isNetworkConnected()) {
            switch (v.getId()) {
                case R.id.ttbv_all_drugorder:
                    // The status codes passed to selectTab (-1, 1, 3, 4) must match its switch
                    // cases. For example, the finished tab calls selectTab(4), and only
                    // finishedTab gets the main color.
                    selectTab(-1);
                    adapter.setNewData(loadAllOrders());
                    break;
                case R.id.ttbv_finished_drugorder:
                    selectTab(4);
                    adapter.setNewData(loadFinishedOrders());
                    break;
                case R.id.ttbv_paid_drugorder:
                    selectTab(1);
                    adapter.setNewData(loadPaidOrders());
                    break;
                case R.id.ttbv_taked_drugorder:
                    selectTab(3);
                    adapter.setNewData(loadTakenOrders());
                    break;
                default:
                    break;
            }
        }
    }

    // Highlights the tab that belongs to the given order status (-1 = all)
    private void selectTab(int orderStatus) {
        // Clearing all four tabs first keeps at most one tab highlighted; a code that is not in
        // the switch leaves none highlighted.
        allTab.setSelectedFalse();
        paidTab.setSelectedFalse();
        takenTab.setSelectedFalse();
        finishedTab.setSelectedFalse();
        switch (orderStatus) {
            case -1:
                allTab.setSelected(R.color.maincolor_hmessenger);
                break;
            case 1:
                paidTab.setSelected(R.color.maincolor_hmessenger);
                break;
            case 3:
                takenTab.setSelected(R.color.maincolor_hmessenger);
                break;
            case 4:
                finishedTab.setSelected(R.color.maincolor_hmessenger);
                break;
            default:
                break;
        }
    }

    /**
     * Builds two sample orders, both with status 4 and payment method 1, each holding two product
     * lines made from the two ProductProvider products. Product images here are drawable ids, and
     * every line carries the company constant. A new list is returned on each call, so setNewData
     * always gets fresh data.
     */
    private List<DrugOrderDetail> loadAllOrders() {
        selectTab(-1);

        DrugProduct drugProduct1 = ProductProvider.createYianNingWanProduct();
        DrugProduct drugProduct2 = ProductProvider.createXiaoErGanMaoSanProduct();
        List<DrugOrderDetail> drugOrderDetailList = new ArrayList<>();

        DrugOrderDetail detail1 = new DrugOrderDetail();
        detail1.setId("13403190");
        // With status 4 the detail screen's fillData shows its third status label and masks the ID
        // card number.
        detail1.setOrderStatus(4);
        detail1.setPaymentTime("2018/3/11  12:00:00");
        detail1.setCreationTime("2018/3/11  12:00:00");
        detail1.setSerialNumber("751712070832002781138");
        detail1.setPaymentMethod(1);
        detail1.setPatientName("张*");
        detail1.setPatientIdCard(Constants.idCardMask120);

        List<DrugOrderDetail.ProductsBean> productList = new ArrayList<>();
        DrugOrderDetail.ProductsBean product1 = new DrugOrderDetail.ProductsBean();
        product1.setHeadImageUrl( R.drawable.yanwpic);
        product1.setSaleCount(4);
        product1.setProductName(drugProduct1.getName());
        product1.setInCompany(Constants.medicalPharmaceuticalCompany);

        DrugOrderDetail.ProductsBean product2 = new DrugOrderDetail.ProductsBean();
        product2.setHeadImageUrl( R.drawable.xegmspic);
        product2.setSaleCount(5);product2.setInCompany(Constants.medicalPharmaceuticalCompany);
        product2.setProductName(drugProduct2.getName());

        productList.add(product1);
        productList.add(product2);
        detail1.setProducts(productList);

        DrugOrderDetail detail2 = new DrugOrderDetail();
        detail2.setId("13400108");
        detail2.setOrderStatus(4);
        detail2.setPaymentTime("2018/3/11  12:00:00");
        detail2.setCreationTime("2018/3/11  12:00:00");
        detail2.setSerialNumber("751712070832002781138");
        detail2.setPaymentMethod(1);
        detail2.setPatientName("李*");
        detail2.setPatientIdCard(Constants.idCardMask120);

        List<DrugOrderDetail.ProductsBean> productList2 = new ArrayList<>();
        DrugOrderDetail.ProductsBean product3 = new DrugOrderDetail.ProductsBean();
        product3.setHeadImageUrl( R.drawable.yanwpic);
        product3.setSaleCount(5);
        product3.setProductName(drugProduct1.getName());product3.setInCompany(Constants.medicalPharmaceuticalCompany);

        DrugOrderDetail.ProductsBean product4 = new DrugOrderDetail.ProductsBean();
        product4.setHeadImageUrl( R.drawable.xegmspic);
        product4.setSaleCount(5);
        product4.setInCompany(Constants.medicalPharmaceuticalCompany);
        product4.setProductName(drugProduct2.getName());


        productList2.add(product3);
        productList2.add(product4);

        detail2.setProducts(productList2);

        drugOrderDetailList.add(detail1);
        drugOrderDetailList.add(detail2);

        return drugOrderDetailList;
    }

    /**
     * The paid tab gets an empty list, so the adapter shows no rows for it.
     */
    private List<DrugOrderDetail> loadPaidOrders() {
        selectTab(1);

        List<DrugOrderDetail> drugOrderDetailList = new ArrayList<>();
        return drugOrderDetailList;
    }

    /**
     * Like the paid tab, the taken tab gets an empty list and no rows.
     */
    private List<DrugOrderDetail> loadTakenOrders() {
        selectTab(3);

        List<DrugOrderDetail> drugOrderDetailList = new ArrayList<>();
        return drugOrderDetailList;
    }

    /**
     * Builds the same two orders as loadAllOrders, with three differences: a shorter serial
     * number, images taken from DrugProduct.getPic(), and no company set on the product lines.
     */
    private List<DrugOrderDetail> loadFinishedOrders() {

        DrugProduct drugProduct1 = ProductProvider.createYianNingWanProduct();
        DrugProduct drugProduct2 = ProductProvider.createXiaoErGanMaoSanProduct();

        selectTab(4);
        List<DrugOrderDetail> drugOrderDetailList = new ArrayList<>();

        DrugOrderDetail detail1 = new DrugOrderDetail();
        detail1.setId("13403190");
        detail1.setOrderStatus(4);
        detail1.setPaymentTime("2018/3/11  12:00:00");
        detail1.setCreationTime("2018/3/11  12:00:00");
        detail1.setSerialNumber("123456789");
        detail1.setPaymentMethod(1);
        detail1.setPatientName("张*");
        detail1.setPatientIdCard(Constants.idCardMask120);

        List<DrugOrderDetail.ProductsBean> productList = new ArrayList<>();
        DrugOrderDetail.ProductsBean product1 = new DrugOrderDetail.ProductsBean();
        product1.setHeadImageUrl(drugProduct1.getPic());
        product1.setSaleCount(4);
        product1.setProductName(drugProduct1.getName());

        DrugOrderDetail.ProductsBean product2 = new DrugOrderDetail.ProductsBean();
        product2.setHeadImageUrl(drugProduct2.getPic());
        product2.setSaleCount(5);
        product2.setProductName(drugProduct2.getName());

        productList.add(product1);
        productList.add(product2);
        detail1.setProducts(productList);

        DrugOrderDetail detail2 = new DrugOrderDetail();
        detail2.setId("13400108");
        detail2.setOrderStatus(4);
        detail2.setPaymentTime("2018/3/11  12:00:00");
        detail2.setCreationTime("2018/3/11  12:00:00");
        detail2.setSerialNumber("123456789");
        detail2.setPaymentMethod(1);
        detail2.setPatientName("李*");
        detail2.setPatientIdCard(Constants.idCardMask120);

        List<DrugOrderDetail.ProductsBean> productList2 = new ArrayList<>();
        DrugOrderDetail.ProductsBean product3 = new DrugOrderDetail.ProductsBean();
        product3.setHeadImageUrl(drugProduct1.getPic());
        product3.setSaleCount(5);
        product3.setProductName(drugProduct1.getName());

        DrugOrderDetail.ProductsBean product4 = new DrugOrderDetail.ProductsBean();
        product4.setHeadImageUrl(drugProduct2.getPic());
        product4.setSaleCount(5);
        product4.setProductName(drugProduct2.getName());

        productList2.add(product3);
        productList2.add(product4);
        detail2.setProducts(productList2);


        drugOrderDetailList.add(detail1);
        drugOrderDetailList.add(detail2);
        return drugOrderDetailList;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only hides the spinner right away; the list data is not reloaded.
        refreshLayout.setRefreshing(false);
    }
}
