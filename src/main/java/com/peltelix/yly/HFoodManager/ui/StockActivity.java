/*
 * Lists stock entries for two sample products and opens a log screen for the tapped one.
 * createStocks() builds each Stock together with its history of stock changes, and initData()
 * hands the list to the adapter. The item click passes the whole Stock, logs included, through an
 * intent extra to StockLogActivity.
 */
package com.peltelix.yly.HFoodManager.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.HFoodManager.adapter.StockAdapter;
import com.peltelix.yly.HFoodManager.bean.Stock;
import com.peltelix.yly.HFoodManager.bean.StockLog;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.HealthFoodProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class StockActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_hfood;
    }

    private RecyclerView recyclerView;
    private StockAdapter adapter;

    /**
     * initView() reads the title extra for the title bar.
     */
    public static void start(Context context, String title) {
        Intent starter = new Intent(context, StockActivity.class);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        new TitleBuilder(this).setTitleText(getIntent().getStringExtra("title")).setTitleColor(R.color.maincolor_hfoodmanager).build();
        recyclerView = (RecyclerView) findViewById(R.id.rv_stock);
        // Created empty; setNewData in initData() fills it.
        adapter = new StockAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void initData() {
        adapter.setNewData(createStocks());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter shadows the field. The item is taken from that adapter's
                // current data by position and must be a Stock for the cast to hold.
                StockLogActivity.start(StockActivity.this, (Stock) adapter.getData().get(position));
            }
        });
    }

    /**
     * In each log the first and third numbers are the level before and after, and the string
     * between them is the change. The entries chain: 0 plus 100 gives 100, minus 4 gives 96, minus
     * 5 gives 91, which matches the stock's "91" values.
     */
    private List<Stock> createStocks() {
        HealthFoodProduct product1 = ProductProvider.createCordycepsHealthFoodProduct();
        HealthFoodProduct product2 = ProductProvider.createHoneyHealthFoodProduct();
        List<Stock> list = new ArrayList<>();
        Stock stock1 = null;
        Stock stock2 = null;
        List<StockLog> stockLogs1 = new ArrayList<>();
        StockLog stockLog1 = null;
        StockLog stockLog2 = null;
        StockLog stockLog3 = null;
        stockLog1 = new StockLog(0, "+100", 100, "进货库存直接增减操作", "2018/03/03\n12:00:00");
        stockLog2 = new StockLog(100, "-4", 96, "产品销售，订单编号：13403190，减少库存量4", "2018/04/07\n12:00:00");
        stockLog3 = new StockLog(96, "-5", 91, "产品销售，订单编号：13400108，减少库存量5", "2018/04/28\n12:00:00");
        // Added newest first, so the log screen lists the latest change at the top.
        stockLogs1.add(stockLog3);
        stockLogs1.add(stockLog2);
        stockLogs1.add(stockLog1);
        stock1 = new Stock(product1.getPic(), product1.getName(), "91", "91", stockLogs1);


        // The stockLog variables are reused for the second product. Its chain is 0, 200, 195, 190,
        // matching "190".
        List<StockLog> stockLogs2 = new ArrayList<>();
        stockLog1 = new StockLog(0, "+200", 200, "进货库存直接增减操作", "2018/03/03\n12:00:00");
        stockLog2 = new StockLog(200, "-5", 195, "产品销售，订单编号：13403190，减少库存量5", "2018/04/07\n12:00:00");
        stockLog3 = new StockLog(195, "-5", 190, "产品销售，订单编号：13400108，减少库存量5", "2018/04/28\n12:00:00");
        stockLogs2.add(stockLog3);
        stockLogs2.add(stockLog2);
        stockLogs2.add(stockLog1);
        stock2 = new Stock(product2.getPic(), product2.getName(), "190", "190", stockLogs2);
        list.add(stock1);
        list.add(stock2);
        return list;
    }
}
