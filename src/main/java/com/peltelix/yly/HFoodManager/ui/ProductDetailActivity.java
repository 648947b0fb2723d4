/*
 * Shows the full record of one health food product handed in by the caller. start() packs the
 * product into the intent under the "bean" key, and initView() reads it back and binds the title,
 * two image views and a list. initData() then loads both images with Glide and fills the list with
 * label/value rows. product is assigned only in initView(), so initView() has to run before
 * initData().
 */
package com.peltelix.yly.HFoodManager.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peltelix.yly.R;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.HealthFoodProduct;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_productdetail_hfoodmanager;
    }

    private ImageView image1;
    private ImageView image2;
    private RecyclerView recyclerView;
    private NameInfoAdapter adapter;

    HealthFoodProduct product;

    /**
     * Launch helper. The product must be parcelable, because initView() reads it back with
     * getParcelableExtra under the same "bean" key; using a different key would leave product
     * null.
     */
    public static void start(Context context, HealthFoodProduct bean) {
        Intent starter = new Intent(context, ProductDetailActivity.class);
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        product = getIntent().getParcelableExtra("bean");
        new TitleBuilder(this).setTitleText(product.getName()).setTitleColor(R.color.maincolor_hfoodmanager).build();
        image1 = (ImageView) findViewById(R.id.iv_img1_productdetail);
        image2 = (ImageView) findViewById(R.id.iv_img2_productdetail);
        recyclerView = (RecyclerView) findViewById(R.id.rv_productdetail);
        // Created with no data; the rows arrive later through setNewData in initData().
        adapter = new NameInfoAdapter(this, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Glide.with(this).load(product.getImg1()).into(image1);
        Glide.with(this).load(product.getImg2()).into(image2);
        // Eleven rows in a fixed order, each pairing a display label with one product getter, so
        // the list shows the fields top to bottom in exactly this order.
        List<NameInfoItem> list = new ArrayList<>();
        list.add(new NameInfoItem("名称", product.getName()));
        list.add(new NameInfoItem("分类", product.getClassify()));
        list.add(new NameInfoItem("是否进口", product.getIsimport()));
        list.add(new NameInfoItem("原产地", product.getArea()));
        list.add(new NameInfoItem("保质期", product.getShelflife()));
        list.add(new NameInfoItem("品牌", product.getBrand()));
        list.add(new NameInfoItem("主要成分", product.getPart()));
        list.add(new NameInfoItem("生产企业", product.getProducter()));
        list.add(new NameInfoItem("规格", product.getSpec()));
        list.add(new NameInfoItem("产品剂型", product.getType()));
        list.add(new NameInfoItem("适应症", product.getFunction()));
        adapter.setNewData(list);
    }
}
