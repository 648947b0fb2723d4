/*
 * Shows a treatment screen with a four-column grid of topic shortcuts and a list of two drugs
 * taken from ProductProvider, plus a next button that opens TreDrugProductActivity. initView
 * creates the backing lists and adapters. onCreate then adds the eight topic entries to the same
 * list the function adapter holds and refreshes it. The activity registers itself in
 * TreDrugConfirmActivity's shared static list so the confirm screen can close it, and it
 * unregisters in onDestroy.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.peltelix.yly.Baoliandeng.adapter.TreDrugAdapter;
import com.peltelix.yly.Baoliandeng.bean.TreDrug;
import com.peltelix.yly.DrugManager.adapter.TreFunctionAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.bean.Function;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class TreDrugActivity extends BaseActivity
{

    public static void start(Context context, String title)
    {
        Intent intent = new Intent(context, TreDrugActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private String TAG = "TreDrugACTIVIYT";
    private RecyclerView functionList;
    private RecyclerView productList;
    private TreFunctionAdapter functionAdapter;
    private TreDrugAdapter productAdapter;
    private Button nextButton;
    private List<Function> functions;
    private List<TreDrug> drugs;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_tredrug;
    }

    @Override
    protected void initView()
    {
        functions=new ArrayList<>();
        drugs=new ArrayList<>();
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setBaoliandeng()
                .build();
        functionList = findViewById(R.id.rv_function_tredrug);
        // The adapter keeps this list reference, which is why items added to functions in onCreate
        // appear after notifyDataSetChanged.
        functionAdapter = new TreFunctionAdapter(this, functions);
        functionList.setAdapter(functionAdapter);
        // Four columns, so the eight topics added in onCreate lay out as two rows.
        functionList.setLayoutManager(new GridLayoutManager(this, 4));
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        functionList.setNestedScrollingEnabled(false);

        productList = findViewById(R.id.rv_product_tredrug);
        productAdapter = new TreDrugAdapter(this, drugs);
        productList.setAdapter(productAdapter);
        productList.setLayoutManager(new LinearLayoutManager(this));
        productList.setNestedScrollingEnabled(false);

        nextButton = findViewById(R.id.btn_next_tredrug);
        // Replaces the adapter's data with a fresh list, so the empty drugs list given to the
        // constructor is no longer what the adapter shows.
        productAdapter.setNewData(getDrugs());
    }

    /**
     * Static, so other screens can build the same entries. Each TreDrug copies only the name and
     * function of a product. The XiaoErGanMaoSan product comes first in the list and YianNingWan
     * second.
     */
    public static List<TreDrug> getDrugs()
    {
        DrugProduct product1 = ProductProvider.createYianNingWanProduct();
        DrugProduct product2 = ProductProvider.createXiaoErGanMaoSanProduct();
        List<TreDrug> drugs=new ArrayList<>();
        TreDrug tredrug1=new TreDrug();
        TreDrug tredrug2=new TreDrug();
        tredrug1.setName(product2.getName());
        tredrug1.setFunction(product2.getFunction());

        tredrug2.setName(product1.getName());
        tredrug2.setFunction(product1.getFunction());

        drugs.add(tredrug1);
        drugs.add(tredrug2);
        return drugs;
    }


    @Override
    protected void initData()
    {
        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                TreDrugProductActivity.start(TreDrugActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Relies on initView having created functions and functionAdapter by the time
        // super.onCreate returns; otherwise these calls would hit null.
        functions.add(new Function(R.drawable.ic_tre_about, "相关"));
        functions.add(new Function(R.drawable.ic_tre_explain, "解释"));
        functions.add(new Function(R.drawable.ic_tre_cause, "病因"));
        functions.add(new Function(R.drawable.ic_tre_char, "症状"));
        functions.add(new Function(R.drawable.ic_tre_check, "检查"));
        functions.add(new Function(R.drawable.ic_tre_pre, "预防"));
        functions.add(new Function(R.drawable.ic_tre_different, "鉴别"));
        functions.add(new Function(R.drawable.ic_tre_neo, "并发症"));
        functionAdapter.notifyDataSetChanged();
        // Registering here lets TreDrugConfirmActivity's next button finish this screen after an
        // order is added.
        TreDrugConfirmActivity.activities.add(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the static list does not keep a reference to a
        // destroyed activity.
        TreDrugConfirmActivity.activities.remove(this);
        super.onDestroy();
    }
}
