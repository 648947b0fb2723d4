/*
 * Order management screen: a keyword box, four status tabs (all, waiting, in progress, finished)
 * and a pull-to-refresh list of orders. Each tab click goes through onClick, which, only while
 * isNetworkConnected is true, highlights the tab with selectTab and replaces the adapter's data
 * with a newly built list for that status. onCreate fires a click on the all tab to load the first
 * list. Tapping an order opens OrderManageDetailActivity with that order record. The order lists
 * are assembled in memory from ProductProvider gene products and Constants values.
 */
package com.peltelix.yly.GMaster.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.GMaster.adapter.OrderManageAdapter;
import com.peltelix.yly.GMaster.bean.OrderManageDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class OrderManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private EditText keywordInput;
    private TextView searchButton;
    private TopTextBotViewLayout allTab;
    private TopTextBotViewLayout waitTab;
    private TopTextBotViewLayout handlingTab;
    private TopTextBotViewLayout finishTab;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView orderList;
    private OrderManageAdapter orderAdapter;

    private String tag = "OrderManageActivity";
    private int pageSize = 20;
    private int pageNumber = 1;
    private String keyword = "";

    /**
     * The title extra set here is read in initView for the title bar; a launch without it passes
     * null to setTitleText.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, OrderManageActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordermanage_gmaster;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setGMaster().build();
        keywordInput = (EditText) findViewById(R.id.et_keyword_ordermanage);
        searchButton = (TextView) findViewById(R.id.tv_search_ordermanage);
        allTab = (TopTextBotViewLayout) findViewById(R.id.ttbv_all_ordermanage);
        waitTab = (TopTextBotViewLayout) findViewById(R.id.ttbv_wait_ordermanage);
        handlingTab = (TopTextBotViewLayout) findViewById(R.id.ttbv_handing_ordermanage);
        finishTab = (TopTextBotViewLayout) findViewById(R.id.ttbv_finish_ordermanage);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_ordermanage);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_gmaster));
        refreshLayout.setOnRefreshListener(this);
        orderList = (RecyclerView) findViewById(R.id.rv_ordermanage);
        orderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts with no data; onClick fills it for each tab.
        orderAdapter = new OrderManageAdapter(null);
        orderList.setAdapter(orderAdapter);
    }

    @Override
    protected void initData() {
        allTab.setOnClickListener(this);
        waitTab.setOnClickListener(this);
        handlingTab.setOnClickListener(this);
        finishTab.setOnClickListener(this);
        // Returning false means this listener does not consume editor actions, so the keyboard
        // action falls through to default handling and no search is run here.
        keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        keywordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus sets the search button text; losing focus leaves the text as it
                // is.
                if (hasFocus) searchButton.setText("搜索");
            }
        });
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped record is sent as the "bean" extra, the key that
                // OrderManageDetailActivity reads back.
                OrderManageDetail order = (OrderManageDetail) adapter.getData().get(position);
                OrderManageDetailActivity.start(OrderManageActivity.this, order);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Simulates a tap on the all tab so the first list loads through the same onClick path;
        // allTab and its click listener must already be set up by initView and initData when this
        // runs after super.onCreate.
        allTab.performClick();
    }

    @Override
    public void onClick(View v) {
        // Without a connection the tap is ignored entirely: the highlighted tab and the list stay
        // as they were, and the start-up click from onCreate loads nothing.
        if(isNetworkConnected()) {
            switch (v.getId()) {
                case R.id.ttbv_all_ordermanage:
                    // -1 marks the all tab; 1, 2 and 3 match the order status codes that
                    // OrderManageDetailActivity shows as awaiting sampling, sequencing and
                    // completed.
                    selectTab(-1);
                    orderAdapter.setNewData(getAllOrders());
                    break;
                case R.id.ttbv_wait_ordermanage:
                    selectTab(1);
                    orderAdapter.setNewData(getWaitOrders());
                    break;
                case R.id.ttbv_handing_ordermanage:
                    selectTab(2);
                    orderAdapter.setNewData(getHandlingOrders());
                    break;
                case R.id.ttbv_finish_ordermanage:
                    selectTab(3);
                    orderAdapter.setNewData(getFinishOrders());
                    break;
            }
        }
    }

    /**
     * Clears every tab first so at most one is highlighted afterwards; an index other than -1, 1,
     * 2 or 3 leaves all four unselected.
     */
    private void selectTab(int index) {
        allTab.setSelectedFalse();
        waitTab.setSelectedFalse();
        handlingTab.setSelectedFalse();
        finishTab.setSelectedFalse();
        switch (index) {
            case -1:
                allTab.setSelected(R.color.maincolor_gmaster);
                break;
            case 1:
                waitTab.setSelected(R.color.maincolor_gmaster);
                break;
            case 2:
                handlingTab.setSelected(R.color.maincolor_gmaster);
                break;
            case 3:
                finishTab.setSelected(R.color.maincolor_gmaster);
                break;
        }
    }

    /**
     * Builds the four orders shown under the all tab, two with status 3 and two with status 2.
     * Every call creates new record objects, so the lists of different tabs never share instances.
     * Each record takes its project name and sample type from a freshly created GeneProduct.
     */
    private List<OrderManageDetail> getAllOrders() {
        GeneProduct severeIllnessProgram = ProductProvider.createSevereIllnessGeneProduct();
        GeneProduct geneProgram = ProductProvider.createCardiovascularGeneProduct();
        List<OrderManageDetail> orderManageDetails = new ArrayList<>();
        OrderManageDetail orderDetail1 = new OrderManageDetail();
        OrderManageDetail orderDetail2 = new OrderManageDetail();
        OrderManageDetail orderDetail3 = new OrderManageDetail();
        OrderManageDetail orderDetail4 = new OrderManageDetail();
        orderDetail1.setId("13403191");
        orderDetail1.setTemplateName(severeIllnessProgram.getName());
        orderDetail1.setPaymentTime("2018/4/27 12:00:00");
        orderDetail1.setSampleTypeName(severeIllnessProgram.getSample());
        orderDetail1.setPatientName("孙*");
        // ID card values are stored as given; masking happens only when the detail screen shows a
        // status 3 order.
        orderDetail1.setPatientIdCard(Constants.idCardMask120);
        orderDetail1.setHospitalName(Constants.hospitalSuffix);
        orderDetail1.setGetSampleTime("2018/5/1 12:00:00");
        orderDetail1.setCompleteTime("2018/5/3 12:00:00");
        orderDetail1.setMobile(Constants.phonePrefix133);
        // Status 3 orders carry both a sample time and a completion time, and the detail screen
        // shows the completion time only for status 3.
        orderDetail1.setOrderStatus(3);
        orderDetail2.setId("13400109");
        orderDetail2.setTemplateName(geneProgram.getName());
        orderDetail2.setPaymentTime("2018/4/27 4:34:41");
        orderDetail2.setSampleTypeName(geneProgram.getSample());
        orderDetail2.setPatientName("钱*");
        orderDetail2.setPatientIdCard(Constants.idCardMask120);
        orderDetail2.setHospitalName(Constants.hospitalSuffix);
        orderDetail2.setGetSampleTime("2018/5/1 12:00:00");
        orderDetail2.setMobile(Constants.phonePrefix134);
        // This status 2 record has no completion time set; the detail screen does not show one for
        // status 2 in any case.
        orderDetail2.setOrderStatus(2);
        orderDetail3.setId("13403190");
        orderDetail3.setTemplateName(severeIllnessProgram.getName());
        orderDetail3.setPaymentTime("2018/4/27 4:34:41");
        orderDetail3.setSampleTypeName(severeIllnessProgram.getSample());
        orderDetail3.setPatientName("张*");
        orderDetail3.setPatientIdCard(Constants.idCardMask120);
        orderDetail3.setHospitalName(Constants.hospitalSuffix);
        orderDetail3.setGetSampleTime("2018/5/1 12:00:00");
        orderDetail3.setCompleteTime("2018/5/3 12:00:00");
        orderDetail3.setMobile(Constants.phonePrefix131);
        orderDetail3.setOrderStatus(3);
        orderDetail4.setId("13400108");
        orderDetail4.setTemplateName(geneProgram.getName());
        orderDetail4.setPaymentTime("2018/4/27 4:34:41");
        orderDetail4.setSampleTypeName(geneProgram.getSample());
        orderDetail4.setPatientName("李*");
        orderDetail4.setPatientIdCard(Constants.idCardMask120);
        orderDetail4.setHospitalName(Constants.hospitalSuffix);
        orderDetail4.setGetSampleTime("2018/5/1 12:00:00");
        orderDetail4.setCompleteTime("2018/5/3 12:00:00");
        orderDetail4.setMobile(Constants.phonePrefix132);
        orderDetail4.setOrderStatus(2);
        // The add order is the display order: 13403191, 13400109, 13403190, 13400108.
        orderManageDetails.add(orderDetail1);
        orderManageDetails.add(orderDetail2);
        orderManageDetails.add(orderDetail3);
        orderManageDetails.add(orderDetail4);
        return orderManageDetails;
    }

    /**
     * The waiting tab (status 1) has no orders, so selecting it shows an empty list.
     */
    private List<OrderManageDetail> getWaitOrders() {
        List<OrderManageDetail> orderManageDetails = new ArrayList<>();
        return orderManageDetails;
    }

    /**
     * Returns the two status 2 records, 13400109 and 13400108, rebuilt with the same field values
     * they have in getAllOrders.
     */
    private List<OrderManageDetail> getHandlingOrders() {
        ProductProvider.createSevereIllnessGeneProduct();
        GeneProduct geneProgram = ProductProvider.createCardiovascularGeneProduct();
        List<OrderManageDetail> orderManageDetails = new ArrayList<>();
        OrderManageDetail orderDetail1 = new OrderManageDetail();
        OrderManageDetail orderDetail2 = new OrderManageDetail();
        orderDetail1.setId("13400109");
        orderDetail1.setTemplateName(geneProgram.getName());
        orderDetail1.setPaymentTime("2018/4/27 4:34:41");
        orderDetail1.setSampleTypeName(geneProgram.getSample());
        orderDetail1.setPatientName("钱*");
        orderDetail1.setPatientIdCard(Constants.idCardMask120);
        orderDetail1.setHospitalName(Constants.hospitalSuffix);
        orderDetail1.setGetSampleTime("2018/5/1 12:00:00");
        orderDetail1.setMobile(Constants.phonePrefix134);
        orderDetail1.setOrderStatus(2);
        orderDetail2.setId("13400108");
        orderDetail2.setTemplateName(geneProgram.getName());
        orderDetail2.setPaymentTime("2018/4/27 4:34:41");
        orderDetail2.setSampleTypeName(geneProgram.getSample());
        orderDetail2.setPatientName("李*");
        orderDetail2.setPatientIdCard(Constants.idCardMask120);
        orderDetail2.setHospitalName(Constants.hospitalSuffix);
        orderDetail2.setGetSampleTime("2018/5/1 12:00:00");
        // A completion time is set although the status is 2; OrderManageDetailActivity shows it
        // only when the status is 3.
        orderDetail2.setCompleteTime("2018/5/3 12:00:00");
        orderDetail2.setMobile(Constants.phonePrefix132);
        orderDetail2.setOrderStatus(2);
        orderManageDetails.add(orderDetail1);
        orderManageDetails.add(orderDetail2);
        return orderManageDetails;
    }

    /**
     * Returns the two status 3 records, 13403191 and 13403190, matching the status 3 entries of
     * getAllOrders field for field.
     */
    private List<OrderManageDetail> getFinishOrders() {
        GeneProduct severeIllnessProgram = ProductProvider.createSevereIllnessGeneProduct();
        ProductProvider.createCardiovascularGeneProduct();
        List<OrderManageDetail> orderManageDetails = new ArrayList<>();
        OrderManageDetail orderDetail1 = new OrderManageDetail();
        OrderManageDetail orderDetail2 = new OrderManageDetail();
        orderDetail1.setId("13403191");
        orderDetail1.setTemplateName(severeIllnessProgram.getName());
        orderDetail1.setPaymentTime("2018/4/27 12:00:00");
        orderDetail1.setSampleTypeName(severeIllnessProgram.getSample());
        orderDetail1.setPatientName("孙*");
        orderDetail1.setPatientIdCard(Constants.idCardMask120);
        orderDetail1.setHospitalName(Constants.hospitalSuffix);
        orderDetail1.setGetSampleTime("2018/5/1 12:00:00");
        orderDetail1.setCompleteTime("2018/5/3 12:00:00");
        orderDetail1.setMobile(Constants.phonePrefix133);
        orderDetail1.setOrderStatus(3);
        orderDetail2.setId("13403190");
        orderDetail2.setTemplateName(severeIllnessProgram.getName());
        orderDetail2.setPaymentTime("2018/4/27 4:34:41");
        orderDetail2.setSampleTypeName(severeIllnessProgram.getSample());
        orderDetail2.setPatientName("张*");
        orderDetail2.setPatientIdCard(Constants.idCardMask120);
        orderDetail2.setHospitalName(Constants.hospitalSuffix);
        orderDetail2.setGetSampleTime("2018/5/1 12:00:00");
        orderDetail2.setCompleteTime("2018/5/3 12:00:00");
        orderDetail2.setMobile(Constants.phonePrefix131);
        orderDetail2.setOrderStatus(3);
        orderManageDetails.add(orderDetail1);
        orderManageDetails.add(orderDetail2);
        return orderManageDetails;
    }

    /**
     * Stops the spinner at once; the current tab's list is not rebuilt.
     */
    @Override
    public void onRefresh() {
        // 在这里要进行相应功能的刷新
        refreshLayout.setRefreshing(false);
    }
}
