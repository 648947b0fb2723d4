/*
 * Shows one supplier row holding two sample stock entries for the current app type, and opens the
 * stock list screen when that row is tapped. There is no static start helper here, so the launcher
 * must put the apptype, color and title extras itself; color must be a color resource id because
 * initData resolves it with getResources().getColor. buildSelectList builds the same products and
 * log chains as StoreStockActivity.buildStockList, wraps them in one StoreStockSelect with the
 * matching company constant, and returns a one-element list. A tap forwards appType and color to
 * StoreStockActivity with a fixed title.
 */
package com.peltelix.yly.DrugManager.ui;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.DrugManager.adapter.StoreStockSelectAdapter;
import com.peltelix.yly.DrugManager.bean.StoreStock;
import com.peltelix.yly.DrugManager.bean.StoreStockLog;
import com.peltelix.yly.DrugManager.bean.StoreStockSelect;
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

public class StoreStockSelectActivity extends BaseActivity {

    /**
     * App type code from the Intent; it picks the branch of buildSelectList and is forwarded on
     * tap.
     */
    int appType;
    /**
     * Color resource id; it is 0 when the extra is missing.
     */
    int color;
    TextView searchText;
    RecyclerView recyclerView;
    StoreStockSelectAdapter adapter;
    private String TAG="StoreStockSelectActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storestockselect;
    }

    @Override
    protected void initView() {

        appType =getIntent().getIntExtra("apptype",0);
        color = getIntent().getIntExtra("color",0);

        // Built without setLeftImage, unlike the other two screens, so no back icon is set here.
        new TitleBuilder(this)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(color)
                .build();
        searchText=findViewById(R.id.tv_search_storestockselect);
        recyclerView=findViewById(R.id.rv_storestockselect);
        recyclerView.setLayoutManager(new LinearLayoutManager(StoreStockSelectActivity.this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Data starts null and is replaced in initData.
        adapter=new StoreStockSelectAdapter(this,null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        searchText.setTextColor(getResources().getColor(color));
        // Data is set before the click listener is attached; both rely on the adapter created in
        // initView.
        adapter.setNewData(buildSelectList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreStockSelect select = (StoreStockSelect) adapter.getData().get(position);
                // StoreStockActivity rebuilds its list from appType alone; this fixed title
                // differs from the literal that makes that screen show an empty list.
                StoreStockActivity.start(StoreStockSelectActivity.this,appType,"进货库存",color);
            }
        });

    }

    // Builds the sample supplier entry with its stock for the current app type
    private List<StoreStockSelect> buildSelectList() {

        // Gets exactly one element, added at the end whichever branch runs.
        List<StoreStockSelect> list=new ArrayList<>();
        // Shared by whichever branch runs; each branch adds two entries, then wraps this list in
        // select.
        List<StoreStock> stocks=new ArrayList<>();
        StoreStockSelect select = null;

        if(appType == Constants.codeTwo)
        {
            DrugProduct product1=ProductProvider.createYianNingWanProduct();
            DrugProduct product2=ProductProvider.createXiaoErGanMaoSanProduct();

            List<StoreStockLog> logs1 = new ArrayList<>();
            // 0 and +200 give 200, then 200 and -190 give 10, the quantity on b1; the newer log is
            // inserted first so the list reads newest first.
            StoreStockLog log=new StoreStockLog(0,"+200",200,"进货库存直接增减操作","2018-03-03\n12:00:00","即时", Constants.medicalPharmaceuticalCompany);
            logs1.add(new StoreStockLog(200,"-190",10,"零售库存直接增减操作，来源终端：***医院","2018-03-04\n12:00:00","即时", Constants.medicalPharmaceuticalCompany));
            logs1.add(log);

            StoreStock b1=new StoreStock(product1.getPic(),10, product1.getName(),product1.getCode(),product1.getLicense(),product1.getIncompany(),logs1);
            stocks.add(b1);

            List<StoreStockLog> logs2 = new ArrayList<>();
            // 0 and +300 give 300, then 300 and -180 give 120, the quantity on b2.
            StoreStockLog log1=new StoreStockLog(0,"+300",300,"进货库存直接增减操作","2018-04-28\n01:06:37","即时", Constants.medicalPharmaceuticalCompany);
            logs2.add(new StoreStockLog(300,"-180",120,"零售库存直接增减操作，来源终端：***医院","2018-04-28\n02:06:37","即时", Constants.medicalPharmaceuticalCompany));
            logs2.add(log1);
            StoreStock b2=new StoreStock(R.drawable.xegmspic,120,product2.getName(),product2.getCode(),product2.getLicense(),product2.getIncompany(),logs2);
            stocks.add(b2);

            // Every branch uses the same hospital icon; only the company constant and the stock
            // list change.
            select = new StoreStockSelect(R.drawable.ic_hospital, Constants.medicalPharmaceuticalCompany,stocks);



        }else if(appType == Constants.codeThree)
        {

            InsProduct product1=ProductProvider.createYiJieJiSprayInsProduct();
            InsProduct product2=ProductProvider.createElasticBandageInsProduct();

            List<StoreStockLog> logs1 = new ArrayList<>();
            // Same numbers as the first branch, under the consumables company and with
            // hospitalSuffix in the sale text.
            StoreStockLog log=new StoreStockLog(0,"+200",200,"进货库存直接增减操作","2018-03-03\n12:00:00","即时", Constants.consumablesCompany);
            logs1.add(new StoreStockLog(200,"-190",10,"零售库存直接增减操作，来源终端："+Constants.hospitalSuffix,"2018-03-04\n12:00:00","即时", Constants.consumablesCompany));
            logs1.add(log);

            StoreStock b1=new StoreStock(R.drawable.yjjxfpic,10, product1.getName(),product1.getCode(),product1.getLicense(),product1.getIncompany(),logs1);
            stocks.add(b1);

            List<StoreStockLog> logs2 = new ArrayList<>();
            StoreStockLog log1=new StoreStockLog(0,"+300",300,"进货库存直接增减操作","2018/3/3\n12:00:00","即时", Constants.consumablesCompany);
            logs2.add(new StoreStockLog(300,"-180",120,"零售库存直接增减操作，来源终端："+Constants.hospitalSuffix,"2018-03-04\n12:00:00","即时", Constants.consumablesCompany));
            logs2.add(log1);
            StoreStock b2=new StoreStock(R.drawable.tlbdpic,120,product2.getName(),product2.getCode(),product2.getLicense(),product2.getIncompany(),logs2);
            stocks.add(b2);

            select = new StoreStockSelect(R.drawable.ic_hospital, Constants.consumablesCompany,stocks);

        }
        else if(appType == Constants.codeEight)
        {
            HealthFoodProduct product1=ProductProvider.createCordycepsHealthFoodProduct();
            HealthFoodProduct product2=ProductProvider.createHoneyHealthFoodProduct();

            List<StoreStockLog> logs1 = new ArrayList<>();
            // The chain is 0 and +100 giving 100, 100 and -4 giving 96, then 96 and -5 giving 91,
            // the quantity on b1.
            StoreStockLog log=new StoreStockLog(0,"+100",100,"进货库存直接增减操作","2018/3/3\n12:00:00","即时", Constants.healthFoodCompany);
            StoreStockLog log2=new StoreStockLog(100,"-4",96,"产品销售，订单编号：13403190，减少库存量4","2018/5/3\n12:00:00","即时", Constants.healthFoodCompany);
            logs1.add(new StoreStockLog(96,"-5",91,"产品销售，订单编号：13400108，减少库存量5","2018/5/3\n12:00:00","即时", Constants.healthFoodCompany));
            logs1.add(log2);
            logs1.add(log);

            // Passes an empty string where the drug and consumable branches pass a licence.
            StoreStock b1=new StoreStock(R.drawable.ccpic,91, product1.getName(),product1.getCode(),"",product1.getIncompany(),logs1);
            stocks.add(b1);

            List<StoreStockLog> logs2 = new ArrayList<>();
            StoreStockLog log4=new StoreStockLog(0,"+200",200,"进货库存直接增减操作","2018/3/3\n12:00:00","即时", Constants.healthFoodCompany);
            StoreStockLog log5=new StoreStockLog(200,"-5",195,"产品销售，订单编号：13403190，减少库存量5","2018/5/3\n12:00:00","即时", Constants.healthFoodCompany);
            logs2.add(new StoreStockLog(200,"-5",190,"产品销售，订单编号：13400108，减少库存量5","2018/5/3\n12:00:00","即时", Constants.healthFoodCompany));
            logs2.add(log5);
            logs2.add(log4);
            // 190 is the last value of the newest log in logs2.
            StoreStock b2=new StoreStock(R.drawable.fmpic,190,product2.getName(),product2.getCode(),"",product2.getIncompany(),logs2);
            stocks.add(b2);

            select = new StoreStockSelect(R.drawable.ic_hospital, Constants.healthFoodCompany,stocks);

        }

        list.add(select);
        return list;
    }
}
