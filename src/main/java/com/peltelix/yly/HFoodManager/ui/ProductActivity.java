/*
 * Lists health-food products and opens a detail screen for the one tapped. launch passes the title
 * shown in the bar. initView sets up the list with an empty adapter, and initData fills it with
 * two ProductProvider products in a fixed order and then attaches the click handler.
 */
package com.peltelix.yly.HFoodManager.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.HFoodManager.adapter.ProductAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.HealthFoodProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品目录
 */

public class ProductActivity extends BaseActivity{

    private RecyclerView productList;
    private ProductAdapter productAdapter;

    public static void launch(Context context, String productTitle){
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra("title", productTitle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_hfoodmanager;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setHFoodManager()
                .build();
        productList = (RecyclerView)findViewById(R.id.rv_product);
        // The adapter starts with no data; loadProducts supplies it.
        productAdapter = new ProductAdapter(this,null);
        productList.setAdapter(productAdapter);
        productList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        productList.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
        loadProducts();
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, and the cast expects every item to be a
                // HealthFoodProduct, as loadProducts provides.
                ProductDetailActivity.start(ProductActivity.this
                        , (HealthFoodProduct) adapter.getData().get(position));
            }
        });

    }

    private void loadProducts() {
        List<HealthFoodProduct> healthFoodProducts = new ArrayList<HealthFoodProduct>();
        // Fresh product objects are created on each load. Adding cordyceps before honey fixes the
        // display order.
        HealthFoodProduct cordyceps = ProductProvider.createCordycepsHealthFoodProduct();
        HealthFoodProduct honey = ProductProvider.createHoneyHealthFoodProduct();

        healthFoodProducts.add(cordyceps);
        healthFoodProducts.add(honey);
        // setNewData replaces any earlier list, so calling loadProducts again does not duplicate
        // rows.
        productAdapter.setNewData(healthFoodProducts);

    }
}
