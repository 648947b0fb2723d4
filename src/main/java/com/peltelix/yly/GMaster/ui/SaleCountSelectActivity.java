/*
 * Lists merchants with their sales totals for the app type passed in, and opens SaleCountActivity
 * with a merchant's breakdown when its row is tapped. start writes title, app type and color into
 * the intent. initView reads them back, builds the title bar, the refresh layout and the list, and
 * passes the color to applyViewParams with the search button. initData first registers the click
 * handler and then fills the adapter with fixed SaleCountSelect entries chosen by app type, each
 * holding its own SaleCount list. The color and app type are kept in fields so the click handler
 * can forward them unchanged.
 */
package com.peltelix.yly.GMaster.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.GMaster.adapter.SaleCountSelectAdapter;
import com.peltelix.yly.GMaster.bean.SaleCount;
import com.peltelix.yly.GMaster.bean.SaleCountSelect;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.HealthFoodProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class SaleCountSelectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SaleCountSelectAdapter adapter;
    private Button   searchButton;

    private int color;
    private int appType;

    public static void start(Context context, String title, int appType, int color) {
        Intent intent = new Intent(context, SaleCountSelectActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("apptype", appType);
        intent.putExtra("color", color);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_salecountselect;
    }

    @Override
    protected void initView() {

        // Both extras fall back to 0 when absent; that 0 then reaches TitleBuilder,
        // applyViewParams and SaleCountActivity as it is.
        appType = getIntent().getIntExtra("apptype", 0);

        color = getIntent().getIntExtra("color", 0);

        // No left image is set here, unlike the other screens in this package that use
        // TitleBuilder.
        new TitleBuilder(this).setTitleText(getIntent().getStringExtra("title"))
                              .setTitleColor(color)
                              .build();

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_salecountselect);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_salecountselect);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new SaleCountSelectAdapter(null);
        recyclerView.setAdapter(adapter);

        searchButton = (Button) findViewById(R.id.btn_search_salecountselect);

        applyViewParams(this, searchButton, color);
    }

    @Override
    protected void initData() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The row's name becomes the next screen's title and its SaleCount list becomes
                // that screen's data; appType and color pass through, so the next screen picks its
                // hint and title color from the same values.
                SaleCountSelect saleCountSelect = (SaleCountSelect)adapter.getData().get(position);
                SaleCountActivity.start(SaleCountSelectActivity.this, saleCountSelect.getName(), saleCountSelect.getSaleCountList(), appType, color);
            }
        });

        // Stays empty when appType is neither Constants.codeFour nor Constants.codeEight, and
        // setNewData then shows an empty list.
        List<SaleCountSelect> datas = new ArrayList<>();

        if(appType == Constants.codeFour) {

            SaleCountSelect saleCountSelect = new SaleCountSelect();

            List<SaleCount> saleCountList = new ArrayList<>();
            SaleCount subItem1 = new SaleCount();
            subItem1.setProjectName("心脑血管检测");
            subItem1.setSum(1);

            SaleCount subItem2 = new SaleCount();
            subItem2.setProjectName("重疾I型(男性)");
            subItem2.setSum(1);

            saleCountList.add(subItem1);
            saleCountList.add(subItem2);

            saleCountSelect.setName("***基因有限公司（自营）");
            // Each count string is the sum of its entries' setSum values: 1 + 1 gives "2" here,
            // and the two single-entry merchants below get "1". The count is set separately, so
            // changing a sum means changing the count too.
            saleCountSelect.setCount("2");
            saleCountSelect.setSaleCountList(saleCountList);


            SaleCountSelect saleCountSelect2 = new SaleCountSelect();

            List<SaleCount> saleCountList2 = new ArrayList<>();
            SaleCount subItem3 = new SaleCount();
            subItem3.setProjectName("重疾I型(男性)");
            subItem3.setSum(1);

            saleCountList2.add(subItem3);

            saleCountSelect2.setName("测试商户1");
            saleCountSelect2.setCount("1");
            saleCountSelect2.setSaleCountList(saleCountList2);

            SaleCountSelect saleCountSelect3 = new SaleCountSelect();

            List<SaleCount> saleCountList3 = new ArrayList<>();
            SaleCount subItem4 = new SaleCount();
            subItem4.setProjectName("心脑血管检测");
            subItem4.setSum(1);

            saleCountList3.add(subItem4);

            saleCountSelect3.setName("测试商户2");
            saleCountSelect3.setCount("1");
            saleCountSelect3.setSaleCountList(saleCountList3);

            datas.add(saleCountSelect);
            datas.add(saleCountSelect2);
            datas.add(saleCountSelect3);
        } else if(appType == Constants.codeEight) {

            // Product names come from ProductProvider, so the sales lines carry the names of the
            // products it creates.
            HealthFoodProduct cordyceps = ProductProvider.createCordycepsHealthFoodProduct();

            HealthFoodProduct honey = ProductProvider.createHoneyHealthFoodProduct();

            SaleCountSelect saleCountSelect = new SaleCountSelect();

            List<SaleCount> saleCountList = new ArrayList<>();
            SaleCount subItem1 = new SaleCount();
            subItem1.setProjectName(cordyceps.getName());
            subItem1.setSum(9);

            SaleCount subItem2 = new SaleCount();
            subItem2.setProjectName(honey.getName());
            subItem2.setSum(10);

            saleCountList.add(subItem1);
            saleCountList.add(subItem2);
            saleCountSelect.setSaleCountList(saleCountList);
            // Again the sum of the lines: 9 + 10 = 19.
            saleCountSelect.setCount("19");
            saleCountSelect.setName("测试商户1");

            datas.add(saleCountSelect);
        }


        adapter.setNewData(datas);

    }

    @Override
    public void onRefresh() {

        // Only stops the swipe indicator; the entries set in initData stay as they are.
        refreshLayout.setRefreshing(false);
    }
}
