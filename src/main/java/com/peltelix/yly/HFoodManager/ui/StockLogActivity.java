/*
 * Shows the change history of one stock entry. start() puts the Stock in the intent under "bean",
 * and initView() reads it back, sets the title and product name and prepares the list. initData()
 * shows the logs that came inside that Stock, so no further loading happens here.
 */
package com.peltelix.yly.HFoodManager.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.peltelix.yly.HFoodManager.adapter.StockLogAdapter;
import com.peltelix.yly.HFoodManager.bean.Stock;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class StockLogActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_stocklog;
    }

    private RecyclerView recyclerView;
    private StockLogAdapter adapter;
    private Stock stock;
    private TextView nameView;

    /**
     * This screen has to be opened through start(): initView() dereferences the Stock read under
     * "bean", so an intent without that extra fails there.
     */
    public static void start(Context context, Stock stock) {
        Intent starter = new Intent(context, StockLogActivity.class);
        starter.putExtra("bean", stock);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        stock = getIntent().getParcelableExtra("bean");
        new TitleBuilder(this).setTitleText("销售库存日志").setTitleColor(R.color.maincolor_hfoodmanager).build();
        nameView = (TextView) findViewById(R.id.tv_name_stocklog);
        recyclerView = (RecyclerView) findViewById(R.id.rv_stocklog);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new StockLogAdapter(null);
        recyclerView.setAdapter(adapter);
        nameView.setText("产品名称：" + stock.getName());
    }

    @Override
    protected void initData() {
        // The logs are shown in list order, which StockActivity builds newest first.
        adapter.setNewData(stock.getLogs());
    }
}
