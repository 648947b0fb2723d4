/*
 * Shows one StoreStock's name, approval number and change log, all taken from a Parcelable passed
 * in the launching Intent. start writes title, color and the bean. initView reads color and the
 * bean, sets up the title bar and an empty log adapter. initData fills the two labels and hands
 * the bean's log list to the adapter in its stored order.
 */
package com.peltelix.yly.DrugManager.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.peltelix.yly.DrugManager.adapter.StoreStockLogAdapter;
import com.peltelix.yly.DrugManager.bean.StoreStock;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class StoreStockLogActivity extends BaseActivity {

    private int color;
    StoreStock stock;
    TextView nameText;
    TextView licenseText;

    private RecyclerView recyclerView;
    private StoreStockLogAdapter adapter;
    private String TAG="StoreStockLogActivity";

    public static void start(Context context, String title,int color,StoreStock bean) {

        Intent intent = new Intent(context, StoreStockLogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storestocklog;
    }

    @Override
    protected void initView() {
        color = getIntent().getIntExtra("color",0);
        // The bean extra must be present, since initData calls getters on stock without a null
        // check.
        stock=getIntent().getParcelableExtra("bean");

        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(color)
                .build();

        nameText = findViewById(R.id.tv_name_storestocklog);
        licenseText = findViewById(R.id.tv_license_storestocklog);
        recyclerView =findViewById(R.id.rv_storestocklog);
        // Starts with null data; the log list arrives in initData.
        adapter=new StoreStockLogAdapter(null);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {

        nameText.setText("产品名称："+stock.getName());
        licenseText.setText("批准文号："+stock.getApprovalnumber());
        // Reads the same extra again; its logs are shown in list order, which the callers build
        // newest first.
        StoreStock bean= getIntent().getParcelableExtra("bean");

        adapter.setNewData(bean.getLogs());
    }
}
