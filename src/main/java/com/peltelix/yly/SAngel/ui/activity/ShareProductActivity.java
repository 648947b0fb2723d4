/*
 * Shows a catalogue of shareable products for one category and opens a product's detail page when
 * a row is tapped. start passes the category as the "bigtype" extra, which initView reads back
 * before building the list and its adapter. initData sets the title and the listeners, and
 * loadData fills the adapter with two sample products for that category. The search label switches
 * between "搜索" (search) and "全部" (all), and the label decides what a tap on it does.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.adapter.ShareProductAdapter;
import com.peltelix.yly.SAngel.bean.ShareProduct;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class ShareProductActivity extends BaseActivity implements View.OnClickListener {
    private String tag = "ShareProductActivity";
    private EditText keywordEdit;
    private TextView searchView;
    private ShareProductAdapter productAdapter;
    private RecyclerView productList;
    /**
     * Empty list handed to the adapter when it is built; nothing in this class adds to it.
     */
    private List<Integer> selectedIds;
    /**
     * loadData also handles 2, which lists gene products, while the title for 2 is left empty.
     */
    private int bigType; // 0为药品，1为耗材
    private int pageSize = 20;
    private int pageIndex = 1;

    /**
     * Launches the catalogue for one category, carried under the "bigtype" key that initView reads
     * back.
     */
    public static void start(Context context, int bigType) {
        Intent starter = new Intent(context, ShareProductActivity.class);
        starter.putExtra("bigtype", bigType);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shareproduct;
    }

    @Override
    protected void initView() {
        // An intent without the extra falls back to 0, the drug category.
        bigType = getIntent().getIntExtra("bigtype", 0);
        selectedIds = new ArrayList<Integer>();

        keywordEdit = (EditText) findViewById(R.id.et_keyword_shareproduct);
        searchView = (TextView) findViewById(R.id.tv_search_shareproduct);
        productList = (RecyclerView) findViewById(R.id.rv_shareproduct);
        productList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts with no data (null) and is filled later by loadData through
        // setNewData; it also receives the category and the selection list.
        productAdapter = new ShareProductAdapter(this, null, selectedIds, bigType);
        productList.setAdapter(productAdapter);
    }

    @Override
    protected void initData() {
        // Categories 0 and 1 get a catalogue title; any other value, including 2, gets an empty
        // title.
        new TitleBuilder(this)
                .setTitleText(bigType == 0 ? "药品目录" : bigType == 1 ? "耗材目录" : "")
                .build();
        searchView.setOnClickListener(this);
        // A tap on a row and a tap on a child view of that row open the same detail page, passing
        // the category, a constant 1 and the product's name.
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareProduct product = (ShareProduct) adapter.getData().get(position);
                ProductDetailActivity.start(ShareProductActivity.this, bigType, 1, product.getName(), R.color.maincolor_sangel);
            }
        });
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShareProduct product = (ShareProduct) adapter.getData().get(position);
                ProductDetailActivity.start(ShareProductActivity.this, bigType, 1, product.getName(), R.color.maincolor_sangel);
            }
        });
        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString().trim();
                    return false;
                }
                return false;
            }
        });
        // Focusing the keyword box resets the label to "搜索", so the next tap on the label takes
        // the search branch in onClick.
        keywordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchView.setText("搜索");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData uses searchView and productAdapter, so it must run only after initView has
        // assigned them.
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_shareproduct:
                // The label text picks the action: "搜索" reads the trimmed keyword, and "全部"
                // empties the keyword box.
                keywordEdit.clearFocus();
                if (searchView.getText().toString().equals("搜索")) {
                    String keyword = keywordEdit.getText().toString().trim();

                    return;
                }
                if (searchView.getText().toString().equals("全部")) {
                    keywordEdit.setText("");
                    return;
                }
                break;
        }
    }

    /**
     * All six sample products are created on each call, but only the two that match bigType are
     * wrapped as ShareProduct. Drug and consumable products supply getIncompany, while gene
     * products supply getCompany, and any other bigType gives an empty list. The label is reset to
     * "搜索" before the adapter receives the list.
     */
    private void loadData() {
        DrugProduct product1 = ProductProvider.createYianNingWanProduct();
        DrugProduct product2 = ProductProvider.createXiaoErGanMaoSanProduct();
        InsProduct product3 = ProductProvider.createYiJieJiSprayInsProduct();
        InsProduct product4 = ProductProvider.createElasticBandageInsProduct();
        GeneProduct product5 = ProductProvider.createSevereIllnessGeneProduct();
        GeneProduct product6 = ProductProvider.createCardiovascularGeneProduct();

        searchView.setText("搜索");
        List<ShareProduct> products = new ArrayList<>();
        if (bigType == 0) {
            // Each entry uses the product name for both the second and third constructor arguments
            // and a constant 1 for the rest; for example, bigType 0 lists the two drug products in
            // creation order.
            ShareProduct shareProduct1 = new ShareProduct(1, product1.getName(), product1.getName(), product1.getIncompany(), 1, 1);
            ShareProduct shareProduct2 = new ShareProduct(1, product2.getName(), product2.getName(), product2.getIncompany(), 1, 1);
            products.add(shareProduct1);
            products.add(shareProduct2);
        } else if (bigType == 1) {
            ShareProduct shareProduct1 = new ShareProduct(1, product3.getName(), product3.getName(), product3.getIncompany(), 1, 1);
            ShareProduct shareProduct2 = new ShareProduct(1, product4.getName(), product4.getName(), product4.getIncompany(), 1, 1);
            products.add(shareProduct1);
            products.add(shareProduct2);
        } else if (bigType == 2) {
            ShareProduct shareProduct1 = new ShareProduct(1, product5.getName(), product5.getName(), product5.getCompany(), 1, 1);
            ShareProduct shareProduct2 = new ShareProduct(1, product6.getName(), product6.getName(), product6.getCompany(), 1, 1);
            products.add(shareProduct1);
            products.add(shareProduct2);
        }
        productAdapter.setNewData(products);
    }
}
