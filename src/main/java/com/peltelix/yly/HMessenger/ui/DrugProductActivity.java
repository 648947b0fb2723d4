/*
 * Lists drug products for one product type, with a keyword box, a search/all button and
 * pull-to-refresh. The title, the color and the type come from intent extras read in initView.
 * Search taps, the IME search key and the first onCreate all go through loadProducts. loadProducts
 * builds a two-item list from ProductProvider and replaces the adapter's data. Tapping a row opens
 * DrugProductDetailActivity with that product.
 */
package com.peltelix.yly.HMessenger.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.HMessenger.adapter.SelfProductAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.DrugProductDetailActivity;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class DrugProductActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * titleColor is later passed to getResources().getColor, so it must be a color resource id,
     * not an ARGB value. producttype is passed to SelfProductAdapter and checked in loadProducts.
     */
    public static void start(Context context, int producttype, String titletxt, int titleColor) {
        Intent intent = new Intent(context, DrugProductActivity.class);
        intent.putExtra("title", titletxt);
        intent.putExtra("color", titleColor);
        intent.putExtra("type", producttype);
        context.startActivity(intent);
    }

    public String tag = "SelfProductActivity";
    private int pageSize = 20;
    private int pageIndex = 1;
    private String keyword = "";
    private int titleColor;
    private EditText searchInput;
    private TextView searchButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SelfProductAdapter adapter;

    int producttype;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selfproduct;
    }

    @Override
    protected void initView() {
        // A missing "color" extra gives 0, and getResources().getColor(0) throws
        // Resources.NotFoundException both here and in initData, so callers must pass a real
        // color.
        titleColor = getIntent().getIntExtra("color", 0);
        producttype = getIntent().getIntExtra("type", 0);
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back). setTitleText(getIntent().getStringExtra("title")).setTitleColor(titleColor).build();
        searchInput = findViewById(R.id.et_keyword_selfproduct);
        searchButton = findViewById(R.id.tv_search_selfproduct);
        recyclerView = findViewById(R.id.rv_selfproduct);
        // The adapter starts with no data; onCreate loads the first list.
        adapter = new SelfProductAdapter(this,producttype,null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshLayout = findViewById(R.id.srl_selfproduct);
        refreshLayout.setColorSchemeColors(getResources().getColor(titleColor));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        searchButton.setTextColor(getResources().getColor(titleColor));
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The focus listener reacts only to gaining focus, so clearing focus here leaves
                // the button text unchanged.
                searchInput.clearFocus();
                // The button text acts as a mode. With the search label it searches with the
                // trimmed input. With the other label it empties the input and loads everything.
                // Any other text does nothing.
                if (searchButton.getText().toString().equals("搜索")) {
                    String keyword = searchInput.getText().toString().trim();
                    loadProducts(keyword);
                } else if (searchButton.getText().toString().equals("全部")) {
                    searchInput.setText("");
                    loadProducts("");
                }
            }
        });
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the input switches the button back to the search label, so the next tap
                // runs a search.
                if (hasFocus) {
                    searchButton.setText("搜索");
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // Only the IME search action triggers a load. Returning false leaves the event
                // unconsumed, so the default editor handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = view.getText().toString().trim();
                    loadProducts(keyword);
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DrugProduct drugProduct = (DrugProduct) adapter.getData().get(position);
                // Opens the product detail screen with a fixed title, the TYPE_FOURTH mode and
                // this screen's title color.
                DrugProductDetailActivity.start(DrugProductActivity.this, "产品详情", DrugProductDetailActivity.TYPE_FOURTH, drugProduct,titleColor);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads with an empty keyword right after super.onCreate; this needs adapter to be set by
        // initView by then.
        loadProducts("");
    }

    /**
     * Builds a new two-product list and replaces the adapter's data with setNewData. When
     * producttype equals Constants.codeSix, both products get the pharmaceutical company constant
     * before they are added.
     */
    private void loadProducts(String keyword) {

        DrugProduct drugProduct1 = ProductProvider.createYianNingWanProduct();
        DrugProduct drugProduct2 = ProductProvider.createXiaoErGanMaoSanProduct();

        List<DrugProduct> products = new ArrayList<>();

        if (producttype == Constants.codeSix) {
            drugProduct1.setIncompany(Constants.medicalPharmaceuticalCompany);
            drugProduct2.setIncompany(Constants.medicalPharmaceuticalCompany);
        }

        products.add(drugProduct1);
        products.add(drugProduct2);

        adapter.setNewData(products);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only hides the spinner; no data is reloaded.
        refreshLayout.setRefreshing(false);
    }
}
