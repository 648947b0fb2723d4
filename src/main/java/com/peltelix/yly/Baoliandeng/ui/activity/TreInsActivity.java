/*
 * Lists two fixed insurance products built from ProductProvider and leads on to
 * TreInsProductActivity. The screen registers itself in TreInsConfirmActivity's shared activity
 * list, so placing an order on the confirm screen closes it too. It also finishes itself when the
 * product screen, started with request code 0, returns RESULT_OK.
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

import com.peltelix.yly.Baoliandeng.adapter.TreInsAdapter;
import com.peltelix.yly.Baoliandeng.bean.TreIns;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class TreInsActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TreInsAdapter adapter;
    private Button nextButton;

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, TreInsActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Joins the confirm screen's list rather than keeping its own, so the confirm screen's
        // next button finishes this screen along with itself.
        TreInsConfirmActivity.activities.add(this);
    }

    @Override
    protected void onDestroy() {
        TreInsConfirmActivity.activities.remove(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_treins;
    }

    @Override
    protected void initView() {
        // The title comes from the "title" extra given to start and is not checked for null.
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setBaoliandeng()
                .setTitleText(getIntent().getStringExtra("title")).build();

        recyclerView = (RecyclerView) findViewById(R.id.rv_product_treins);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Created empty; buildData supplies the two rows after the adapter is attached.
        adapter = new TreInsAdapter(this, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setNewData(buildData());
        nextButton = (Button) findViewById(R.id.btn_next_treins);

    }

    @Override
    protected void initData() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 0 is the only code onActivityResult acts on.
                TreInsProductActivity.start(TreInsActivity.this, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // Closes this screen when the product screen reports success; any other result
                // leaves it open.
                finish();
            }
        }

    }

    /**
     * Each product contributes only its picture, name and function text, in the fixed order spray
     * first, then elastic bandage.
     */
    private List<TreIns> buildData() {
        InsProduct product1 = ProductProvider.createYiJieJiSprayInsProduct();
        InsProduct product2 = ProductProvider.createElasticBandageInsProduct();
        List<TreIns> insList = new ArrayList<>();
        TreIns ins1 = new TreIns(product1.getPic(), product1.getName(), product1.getFunction());
        TreIns ins2 = new TreIns(product2.getPic(), product2.getName(), product2.getFunction());
        insList.add(ins1);
        insList.add(ins2);
        return insList;
    }

}
