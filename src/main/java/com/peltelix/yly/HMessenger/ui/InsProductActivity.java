/*
 * Lists insurance products from ProductProvider and opens a product's detail screen on tap. start
 * passes the title, theme color and app type as extras. initView reads them, builds the title bar
 * and list, and tints the refresh spinner and search text. initData then wires the tap handler and
 * loads the list. The list always holds two products, whose company field is overwritten when the
 * app type equals Constants.codeSix, and pulling to refresh only stops the spinner.
 */
package com.peltelix.yly.HMessenger.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.HMessenger.adapter.InsProductAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.InsProductDetailActivity;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class InsProductActivity extends BaseActivity {
    public String tag = "ProductActivity";
    private EditText keywordInput;
    private TextView searchButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView productList;
    private InsProductAdapter productAdapter;
    /**
     * Color resource id from the "color" extra. It is passed to getResources().getColor, so
     * callers must supply a real resource id; the default 0 is not one.
     */
    private int themeColor;
    /**
     * App type from the "apptype" extra, 0 if absent, which loadData compares with
     * Constants.codeSix.
     */
    private int appType;

    /**
     * 启动该Activity
     *
     * @param context
     * @param title   页面标题
     * @param appType 应用类型
     * @param color   页面辅色
     */
    public static void start(Context context, String title, int appType, int color) {
        Intent intent = new Intent(context, InsProductActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        intent.putExtra("apptype", appType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insproduct;
    }

    @Override
    protected void initView() {

        appType = getIntent().getIntExtra("apptype", 0);
        themeColor = getIntent().getIntExtra("color", 0);

        // 通用组件
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(themeColor)
                .build();
        keywordInput = (EditText) findViewById(R.id.et_keyword_product);
        searchButton = (TextView) findViewById(R.id.tv_search_product);
        productList = (RecyclerView) findViewById(R.id.rv_product);
        // Created with no data; loadData later supplies the list through setNewData.
        productAdapter = new InsProductAdapter(this, null);
        productAdapter.setEnableLoadMore(true);
        productList.setAdapter(productAdapter);
        productList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_product);
        refreshLayout.setColorSchemeColors(getResources().getColor(themeColor));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once without reloading, so pulling down leaves the list
                // unchanged.
                refreshLayout.setRefreshing(false);
            }
        });

        searchButton.setTextColor(getResources().getColor(themeColor));
    }

    @Override
    protected void initData() {
        // 点击产品进入详情
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taken from the adapter's current data, so the position matches the row that was
                // tapped.
                InsProduct product = (InsProduct) adapter.getData().get(position);
                // Passes on only the product name and theme color; the detail screen gets no other
                // product data from here.
                InsProductDetailActivity.startDetail(InsProductActivity.this, "产品详情", product.getName(), themeColor);
            }
        });
        loadData();
    }

    /**
     * Builds a new two-product list on each call, spray first and then bandage, and replaces the
     * adapter's data with it, so repeated calls do not pile up entries.
     */
    private void loadData() {
        List<InsProduct> insProducts = new ArrayList<>();
        InsProduct bean1 = ProductProvider.createYiJieJiSprayInsProduct();
        InsProduct bean2 = ProductProvider.createElasticBandageInsProduct();
        // For app type codeSix both products get Constants.consumablesCompany as their company.
        // Other types keep whatever ProductProvider set.
        if (appType == Constants.codeSix) {
            bean1.setIncompany(Constants.consumablesCompany);
            bean2.setIncompany(Constants.consumablesCompany);
        }
        insProducts.add(bean1);
        insProducts.add(bean2);
        productAdapter.setNewData(insProducts);
    }
}
