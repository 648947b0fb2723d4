/*
 * Lists two shop entries in a vertical RecyclerView and opens a detail screen when one is tapped.
 * The entries and the detail target depend on the type extra, TYPE_PRODUCT (2) or TYPE_PROJECT
 * (3). initView reads the type and attaches an adapter that starts with no data. initData fills
 * the adapter from createMalls and installs the click listener. Product taps start a detail screen
 * for result with request code 0, and a RESULT_OK reply closes this shop too. Project taps build a
 * ProjectManageDetail matched on the tapped entry's name.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.Baoliandeng.adapter.MallAdapter;
import com.peltelix.yly.Baoliandeng.bean.Mall;
import com.peltelix.yly.GMaster.bean.ProjectManageDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.GeneProjectDetailActivity;
import com.peltelix.yly.common.Activity.InsProductDetailActivity;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseActivity {

    private String tag = "ShopActivity";

    private int type;
    /**
     * These are compared against the type extra. Any other value, including the default 0, yields
     * an empty list and taps that do nothing.
     */
    public static int TYPE_PRODUCT = 2;
    public static int TYPE_PROJECT = 3;

    private RecyclerView recyclerView;
    private MallAdapter adapter;


    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initView() {
        // Read here, before initData, because createMalls and the click listener both branch on
        // it.
        type = getIntent().getIntExtra("type", 0);

        new TitleBuilder(this)
                .setTitleText("商家店铺")
                .setBaoliandeng()
                .build();

        recyclerView = (RecyclerView) findViewById(R.id.rv_shop);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts with null data; initData replaces it with the list from createMalls.
        adapter = new MallAdapter(this, null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    @Override
    protected void initData() {
        adapter.setNewData(createMalls());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list returned by
                // createMalls.
                Mall mall = (Mall) adapter.getData().get(position);

                if(type == TYPE_PRODUCT){
                    // Request code 0 is the one onActivityResult checks. The tapped entry's name
                    // and the brand colour are passed along.
                    InsProductDetailActivity.startDetailForResult(ShopActivity.this,
                            "产品详情", mall.getName(), R.color.maincolor_baoliandeng, 0);
                } else if (type == TYPE_PROJECT) {
                    ProjectManageDetail projectDisplay = new ProjectManageDetail();

                    ProjectManageDetail projectManageDetail;
                    // Matches exact names against the two project entries built in createMalls.
                    // Any other name falls back to the empty ProjectManageDetail from the
                    // no-argument constructor. The second entry's sample text starts with a tab.
                    projectManageDetail = (mall.getName().equals("重疾I型(男性)")?
                            new ProjectManageDetail(1, "重疾I型(男性)",
                            "项目描述", "外周血", "001", Constants.tianjinGeneCompany,
                            "备注"):
                            (mall.getName().equals("心脑血管检测")?
                                    new ProjectManageDetail(1, "心脑血管检测",
                                            "项目描述", "\t外周血", "001", Constants.tianjinGeneCompany,
                                            "备注"): projectDisplay));

                    GeneProjectDetailActivity.start(ShopActivity.this, projectManageDetail,
                            R.color.maincolor_baoliandeng);

                }
            }
        });

    }

    /**
     * Reads type, so it must run after initView has set it; for an unknown type it returns an
     * empty list rather than null.
     */
    private List<Mall> createMalls() {
        List<Mall> malls = new ArrayList<>();

        if(type == TYPE_PRODUCT){
            InsProduct product1 = ProductProvider.createYiJieJiSprayInsProduct();
            InsProduct product2 = ProductProvider.createElasticBandageInsProduct();

            // Each Mall copies the product's picture, name, function, price and unit in that
            // order.
            Mall mall1 = new Mall(product1.getPic(), product1.getName(), product1.getFunction(),
                            product1.getPrice(), product1.getUnit());
            Mall mall2 = new Mall(product2.getPic(), product2.getName(), product2.getFunction(),
                    product2.getPrice(), product2.getUnit());

            malls.add(mall1);
            malls.add(mall2);

        } else if (type == TYPE_PROJECT) {
            // Project entries use the loading drawable, with prices held as strings ("200", "300")
            // and a per-time unit.
            Mall mall1 = new Mall(R.drawable.ic_imgloading, "重疾I型(男性)",
                    "项目描述", "200", "次");
            Mall mall2 = new Mall(R.drawable.ic_imgloading, "心脑血管检测",
                    "项目描述", "300", "次");
            malls.add(mall1);
            malls.add(mall2);
        }
        return malls;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0 with RESULT_OK closes the shop; a cancelled detail screen leaves the
        // list open.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
