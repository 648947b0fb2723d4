/*
 * Lists gene-test orders under five tabs: all, awaiting payment, awaiting sampling, sequencing and
 * completed, numbered 0 to 4. Each tab click runs the same steps: highlight the tab, load the
 * matching list into the adapter, pass the tab number through setState and notify the adapter. The
 * lists are built in memory from fixed sample values, and the all tab joins the four status lists
 * in order. Row taps open the detail screen. Two row buttons open the QR screen or the pre-payment
 * note, both passing the maincolor_sshop colour.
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
import com.peltelix.yly.Baoliandeng.adapter.GeneOrderAdapter;
import com.peltelix.yly.Baoliandeng.bean.GeneOrder;
import com.peltelix.yly.Baoliandeng.ui.activity.PrePayNoteActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.QRActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself handles both pull-to-refresh and the five tab clicks.
 */
public class GeneOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener{

    private TopTextBotViewLayout allTab,notPayTab,waitTakeTab,inHandleTab,finishedTab;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private GeneOrderAdapter adapter;

    /**
     * Index of the highlighted tab, 0 to 4, matching the numbers passed to setState in onClick.
     */
    private int currentTab = 0;

    public static void start(Context context){
        Intent intent = new Intent(context,GeneOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geneorder;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this)
                .setTitleColor(R.color.maincolor_sshop)
                .setTitleText("基因订单")
                .build();

        allTab = (TopTextBotViewLayout) findViewById(R.id.c_all_geneorder);
        notPayTab = (TopTextBotViewLayout) findViewById(R.id.c_notpay_geneorder);
        waitTakeTab = (TopTextBotViewLayout) findViewById(R.id.c_waittake_geneorder);
        inHandleTab = (TopTextBotViewLayout) findViewById(R.id.c_inhandle_geneorder);
        finishedTab = (TopTextBotViewLayout) findViewById(R.id.c_finished_geneorder);

        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.srl_geneorder);
        // Both colours are the same, so the refresh spinner stays one colour.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_sshop), getResources().getColor(R.color.maincolor_sshop));
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView)findViewById(R.id.rv_geneorder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // Created with no data; initData loads the first list.
        adapter = new GeneOrderAdapter(this,GeneOrderAdapter.MODE_NORMAL,0,null);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {


        allTab.setOnClickListener(this);
        notPayTab.setOnClickListener(this);
        waitTakeTab.setOnClickListener(this);
        inHandleTab.setOnClickListener(this);
        finishedTab.setOnClickListener(this);

        // performClick runs onClick just as a tap would, so tab 0 is highlighted, the all list is
        // loaded and state 0 is set before any item listener is attached.
        allTab.performClick();

        // Loads a freshly built copy of the four orders after the click handler has already set
        // them.
        adapter.setNewData(getAllOrders());


        //点击非立即支付，进入详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list of whichever tab
                // is selected, so the same row number can open a different order after a tab
                // change.
                GeneOrderDetailActivity.start(GeneOrderActivity.this, (GeneOrder) adapter.getData().get(position));
            }
        });

        //点击查看支付凭证二维码以及立即支付
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the QR and pay-now views are handled; clicks on any other child view fall
                // through without effect.
                switch (view.getId()){
                    case R.id.tv_qr_item_geneorder:
                        // Passes Constants.testOrderNo3, the same number given to the
                        // awaiting-sampling order, whichever row was tapped.
                        QRActivity.startWithColor(GeneOrderActivity.this,2, Constants.testOrderNo3,R.color.maincolor_sshop);
                        break;
                    case R.id.tv_topay_item_geneorder:
                        PrePayNoteActivity.startWithColor(GeneOrderActivity.this,3,R.color.maincolor_sshop);
                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.c_all_geneorder:
                // Each case sets new data and state before notifyDataSetChanged so the adapter
                // redraws with both in place; the numbers here must match the selectTab indices.
                selectTab(0);
                adapter.setNewData(getAllOrders());
                adapter.setState(0);
                adapter.notifyDataSetChanged();
                break;
            case R.id.c_finished_geneorder:
                selectTab(4);
                adapter.setNewData(getFinishedOrders());
                adapter.setState(4);
                adapter.notifyDataSetChanged();
                break;
            case R.id.c_inhandle_geneorder:
                selectTab(3);
                adapter.setNewData(getInHandleOrders());
                adapter.setState(3);
                adapter.notifyDataSetChanged();
                break;
            case R.id.c_notpay_geneorder:
                selectTab(1);
                adapter.setNewData(getNotPayOrders());
                adapter.setState(1);
                adapter.notifyDataSetChanged();
                break;
            case R.id.c_waittake_geneorder:
                selectTab(2);
                adapter.setNewData(getWaitTakeOrders());
                adapter.setState(2);
                adapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Clears all five tabs first so exactly one stays highlighted; an index outside 0 to 4 leaves
     * none selected while still storing it in currentTab.
     */
    private void selectTab(int index){
        currentTab = index;
        allTab.setSelectedFalse();
        notPayTab.setSelectedFalse();
        waitTakeTab.setSelectedFalse();
        inHandleTab.setSelectedFalse();
        finishedTab.setSelectedFalse();

        if(currentTab==0){
            allTab.setSelected(R.color.maincolor_sshop);
        } else if(currentTab==1){
            notPayTab.setSelected(R.color.maincolor_sshop);
        } else if(currentTab==2){
            waitTakeTab.setSelected(R.color.maincolor_sshop);
        } else if(currentTab==3){
            inHandleTab.setSelected(R.color.maincolor_sshop);
        } else if(currentTab==4){
            finishedTab.setSelected(R.color.maincolor_sshop);
        }
    }

    /**
     * Concatenates the status lists in the order not paid, awaiting sampling, sequencing,
     * completed; with one order each, the all tab shows four rows with the awaiting-payment order
     * first.
     */
    private List<GeneOrder> getAllOrders(){
        List<GeneOrder> list = new ArrayList<>();
        list.addAll(getNotPayOrders());
        list.addAll(getWaitTakeOrders());
        list.addAll(getInHandleOrders());
        list.addAll(getFinishedOrders());
        return list;
    }

    private List<GeneOrder> getNotPayOrders(){

        // Name, price and sample type come from the severe-illness product; everything else is
        // fixed sample data.
        GeneProduct severeIllness = ProductProvider.createSevereIllnessGeneProduct();
        ProductProvider.createCardiovascularGeneProduct();

        List<GeneOrder> list = new ArrayList<>();
        GeneOrder order = new GeneOrder();
        order.setNo("13400191");
        order.setName(severeIllness.getName());
        order.setCompany(Constants.tianjinGeneCompany);
        order.setPrice(severeIllness.getPrice());
        order.setType(severeIllness.getSample());
        order.setPic(R.drawable.logo_gmaster);
        order.setPatientname("赵*");
        order.setIdcard(Constants.idCardMask120);
        order.setStation(Constants.hospitalSuffix);
        order.setStationAddress("天津 天津市 河北区***大厦");
        order.setStationPhone("022-00000000");
        order.setSerialnum("751712070832002781138");
        order.setPaytime("2018/4/27 12:00:00");
        // Labels the order as awaiting payment; each of the four builders sets a different state
        // string.
        order.setStateStr("待支付");
        list.add(order);

        return list;
    }
    /**
     * Uses the cardiovascular product, with Constants.testOrderNo3 as the order number.
     */
    private List<GeneOrder> getWaitTakeOrders(){

        ProductProvider.createSevereIllnessGeneProduct();
        // The returned cardiovascular product supplies name, price and sample type here, unlike
        // the other three builders.
        GeneProduct cardiovascular = ProductProvider.createCardiovascularGeneProduct();

        List<GeneOrder> list = new ArrayList<>();
        GeneOrder order = new GeneOrder();
        order.setNo(Constants.testOrderNo3);
        order.setName(cardiovascular.getName());
        order.setCompany(Constants.tianjinGeneCompany);
        order.setPrice(cardiovascular.getPrice());
        order.setPic(R.drawable.logo_gmaster);
        order.setType(cardiovascular.getSample());
        order.setPatientname("赵*");
        order.setIdcard(Constants.idCardMask120);
        order.setStation(Constants.hospitalSuffix);
        order.setStationAddress("天津 天津市 河北区***大厦");
        order.setStationPhone("022-00000000");
        order.setSerialnum("751712070832002781138");
        order.setPaytime("2018/4/27 12:00:00");
        order.setStateStr("待取样");
        list.add(order);
        return list;
    }
    private List<GeneOrder> getInHandleOrders(){
        // Uses the severe-illness product like the awaiting-payment order, but with its own order
        // number.
        GeneProduct severeIllness = ProductProvider.createSevereIllnessGeneProduct();
        ProductProvider.createCardiovascularGeneProduct();

        List<GeneOrder> list = new ArrayList<>();
        GeneOrder order = new GeneOrder();
        order.setNo("13400109");
        order.setName(severeIllness.getName());
        order.setCompany(Constants.tianjinGeneCompany);
        order.setPrice(severeIllness.getPrice());
        order.setPic(R.drawable.logo_gmaster);
        order.setType(severeIllness.getSample());
        order.setPatientname("赵*");
        order.setIdcard(Constants.idCardMask120);
        order.setStation(Constants.hospitalSuffix);
        order.setStationAddress("天津 天津市 河北区***大厦");
        order.setStationPhone("022-00000000");
        order.setSerialnum("751712070832002781138");
        order.setPaytime("2018/4/27 12:00:00");
        // Marks the order as in sequencing; it shares the serial number and pay time of the other
        // three sample orders.
        order.setStateStr("测序中");
        list.add(order);
        return list;
    }
    private List<GeneOrder> getFinishedOrders(){
        GeneProduct severeIllness = ProductProvider.createSevereIllnessGeneProduct();
        ProductProvider.createCardiovascularGeneProduct();

        List<GeneOrder> list = new ArrayList<>();
        GeneOrder order = new GeneOrder();
        order.setNo("13400108");
        order.setName(severeIllness.getName());
        order.setCompany(Constants.tianjinGeneCompany);
        order.setPrice(severeIllness.getPrice());
        order.setPic(R.drawable.logo_gmaster);
        order.setType(severeIllness.getSample());
        order.setPatientname("赵*");
        order.setIdcard(Constants.idCardMask120);
        order.setStation(Constants.hospitalSuffix);
        order.setStationAddress("天津 天津市 河北区***大厦");
        order.setStationPhone("022-00000000");
        order.setSerialnum("751712070832002781138");
        order.setPaytime("2018/4/27 12:00:00");
        // Marks the order as completed.
        order.setStateStr("已完成");
        list.add(order);
        return list;
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once without rebuilding any list, so a pull does not change the
        // rows shown.
        refreshLayout.setRefreshing(false);
    }

}
