/*
 * Lists sale detail rows for one product category, chosen by an int type passed in the launching
 * intent. initView reads the type, builds the title bar and attaches a SaleDetailAdapter created
 * with no data. initData then builds two rows from ProductProvider products and hands them to that
 * adapter, so it relies on the adapter that initView has already created. The type picks the
 * product pair: Constants.codeTwo uses drug products, codeThree InsProduct items and codeFour gene
 * products. Any other value yields an empty list.
 */
package com.peltelix.yly.Marrival.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.peltelix.yly.Marrival.adapter.SaleDetailAdapter;
import com.peltelix.yly.Marrival.bean.SaleDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SaleDetailAdapter adapter;
    /**
     * Category code read from the "type" extra. It is 0 when the extra is absent, and initData
     * compares it against the Constants codes to choose rows.
     */
    private int type;

    /**
     * Both extras are read back in initView: "title" for the title bar and "type" for the
     * category.
     */
    public static void start(Context context, String title, int type) {
        Intent intent = new Intent(context, SaleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saledetail;
    }

    @Override
    protected void initView() {

        type = getIntent().getIntExtra("type", 0);
        new TitleBuilder(SaleDetailActivity.this)
                .setTitleText(getIntent().getStringExtra("title"))
                .setMArrival()
                .build();

        recyclerView = findViewById(R.id.rv_saledetail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts with null data and is filled later by setNewData in initData. It also
        // receives the type, unchanged.
        adapter = new SaleDetailAdapter(null, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // All six products are created whatever the type, although only the pair that matches the
        // type is turned into rows below.
        DrugProduct drugProduct1 = ProductProvider.createYianNingWanProduct();
        DrugProduct drugProduct2 = ProductProvider.createXiaoErGanMaoSanProduct();
        InsProduct insProduct1 = ProductProvider.createYiJieJiSprayInsProduct();
        InsProduct insProduct2 = ProductProvider.createElasticBandageInsProduct();
        GeneProduct geneProduct1 = ProductProvider.createSevereIllnessGeneProduct();
        GeneProduct geneProduct2 = ProductProvider.createCardiovascularGeneProduct();

        List<SaleDetail> salesDetail = new ArrayList<>();
        if (type == Constants.codeTwo) {
            // Each row takes the product name, its license and two fixed literals. The first
            // literal is the same for every category, and only the last one differs between the
            // two rows ("9" and "10").
            SaleDetail saleDetail11 = new SaleDetail(drugProduct1.getName(), drugProduct1.getLicense(),"123321","9");
            SaleDetail saleDetail12 = new SaleDetail(drugProduct2.getName(), drugProduct2.getLicense(),"123321","10");
            salesDetail.add(saleDetail11);
            salesDetail.add(saleDetail12);
        } else if (type == Constants.codeThree) {
            SaleDetail saleDetail21 = new SaleDetail(insProduct1.getName(), insProduct1.getLicense(),"123321","9");
            SaleDetail saleDetail22 = new SaleDetail(insProduct2.getName(), insProduct2.getLicense(),"123321","10");
            salesDetail.add(saleDetail21);
            salesDetail.add(saleDetail22);
        } else if (type == Constants.codeFour) {
            // Gene rows pass an empty string where the drug and InsProduct rows pass the product
            // license.
            SaleDetail saleDetail31 = new SaleDetail(geneProduct1.getName(), "","123321","9");
            SaleDetail saleDetail32 = new SaleDetail(geneProduct2.getName(), "","123321","10");
            salesDetail.add(saleDetail31);
            salesDetail.add(saleDetail32);
        }
        // Replaces the adapter's data. With a type that matches no branch this is an empty list,
        // so no rows are shown.
        adapter.setNewData(salesDetail);
    }
}
