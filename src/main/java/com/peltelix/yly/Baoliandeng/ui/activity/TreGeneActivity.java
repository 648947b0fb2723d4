/*
 * Shows one gene product, built from ProductProvider, in a selectable list under a title passed in
 * by the caller, and the next button opens TreGeneProductActivity with that entry. The activity
 * stays in TreGeneProductActivity.activities from onCreate until onDestroy.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.peltelix.yly.Baoliandeng.adapter.TreGeneAdapter;
import com.peltelix.yly.Baoliandeng.bean.TreGene;
import com.peltelix.yly.R;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class TreGeneActivity extends BaseActivity {
    private TreGeneAdapter adapter;
    private RecyclerView recyclerView;
    private List<TreGene> genes;
    private Button btnNext;

    /**
     * The caller's title becomes this page's title.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, TreGeneActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tregene;
    }

    @Override
    protected void initView() {
        genes = new ArrayList<>();
        new TitleBuilder(this).setTitleText(getIntent().getStringExtra("title")).setBaoliandeng().build();
        recyclerView = (RecyclerView) findViewById(R.id.rv_product_tregene);
        // The adapter is handed the genes list itself, so onCreate fills it by adding to that same
        // list and then notifying.
        adapter = new TreGeneAdapter(this, genes, TreGeneAdapter.MODE_SELECTABLE);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        btnNext = (Button) findViewById(R.id.btn_next_tregene);
    }

    @Override
    protected void initData() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes the first entry; onCreate adds exactly one, so the list is never
                // empty by the time the button can be tapped.
                TreGeneProductActivity.start(TreGeneActivity.this, genes.get(0));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TreGeneProductActivity.activities.add(this);
        // genes and adapter are assigned in initView, so this code needs initView to have run by
        // the time super.onCreate returns, or it would throw a NullPointerException.
        GeneProduct geneProduct = ProductProvider.createCardiovascularGeneProduct();
        TreGene g = new TreGene();
        g.setName(geneProduct.getName());
        g.setCompany(Constants.geneCompany);
        g.setSampling(geneProduct.getSample());
        g.setCode(geneProduct.getCode());
        g.setRemark(geneProduct.getRemark());
        // The price string is turned into a double with Double.valueOf, which throws
        // NumberFormatException on text that is not a number.
        g.setPrice(Double.valueOf(geneProduct.getPrice()));
        g.setPic(R.drawable.logo_gmaster);
        genes.add(g);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        TreGeneProductActivity.activities.remove(this);
        super.onDestroy();
    }
}
