/*
 * Shows the product sales list of one hospital, taken wholly from the Intent that start builds:
 * the hospital name becomes the title, and the parcelable product list becomes the adapter data in
 * initData. The color extra only tints the title; the refresh indicator uses the fixed
 * drug-manager color, and pulling to refresh just stops the spinner.
 */
package com.peltelix.yly.DrugManager.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.peltelix.yly.DrugManager.adapter.SaleCountHospitalProductAdapter;
import com.peltelix.yly.DrugManager.bean.SaleCountHospitalProduct;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示某医院销量统计 界面
 */
public class SaleCountHospitalProductActivity extends BaseActivity {

    public String TAG = "StockActivity";

    private EditText keywordEdit;
    private TextView searchText;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SaleCountHospitalProductAdapter adapter;

    private String hospitalName;

    /**
     * 启动本界面
     *
     * @param context
     * @param hospitalName 医院名称
     * @param dataList     医院下的产品列表（ArrayList，元素实现 parcelable）
     * @param color        标题颜色
     */
    public static void start(Context context, String hospitalName,
                             List<SaleCountHospitalProduct> dataList, int color) {
        Intent intent = new Intent(context, SaleCountHospitalProductActivity.class);
        intent.putExtra("name", hospitalName);
        intent.putExtra("color", color);
        // The cast requires dataList to be an actual ArrayList at run time, otherwise a
        // ClassCastException is thrown here; the caller in SaleCountHospitalActivity passes lists
        // built with new ArrayList in its loadData.
        intent.putParcelableArrayListExtra("datalist", (ArrayList) dataList);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salecounthospitalproduct;
    }

    @Override
    protected void initView() {
        hospitalName = getIntent().getStringExtra("name");
        // color defaults to 0 when the extra is absent and is used only for the title.
        int color = getIntent().getIntExtra("color", 0);
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText(hospitalName)
                .setTitleColor(color)
                .build();

        keywordEdit = (EditText) findViewById(R.id.et_keyword_salecounthospitalproduct);
        searchText = (TextView) findViewById(R.id.tv_search_salecounthospitalproduct);
        recyclerView = (RecyclerView) findViewById(R.id.rv_salecounthospitalproduct);
        // Starts with no data; initData supplies all rows in one call.
        adapter = new SaleCountHospitalProductAdapter(this, null);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_salecounthospitalproduct);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_drugmanager));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    protected void initData() {

        // The key "datalist" must match the one written in start; the list is shown as received,
        // with no filtering or reload.
        adapter.setNewData(getIntent().getParcelableArrayListExtra("datalist"));
    }
}
