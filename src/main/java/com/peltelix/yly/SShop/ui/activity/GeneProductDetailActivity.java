/*
 * Shows a gene-test product passed in the Intent extra "bean" on two tabs: a list of name/value
 * rows and a WebView. initView reads the product, builds the title and the list, and makes the
 * collect, cart and buy buttons show toasts. initData wires the tabs so each one shows its own
 * view and hides the other. It then sets up the WebView and clicks the detail tab in code, so the
 * screen opens on the list. Finally loadInfo fills six rows from the product.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.peltelix.yly.R;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopImgBotTxt;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;

import java.util.ArrayList;
import java.util.List;

public class GeneProductDetailActivity extends BaseActivity {


    private TopTextBotViewLayout detailTab;
    private TopTextBotViewLayout imageTab;
    private WebView webView;

    private RecyclerView recyclerView;
    private NameInfoAdapter adapter;

    /**
     * loadInfo appends to this list, which the adapter was built with, and then calls
     * notifyDataSetChanged on that adapter.
     */
    private List<NameInfoItem> infoItems;

    /**
     * Read from the "bean" extra in initView and read without a null check in loadInfo, so the
     * extra is required.
     */
    private GeneProduct product;

    private TopImgBotTxt collectButton;
    private TopImgBotTxt addCartButton;
    private Button buyButton;

    /**
     * Casts the context to Activity, so callers must pass an Activity; any other Context type
     * throws ClassCastException.
     */
    public static void start(Context context, GeneProduct product) {
        Intent intent = new Intent(context, GeneProductDetailActivity.class);
        intent.putExtra("bean", product);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geneproductdetail;
    }

    @Override
    protected void initView() {
        product = getIntent().getParcelableExtra("bean");
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText("项目详情")
                .setTitleColor(R.color.maincolor_sshop)
                .build();
        detailTab = (TopTextBotViewLayout) findViewById(R.id.c_detail_projectmanagedetail);
        imageTab = (TopTextBotViewLayout) findViewById(R.id.c_imgandtxt_projectmanagedetail);
        recyclerView = (RecyclerView) findViewById(R.id.rv_genestoredetail);
        infoItems = new ArrayList<>();
        // The adapter starts empty; its rows appear only after loadInfo runs in initData.
        adapter = new NameInfoAdapter(this, infoItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        webView = (WebView) findViewById(R.id.wv_projectmanagedetail);
        collectButton = (TopImgBotTxt) findViewById(R.id.c_collection_gooddetail);
        addCartButton = (TopImgBotTxt) findViewById(R.id.c_addshopcar_gooddetail);
        buyButton = (Button) findViewById(R.id.btn_buy_gooddetail);

        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("收藏成功");
            }
        });
        addCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("加入购物车成功");
            }
        });
        // Buying only shows a toast and closes this screen.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("购买成功");
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        detailTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights this tab in the shop colour, clears the other tab, and shows the list
                // while hiding the WebView; the image tab does the reverse.
                detailTab.setSelected(R.color.maincolor_sshop);
                imageTab.setSelectedFalse();
                recyclerView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });
        imageTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailTab.setSelectedFalse();
                imageTab.setSelected(R.color.maincolor_sshop);
                recyclerView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });

        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled, while the DOM storage, database and application cache features
        // are switched off below.
        webSettings.setJavaScriptEnabled(true);
        // 关闭DOM storage API 功能
        webSettings.setDomStorageEnabled(false);
        // 关闭database storage API功能
        webSettings.setDatabaseEnabled(false);
        // 关闭Application Caches功能
        webSettings.setAppCacheEnabled(false);
        // Loads every link the page follows in this same WebView; returning true tells the WebView
        // the navigation was handled here, so it is not handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // Must come after the listeners are set: it runs the detail tab's handler so the screen
        // opens with the list shown and the WebView hidden.
        detailTab.performClick();

        loadInfo();
    }

    /**
     * Adds six rows in a fixed order: name, code, price, sample method, company and remark. Then
     * it tells the adapter to redraw. Calling it twice would add the rows twice, since the list is
     * never cleared.
     */
    private void loadInfo() {
        infoItems.add(new NameInfoItem("项目名称", product.getName()));
        infoItems.add(new NameInfoItem("项目编号", product.getCode()));
        infoItems.add(new NameInfoItem("项目价格", product.getPrice()));
        infoItems.add(new NameInfoItem("取样方式", product.getSample()));
        infoItems.add(new NameInfoItem("基因公司", product.getCompany()));
        infoItems.add(new NameInfoItem("备注", product.getRemark()));
        adapter.notifyDataSetChanged();
    }
}
