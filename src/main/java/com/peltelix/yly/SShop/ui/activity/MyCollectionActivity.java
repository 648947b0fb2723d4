/*
 * Shows three fixed collection entries, one gene product, one health food and one self product,
 * all built from ProductProvider. buildCollections turns each product into a MyCollection tagged
 * with its OrderConstants type, and the click listener opens the matching detail activity. The
 * list order and the click positions are tied together: index 0 is the gene product, 1 the health
 * food and 2 the self product.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.adapter.MyCollectionAdapter;
import com.peltelix.yly.SShop.bean.MyCollection;
import com.peltelix.yly.SShop.bean.SelfProduct;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.OrderConstants;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.bean.HealthFoodProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {

    RecyclerView recyclerView;
    MyCollectionAdapter adapter;

    public static void launch(Context from, String title) {
        Intent i = new Intent(from, MyCollectionActivity.class);
        i.putExtra("title", title);
        from.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycollection;
    }

    @Override
    protected void initView() {
        // Only the title text comes from the launch extra.
        new TitleBuilder(this).setTitleText(getIntent().getStringExtra("title")).setSShop().build();

        recyclerView = (RecyclerView) findViewById(R.id.rv_mycollection);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Created with no data; initData fills it from buildCollections.
        adapter = new MyCollectionAdapter(this, null);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setNewData(buildCollections());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions map to the order used in buildCollections, so reordering that list
                // also means changing these branches; any other position does nothing.
                if(position==0){
                    // A fresh product is created for the detail screen rather than reusing the one
                    // built for the list.
                    GeneProductDetailActivity.start(MyCollectionActivity.this,ProductProvider.createCardiovascularGeneProduct());
                }else if(position==1){
                    HealthFoodDetailActivity.start(MyCollectionActivity.this,ProductProvider.createCordycepsHealthFoodProduct());
                }else if(position==2){
                    SelfProductDetailActivity.start(MyCollectionActivity.this,ProductProvider.createDragonFruitSelfProduct());
                }
            }
        });
    }


    private List<MyCollection> buildCollections() {
        GeneProduct product1 = ProductProvider.createCardiovascularGeneProduct();
        HealthFoodProduct product2 =  ProductProvider.createCordycepsHealthFoodProduct();
        SelfProduct product3 =  ProductProvider.createDragonFruitSelfProduct();

        List<MyCollection> list = new ArrayList<>();
        // The gene entry uses a fixed drawable as its image and the product's getDec text as its
        // description.
        MyCollection myCollection1 = new MyCollection(OrderConstants.TYPE_GENE, R.drawable.logo_gmaster,product1.getName(), product1.getDec(), product1.getPrice());
        // For health food, getFunction supplies the description text.
        MyCollection myCollection2 = new MyCollection(OrderConstants.TYPE_HEALTH_FOOD, product2.getPic(),product2.getName(), product2.getFunction(), product2.getPrice());
        // The self product has an empty description.
        MyCollection myCollection3 = new MyCollection(OrderConstants.TYPE_SELF_PRODUCT, product3.getPic(),product3.getName(), "", product3.getPrice());

        list.add(myCollection1);
        list.add(myCollection2);
        list.add(myCollection3);

        return list;
    }
}
