/*
 * Displays the stock-change log of one SaleStock passed in from SaleStockActivity. start() puts
 * the title, the color and the bean into the Intent. initView reads the color and the bean and
 * prepares the list, and initData fills the header and hands the bean's log list to the adapter.
 */
package com.peltelix.yly.DrugManager.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.peltelix.yly.DrugManager.adapter.SaleStockLogAdapter;
import com.peltelix.yly.DrugManager.bean.SaleStock;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class SaleStockLogActivity extends BaseActivity {
    private String TAG = "SaleStockLogActivity";
    private RecyclerView recyclerView;
    private SaleStockLogAdapter adapter;
    private int color;

    TextView nameView, stationView;
    SaleStock stock;

    public static void start(Context context, String title, int color, SaleStock bean) {
        Intent intent = new Intent(context, SaleStockLogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        intent.putExtra("bean",bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salestocklog;
    }

    @Override
    protected void initView() {
        color = getIntent().getIntExtra("color", 0);
        // This is null when the activity is opened without a bean extra, and initData then fails
        // when it reads the name.
        stock=getIntent().getParcelableExtra("bean");

        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(color)
                .build();

        nameView = (TextView) findViewById(R.id.tv_name_salestocklog);
        stationView = (TextView) findViewById(R.id.tv_company_salestocklog);
        recyclerView = (RecyclerView) findViewById(R.id.rv_salestocklog);


        // The adapter is built empty, and the log entries are supplied in initData.
        adapter=new SaleStockLogAdapter(null);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
        // The header puts fixed labels in front of the product name and the outlet station of the
        // passed record.
        nameView.setText("产品名称：" + stock.getName());
        stationView.setText("零售终端：" + stock.getStation());

        SaleStock stock=getIntent().getParcelableExtra("bean");
        // A record whose log list is empty gives an empty list view.
        adapter.setNewData(stock.getLogs());
    }
}
