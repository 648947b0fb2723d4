/*
 * Lists consumables orders under three tabs, all, waiting and finished, using a theme color given
 * by the caller. initView reads the color resource id and binds the views. initData colors the
 * search text, wires the tab clicks and opens InsOrderManageDetailActivity for a tapped order.
 * onCreate then simulates a tap on the all tab to fill the list at start. Each tab tap highlights
 * that tab and replaces the adapter's rows with the result of the matching load method: all and
 * finished both return the two orders built in loadFinishOrders, and waiting returns an empty
 * list.
 */
package com.peltelix.yly.HMessenger.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.HMessenger.adapter.InsOrderManageAdapter;
import com.peltelix.yly.HMessenger.bean.InsOrderManageDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 耗材订单
 */

public class InsOrderManageActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * color must be a color resource id, not a color value. It is passed to getColor in initView
     * and initData.
     */
    public static void start(Context context, String title, int color) {
        // Both extras are read back in initView under the same keys.
        Intent intent = new Intent(context, InsOrderManageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        context.startActivity(intent);
    }

    private EditText keywordEdit;
    private TextView searchText;
    private TopTextBotViewLayout allTab;
    private TopTextBotViewLayout waitTab;
    private TopTextBotViewLayout finishTab;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView orderList;

    private InsOrderManageAdapter orderAdapter;

    /**
     * Color resource id from the "color" extra, and 0 when that extra is missing. getColor(0)
     * throws Resources.NotFoundException, so callers must always pass a real resource id.
     */
    private int themeColor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insordermanage;
    }

    @Override
    protected void initView() {
        themeColor = getIntent().getIntExtra("color", 0);

        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(themeColor)
                .build();
        keywordEdit = (EditText) findViewById(R.id.et_keyword_ordermanage);
        searchText = (TextView) findViewById(R.id.tv_search_ordermanage);

        allTab = (TopTextBotViewLayout) findViewById(R.id.ttbv_all_ordermanage);
        waitTab = (TopTextBotViewLayout) findViewById(R.id.ttbv_wait_ordermanage);
        finishTab = (TopTextBotViewLayout) findViewById(R.id.ttbv_finish_ordermanage);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_ordermanage);
        // Resolves the resource id to a color value for the spinner, as the search text does in
        // initData.
        refreshLayout.setColorSchemeColors(getResources().getColor(themeColor));
        refreshLayout.setOnRefreshListener(this);

        orderList = (RecyclerView) findViewById(R.id.rv_ordermanage);
        orderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts empty; the initial all-tab click fills it.
        orderAdapter = new InsOrderManageAdapter(null);
        orderList.setAdapter(orderAdapter);
    }

    @Override
    protected void initData() {
        searchText.setTextColor(getResources().getColor(themeColor));

        allTab.setOnClickListener(this);
        waitTab.setOnClickListener(this);
        finishTab.setOnClickListener(this);

        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter only ever receives lists of
                // InsOrderManageDetail from the load methods.
                InsOrderManageDetailActivity.start(InsOrderManageActivity.this,
                        (InsOrderManageDetail) adapter.getData().get(position), R.color.maincolor_hmessenger);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the list on entry by going through onClick, so it gets the same connection check
        // and tab highlight. allTab must already be bound, with this activity as its listener, by
        // the time super.onCreate returns. Otherwise performClick throws or does nothing.
        allTab.performClick();
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // With no connection, a tab tap changes neither the highlight nor the list.
        if (isNetworkConnected()) {
            switch (v.getId()) {
                case R.id.ttbv_all_ordermanage:
                    // selectTab takes -1 for all, 1 for waiting and 2 for finished.
                    selectTab(-1);
                    orderAdapter.setNewData(loadAllOrders());
                    break;
                case R.id.ttbv_wait_ordermanage:
                    selectTab(1);
                    orderAdapter.setNewData(loadWaitOrders());
                    break;
                case R.id.ttbv_finish_ordermanage:
                    selectTab(2);
                    orderAdapter.setNewData(loadFinishOrders());
                    break;
            }
        }
    }

    private void selectTab(int type) {
        // All three tabs are cleared first, so at most one shows as selected; a code other than
        // -1, 1 or 2 leaves none selected.
        allTab.setSelectedFalse();
        waitTab.setSelectedFalse();
        finishTab.setSelectedFalse();

        switch (type) {
            case -1:
                allTab.setSelected(R.color.maincolor_hmessenger);
                break;
            case 1:
                waitTab.setSelected(R.color.maincolor_hmessenger);
                break;
            case 2:
                finishTab.setSelected(R.color.maincolor_hmessenger);
                break;
        }
    }

    private List<InsOrderManageDetail> loadAllOrders() {
        // Returns the same orders as the finished tab by calling loadFinishOrders, which builds
        // new objects on each call.
        return loadFinishOrders();
    }

    private List<InsOrderManageDetail> loadWaitOrders() {
        return new ArrayList<>();
    }

    /**
     * Builds two orders with status 2. Each lists the same two ProductProvider consumables, with
     * the consumables company constant as their company.
     */
    private List<InsOrderManageDetail> loadFinishOrders() {
        InsProduct insProduct = ProductProvider.createYiJieJiSprayInsProduct();
        InsProduct insProduct1 = ProductProvider.createElasticBandageInsProduct();
        InsOrderManageDetail.ProductsBean productsBean = new InsOrderManageDetail.ProductsBean();
        productsBean.setProductName(insProduct.getName());
        productsBean.setHeadImageUrl(insProduct.getPic());
        productsBean.setInCompany(Constants.consumablesCompany);
        InsOrderManageDetail.ProductsBean productsBean1 = new InsOrderManageDetail.ProductsBean();
        productsBean1.setProductName(insProduct1.getName());
        productsBean1.setHeadImageUrl(insProduct1.getPic());
        productsBean1.setInCompany(Constants.consumablesCompany);

        // Closes the keyboard on each tab load, because the keyword box may have focus.
        hideKeyboard(orderList);
        List<InsOrderManageDetail> lists = new ArrayList<>();
        InsOrderManageDetail detail = new InsOrderManageDetail();
        detail.setId("13400108");
        detail.setOrderStatus(2);
        detail.setPaymentTime("2018/4/28 12:00:00");
        detail.setCompleteTime("2018/5/3 12:00:00");
        detail.setPaymentMethod(1);
        detail.setSerialNumber("751712070832002781138");
        detail.setContactor("李*");
        detail.setMobile(Constants.phonePrefix132);
        List<InsOrderManageDetail.ProductsBean> detailProducts = new ArrayList<>();
        productsBean.setSaleCount(5);
        productsBean1.setSaleCount(5);
        detailProducts.add(productsBean);
        detailProducts.add(productsBean1);
        detail.setProducts(detailProducts);

        InsOrderManageDetail detail1 = new InsOrderManageDetail();
        detail1.setId("13403190");
        detail1.setOrderStatus(2);
        detail1.setPaymentTime("2018/4/27 12:00:00");
        detail1.setCompleteTime("2018/5/3 12:00:00");
        detail1.setPaymentMethod(1);
        detail1.setSerialNumber("751712070832002781138");
        detail1.setContactor("张*");
        detail1.setMobile(Constants.phonePrefix131);
        List<InsOrderManageDetail.ProductsBean> detailProducts1 = new ArrayList<>();
        productsBean.setSaleCount(4);
        productsBean1.setSaleCount(5);
        detailProducts1.add(productsBean);
        detailProducts1.add(productsBean1);
        detail1.setProducts(detailProducts1);

        lists.add(detail);
        lists.add(detail1);
        // Returns a new list on each call, so setNewData never shares a list between tabs.
        return lists;
    }
}
