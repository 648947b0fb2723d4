/*
 * Shows a searchable list of drug products in a themed screen and opens a product's detail screen
 * when a row is tapped. Callers launch it through start, which puts a title, a color resource id
 * and a type into the intent. initView reads these back, themes the header and refresh spinner,
 * and connects the list to its adapter. initData attaches the search, focus, keyboard and row
 * listeners. Every search path ends in loadData, which replaces the adapter's rows, and the first
 * load runs from onCreate with an empty keyword.
 */
package com.peltelix.yly.DrugManager.ui;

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
import com.peltelix.yly.DrugManager.adapter.DrugProductAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.DrugProductDetailActivity;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class DrugProductActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    public String tag = "DrugProductActivity";

    private EditText searchEdit;
    private TextView searchButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DrugProductAdapter adapter;
    /**
     * Color resource id, not an ARGB value: it is resolved through getResources().getColor before
     * it is applied to the spinner and the search button, and it is passed unresolved to the
     * detail screen.
     */
    private int color;
    int type;

    /**
     * Callers must pass a color resource id such as R.color.maincolor_drugmanager, because this
     * screen resolves it with getColor.
     */
    public static void start(Context context, int type, String title, int color) {
        Intent intent = new Intent(context, DrugProductActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drugproduct_drugmanager;
    }

    @Override
    protected void initView() {
        // Both extras read as 0 when they are missing. The getColor calls below need color to be a
        // real color resource id.
        color = getIntent().getIntExtra("color", 0);
        type = getIntent().getIntExtra("type", 0);
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(color).build();
        searchEdit = (EditText) findViewById(R.id.et_keyword_drugproduct);
        searchButton = (TextView) findViewById(R.id.tv_search_drugproduct);
        recyclerView = (RecyclerView) findViewById(R.id.rv_drugproduct);
        // The adapter starts with no data; rows arrive only through setNewData in loadData.
        adapter = new DrugProductAdapter(this, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_drugproduct);
        refreshLayout.setColorSchemeColors(getResources().getColor(color));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        searchButton.setTextColor(getResources().getColor(color));
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus first makes the next tap on the field a fresh focus gain, so the
                // focus listener resets the label to search again.
                searchEdit.clearFocus();
                // What a click does depends on the button's current label. The search label (搜索)
                // loads with the trimmed keyword. The all label (全部) empties the field and loads
                // with an empty keyword. Any other label does nothing.
                if (searchButton.getText().toString().equals("搜索")) {
                    String searchKey = searchEdit.getText().toString().trim();
                    loadData(searchKey);
                } else if (searchButton.getText().toString().equals("全部")) {
                    searchEdit.setText("");
                    loadData("");
                }
            }
        });

        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus changes the label; losing focus leaves whatever label is
                // showing.
                if (hasFocus)
                    searchButton.setText("搜索");
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a load. Returning false leaves the
                // event unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = v.getText().toString().trim();
                    loadData(searchKey);
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list last set by
                // loadData. The chosen product and this screen's color go to the detail screen
                // with TYPE_FOURTH.
                DrugProduct dp = (DrugProduct) adapter.getData().get(position);
                DrugProductDetailActivity.start(DrugProductActivity.this, "产品详情", DrugProductDetailActivity.TYPE_FOURTH, dp, color);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This load uses adapter, so it must come after the code that runs initView and creates
        // the adapter.
        loadData("");
    }

    private void loadData(String keyword) {
        // Each call builds a fresh list with two products from ProductProvider and hands it to
        // setNewData. setNewData replaces the rows instead of appending, so repeated searches do
        // not pile up duplicates.
        List<DrugProduct> result = new ArrayList<>();
        DrugProduct dp1 = ProductProvider.createYianNingWanProduct();
        DrugProduct dp2 = ProductProvider.createXiaoErGanMaoSanProduct();
        result.add(dp1);
        result.add(dp2);
        adapter.setNewData(result);
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once without reloading, so a pull to refresh leaves the list
        // unchanged.
        refreshLayout.setRefreshing(false);
    }
}
