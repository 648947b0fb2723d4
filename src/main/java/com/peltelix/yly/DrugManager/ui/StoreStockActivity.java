/*
 * Shows a store's stock list for one app type and opens a log screen for the tapped item. start
 * packs title, color resource and app type into the Intent. initView reads color and apptype into
 * fields, builds the title bar and an adapter with no data. initData then fills the adapter with
 * an empty list or with the sample entries from buildStockList. The color field must hold a color
 * resource id, because initData resolves it through getResources().getColor, and the same color is
 * handed on to StoreStockLogActivity with the tapped StoreStock.
 */
package com.peltelix.yly.DrugManager.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.DrugManager.adapter.StoreStockAdapter;
import com.peltelix.yly.DrugManager.bean.StoreStock;
import com.peltelix.yly.DrugManager.bean.StoreStockLog;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.bean.HealthFoodProduct;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class StoreStockActivity extends BaseActivity {

    TextView searchText;
    /**
     * Color resource id from the launching Intent, reused for the title bar, the search text and
     * the log screen; it is 0 when the extra is absent.
     */
    int color;
    /**
     * App type code compared against the Constants codes in buildStockList; it is 0 when the extra
     * is absent.
     */
    int appType;
    private RecyclerView recyclerView;
    private StoreStockAdapter adapter;
    public static String  TAG="StoreStockActivity";

    /**
     * The keys written here (title, color, apptype) must match the ones read in initView and
     * initData; title is required, since initData calls equals on it.
     */
    public static void start(Context context, int apptype,String title,int color) {

        Intent intent = new Intent(context, StoreStockActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        intent.putExtra("apptype", apptype);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storestock;
    }

    @Override
    protected void initView() {
        color = getIntent().getIntExtra("color",0);
        appType =getIntent().getIntExtra("apptype",0);

        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(color)
                .build();
        searchText=findViewById(R.id.tv_search_storestock);

        recyclerView =findViewById(R.id.rv_storestock);
        // Created with null data and filled later by initData through setNewData, so initData
        // relies on this field having been set first.
        adapter=new StoreStockAdapter(this,appType,null,color);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {

        searchText.setTextColor(getResources().getColor(color));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData returns the adapter's current list, so position indexes the same
                // StoreStock that was bound to the tapped row.
                StoreStock stock = (StoreStock) adapter.getData().get(position);
                // Passes the whole StoreStock, including its log list, through the Intent, so the
                // log screen can show it without any further lookup.
                StoreStockLogActivity.start(StoreStockActivity.this,"库存日志",color,stock);
            }
        });
        // A title equal to this literal shows an empty list instead of the sample data; a missing
        // title extra would throw at this call.
        if(getIntent().getStringExtra("title").equals("其他"))
        {
            adapter.setNewData(new ArrayList<StoreStock>());
        }else {
            adapter.setNewData(buildStockList());
        }
    }

    // Builds the sample stock entries for the current app type
    private List<StoreStock> buildStockList() {

        // Stays empty when appType matches none of the three branches below.
        List<StoreStock> list =new ArrayList<>();
        // Each branch builds two StoreStock entries whose quantity equals the last value of the
        // newest log; logs run newest first because the later change is added before the opening
        // entry.
        if(appType == Constants.codeTwo)
        {
            DrugProduct product=ProductProvider.createYianNingWanProduct();
            DrugProduct product2=ProductProvider.createXiaoErGanMaoSanProduct();

            List<StoreStockLog> logs = new ArrayList<>();
            // The first three numbers chain: 0 and +200 give 200, then 200 and -190 give 10, which
            // matches the quantity 10 passed to st1 below.
            StoreStockLog log=new StoreStockLog(0,"+200",200,"进货库存直接增减操作","2018-03-03\n12:00:00","即时", Constants.medicalPharmaceuticalCompany);
            // Added before the opening log, so index 0 holds the most recent change.
            logs.add(new StoreStockLog(200,"-190",10,"零售库存直接增减操作，来源终端：***医院","2018-03-04\n12:00:00","即时", Constants.medicalPharmaceuticalCompany));
            logs.add(log);
            // Uses the product's own picture, while the other entries pass a drawable id directly.
            StoreStock st1=new StoreStock(product.getPic(),10,product.getName(),product.getCode(),product.getLicense(),product.getIncompany(),logs);
            list.add(st1);

            List<StoreStockLog> logs1 = new ArrayList<>();
            // Same chain with 0 and +300 giving 300, then 300 and -180 giving 120, the quantity
            // used for st2.
            StoreStockLog log1=new StoreStockLog(0,"+300",300,"进货库存直接增减操作","2018-04-28\n01:06:37","即时", Constants.medicalPharmaceuticalCompany);
            logs1.add(new StoreStockLog(300,"-180",120,"零售库存直接增减操作，来源终端：***医院","2018-04-28\n02:06:37","即时", Constants.medicalPharmaceuticalCompany));
            logs1.add(log1);
            StoreStock st2=new StoreStock(R.drawable.xegmspic,120,product2.getName(),product2.getCode(),product2.getLicense(),product2.getIncompany(),logs1);
            list.add(st2);
        }else if(appType == Constants.codeThree)
        {
            InsProduct product=ProductProvider.createYiJieJiSprayInsProduct();
            InsProduct product2=ProductProvider.createElasticBandageInsProduct();

            List<StoreStockLog> logs = new ArrayList<>();
            // Same figures as the first branch, but under the consumables company constant and
            // with hospitalSuffix as the terminal text.
            StoreStockLog log=new StoreStockLog(0,"+200",200,"进货库存直接增减操作","2018-03-03\n12:00:00","即时", Constants.consumablesCompany);
            logs.add(new StoreStockLog(200,"-190",10,"零售库存直接增减操作，来源终端："+Constants.hospitalSuffix,"2018-03-04\n12:00:00","即时", Constants.consumablesCompany));
            logs.add(log);
            StoreStock st1=new StoreStock(R.drawable.yjjxfpic,10,product.getName(),product.getCode(),product.getLicense(),product.getIncompany(),logs);
            list.add(st1);

            List<StoreStockLog> logs1 = new ArrayList<>();
            StoreStockLog log1=new StoreStockLog(0,"+300",300,"进货库存直接增减操作","2018/3/3\n12:00:00","即时", Constants.consumablesCompany);
            logs1.add(new StoreStockLog(300,"-180",120,"零售库存直接增减操作，来源终端："+Constants.hospitalSuffix,"2018-03-04\n12:00:00","即时", Constants.consumablesCompany));
            logs1.add(log1);
            StoreStock st2=new StoreStock(R.drawable.tlbdpic,120,product2.getName(),product2.getCode(),product2.getLicense(),product2.getIncompany(),logs1);
            list.add(st2);

        }else if(appType == Constants.codeEight)
        {
            HealthFoodProduct product1=ProductProvider.createCordycepsHealthFoodProduct();
            HealthFoodProduct product2=ProductProvider.createHoneyHealthFoodProduct();

            List<StoreStockLog> logs1 = new ArrayList<>();
            // Three logs here: 0 and +100 give 100, 100 and -4 give 96, then 96 and -5 give 91,
            // matching the quantity 91 on b1.
            StoreStockLog log=new StoreStockLog(0,"+100",100,"进货库存直接增减操作","2018/3/3\n12:00:00","即时", Constants.healthFoodCompany);
            StoreStockLog log2=new StoreStockLog(100,"-4",96,"产品销售，订单编号：13403190，减少库存量4","2018/5/3\n12:00:00","即时", Constants.healthFoodCompany);
            // Inserted newest first: the last sale, then log2, then the opening stock.
            logs1.add(new StoreStockLog(96,"-5",91,"产品销售，订单编号：13400108，减少库存量5","2018/5/3\n12:00:00","即时", Constants.healthFoodCompany));
            logs1.add(log2);
            logs1.add(log);

            // An empty string is passed where the other two branches pass the product licence.
            StoreStock b1=new StoreStock(R.drawable.ccpic,91, product1.getName(),product1.getCode(),"",product1.getIncompany(),logs1);
            list.add(b1);

            List<StoreStockLog> logs2 = new ArrayList<>();
            StoreStockLog log4=new StoreStockLog(0,"+200",200,"进货库存直接增减操作","2018/3/3\n12:00:00","即时", Constants.healthFoodCompany);
            StoreStockLog log5=new StoreStockLog(200,"-5",195,"产品销售，订单编号：13403190，减少库存量5","2018/5/3\n12:00:00","即时", Constants.healthFoodCompany);
            logs2.add(new StoreStockLog(200,"-5",190,"产品销售，订单编号：13400108，减少库存量5","2018/5/3\n12:00:00","即时", Constants.healthFoodCompany));
            logs2.add(log5);
            logs2.add(log4);
            // 190 matches the last value of the first log in logs2, the newest entry.
            StoreStock b2=new StoreStock(R.drawable.fmpic,190,product2.getName(),product2.getCode(),"",product2.getIncompany(),logs2);
            list.add(b2);
        }
        return list;
    }


}
