/*
 * Lists the hospitals that sold one product, using only the data handed over by the caller. launch
 * puts the product name, the colour resource and the hospital list into the Intent. initView uses
 * the name and colour for the title and binds the list and refresh views, and initData then shows
 * the passed list as it is.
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

import com.peltelix.yly.DrugManager.adapter.SaleCountProductHospitalAdapter;
import com.peltelix.yly.DrugManager.bean.SaleCountProductHospital;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售统计-产品-产品所在医院列表
 */
public class SaleCountProductHospitalActivity extends BaseActivity {
    private EditText keywordEdit;           // 关键词编辑框
    private TextView searchView;            // 搜索
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SaleCountProductHospitalAdapter adapter;
    public String logTag = "StockActivity";

    // 启动当前Activity
    public static void launch(Context currentContext, String name, List<SaleCountProductHospital> dataList, int color) {
        Intent intent = new Intent(currentContext, SaleCountProductHospitalActivity.class);
        intent.putExtra("name", name);                          // 'title'参数，即Activity的Title
        // A colour resource id, used only for the title colour on this screen.
        intent.putExtra("color", color);
        // The raw ArrayList cast requires the caller's list to actually be an ArrayList, which the
        // lists built in SaleCountProductActivity.loadData are, and each element has to be
        // Parcelable to travel in the extra.
        intent.putParcelableArrayListExtra("datalist", (ArrayList) dataList);
        currentContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salecountproducthospital;
    }

    @Override
    protected void initView() {
        // 设置Activity的Title
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back).setTitleText(getIntent().getStringExtra("name"))
                .setTitleColor(getIntent().getIntExtra("color", 0))
                .build();
        // 输入框
        keywordEdit = (EditText) findViewById(R.id.et_keyword_salecountproducthospital);
        // 查询
        searchView = (TextView) findViewById(R.id.tv_search_salecountproducthospital);
        // 产品列表
        recyclerView = (RecyclerView) findViewById(R.id.rv_salecountproducthospital);
        adapter = new SaleCountProductHospitalAdapter(this, null);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // 下拉刷新
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_salecountproducthospital);
        // The spinner uses the fixed drug-manager colour resource, not the color extra passed in.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_drugmanager));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing only stops the spinner: the rows come solely from the Intent, so
                // there is nothing to reload.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initData() {
        // This reads the list under the same datalist key that launch wrote. If the extra is
        // absent, the call returns null and null is passed to setNewData.
        adapter.setNewData(getIntent().getParcelableArrayListExtra("datalist"));
    }
}
