/*
 * Shows a product catalogue screen themed by the colour passed in through start. initView reads
 * the intent extras, builds the title bar and wires the RecyclerView to an InsProductAdapter.
 * initData then registers the item click handler and fills the list from ProductProvider. Tapping
 * a row opens InsProductDetailActivity with the product name and the same theme colour.
 */
package com.peltelix.yly.InsManager.ui;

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
import com.peltelix.yly.InsManager.adapter.InsProductAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.InsProductDetailActivity;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class InsProductActivity extends BaseActivity {
    public String pageTag = "ProductActivity";
    private EditText searchEdit;
    private TextView searchButton;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private InsProductAdapter adapter;

    private int themeColor;
    private int appType;

    /**
     * The extra keys written here must match the ones read in initView. color must be a colour
     * resource id, not an ARGB value, because initView resolves it through
     * getResources().getColor.
     */
    public static void start(Context context, String title, int apptype, int color) {
        Intent intent = new Intent(context, InsProductActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        intent.putExtra("apptype", apptype);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insproduct_insmanager;
    }

    @Override
    protected void initView() {
        // A missing extra falls back to 0, and 0 is not a resource id, so the getColor calls below
        // would throw Resources.NotFoundException.
        appType = getIntent().getIntExtra("apptype", 0);
        themeColor = getIntent().getIntExtra("color", 0);
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(themeColor)
                .build();
        searchEdit = (EditText) findViewById(R.id.et_keyword_insproduct);
        searchButton = (TextView) findViewById(R.id.tv_search_insproduct);
        recyclerView = (RecyclerView) findViewById(R.id.rv_insproduct);
        // The adapter starts with no data; rows appear only after loadProducts calls setNewData.
        adapter = new InsProductAdapter(this, null);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_insproduct);
        // themeColor holds a resource id, so it is resolved to an actual colour before the refresh
        // spinner can use it.
        refreshLayout.setColorSchemeColors(getResources().getColor(themeColor));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only hides the spinner at once; no data is reloaded.
                refreshLayout.setRefreshing(false);
            }
        });
        searchButton.setTextColor(getResources().getColor(themeColor));
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the InsProduct list set by
                // loadProducts.
                InsProduct insProduct = (InsProduct) adapter.getData().get(position);
                InsProductDetailActivity.startDetail(InsProductActivity.this, "产品详情", insProduct.getName(), themeColor);
            }
        });
        loadProducts();
    }

    private void loadProducts() {
        // Builds a fresh two-item list from ProductProvider on each call, and setNewData replaces
        // the adapter's rows instead of appending to them.
        List<InsProduct> products = new ArrayList<>();
        InsProduct insProduct1 = ProductProvider.createYiJieJiSprayInsProduct();
        InsProduct insProduct2 = ProductProvider.createElasticBandageInsProduct();
        products.add(insProduct1);
        products.add(insProduct2);
        adapter.setNewData(products);
    }
}
