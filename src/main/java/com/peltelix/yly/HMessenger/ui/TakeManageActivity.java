/*
 * Lists take records under three tabs (all, waiting and finished), with a pull-to-refresh list and
 * divider lines. The records are built locally. getFinishedTakes makes two fixed entries from the
 * severe-illness gene product, getWaitingTakes returns an empty list, and getAllTakes joins the
 * two. Once the views exist, onCreate clicks the all tab, so onClick highlights it and fills the
 * adapter. Tapping a row opens TakeManageDetailActivity for that record.
 */
package com.peltelix.yly.HMessenger.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.HMessenger.adapter.TakeManageAdapter;
import com.peltelix.yly.HMessenger.bean.TakeManage;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class TakeManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {

    private String title = "";
    private TopTextBotViewLayout allButton;
    private TopTextBotViewLayout waitButton;
    private TopTextBotViewLayout finishedButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TakeManageAdapter adapter;

    /**
     * The title extra becomes the screen title in initView; if the extra is missing,
     * getStringExtra yields null.
     */
    public static void start(Context context,String title){
        Intent intent = new Intent(context,TakeManageActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_takemanage;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setHMessenger()
                .build();

        allButton = findViewById(R.id.c_all_takemanage);
        waitButton = findViewById(R.id.c_wait_takemanage);
        finishedButton = findViewById(R.id.c_finished_takemanage);
        refreshLayout = findViewById(R.id.srl_takehistory);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_hmessenger));
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.rv_takehistory);
        // Created with null data, so the list is empty until onCreate triggers the all tab.
        adapter = new TakeManageAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

    }

    @Override
    protected void initData() {

        // position indexes the adapter's current data, which is whichever tab's list was set last;
        // the color sent along is a resource id, not a resolved color value.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TakeManage take = (TakeManage)adapter.getData().get(position);
            TakeManageDetailActivity.start(TakeManageActivity.this,R.color.maincolor_hmessenger,take);
        });

        allButton.setOnClickListener(this);
        waitButton.setOnClickListener(this);
        finishedButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come first, because the performClick below needs the tab views found, their click
        // listeners set and the adapter created.
        super.onCreate(savedInstanceState);

        // Besides building the combined list, getAllTakes hides the soft keyboard tied to
        // recyclerView.
        getAllTakes();

        // Runs onClick for the all tab, which highlights it and loads the combined list, so the
        // screen opens on that tab.
        allButton.performClick();
    }

    private List<TakeManage> getAllTakes(){
        hideKeyboard(recyclerView);
        List<TakeManage> list = new ArrayList<>();
        // Finished records come first, then waiting ones; with the current builders this yields
        // two rows, both from getFinishedTakes.
        list.addAll(getFinishedTakes());
        list.addAll(getWaitingTakes());
        return list;
    }

    private List<TakeManage> getFinishedTakes(){
        // Builds new objects on every call, so each tab switch hands the adapter a fresh list
        // instead of the one shown before.
        List<TakeManage> list = new ArrayList<>();
        GeneProduct product = ProductProvider.createSevereIllnessGeneProduct();
        TakeManage take = new TakeManage();
        take.setId("13403190");
        take.setPatientIdCard(Constants.idCardMask120);
        take.setPatientName("张*");
        take.setProjectCode(product.getCode());
        take.setProjectName(product.getName());
        take.setSampleTime("2018/5/1 12:00:00");
        take.setPayTime("2018/4/27 12:00:00");
        take.setCompletTime("2018/5/3 12:00:00");
        take.setSampleType(product.getSample());
        take.setStateStr("已取样");
        take.setState(0);

        TakeManage take2 = new TakeManage();
        take2.setId("13403191");
        take2.setPatientIdCard(Constants.idCardMask120);
        take2.setPatientName("孙*");
        take2.setProjectCode(product.getCode());
        take2.setProjectName(product.getName());
        take2.setSampleTime("2018/5/1 12:00:00");
        take2.setPayTime("2018/4/27 12:00:00");
        take2.setCompletTime("2018/5/3 12:00:00");
        take2.setSampleType(product.getSample());
        take2.setStateStr("已取样");
        take2.setState(0);

        list.add(take);
        list.add(take2);

        return list;

    }

    /**
     * Always returns an empty list, so the waiting tab shows no rows and the all tab shows only
     * the finished ones.
     */
    private List<TakeManage> getWaitingTakes(){
        List<TakeManage> list = new ArrayList<>();

        return list;
    }

    @Override
    public void onRefresh() {
        // Only stops the spinner; pulling does not rebuild or reload any data.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // Each case clears all three tabs before selecting one, so exactly one tab stays
        // highlighted, and then replaces the adapter data with that tab's list. Clicks from other
        // views match no case and do nothing.
        switch (v.getId()){
            case R.id.c_all_takemanage:
                allButton.setSelectedFalse();
                waitButton.setSelectedFalse();
                finishedButton.setSelectedFalse();
                allButton.setSelected(R.color.maincolor_hmessenger);
                adapter.setNewData(getAllTakes());
                break;
            case R.id.c_finished_takemanage:
                allButton.setSelectedFalse();
                waitButton.setSelectedFalse();
                finishedButton.setSelectedFalse();
                finishedButton.setSelected(R.color.maincolor_hmessenger);
                adapter.setNewData(getFinishedTakes());
                break;
            case R.id.c_wait_takemanage:
                allButton.setSelectedFalse();
                waitButton.setSelectedFalse();
                finishedButton.setSelectedFalse();
                waitButton.setSelected(R.color.maincolor_hmessenger);
                adapter.setNewData(getWaitingTakes());
                break;
        }
    }
}
