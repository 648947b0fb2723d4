/*
 * Shows one gene test item, passed in as the Parcelable "bean" extra, under two tabs: a list of
 * name and value rows and a web view. start launches the screen. initView reads the item and sets
 * up the list and views. initData wires the tabs, configures the web view, selects the details tab
 * and fills the rows through loadInfo. The tabs exclude each other: each click shows either the
 * list or the web view and hides the other.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.GeneStoreDetail;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;

import java.util.ArrayList;
import java.util.List;

public class GeneStoreDetailActivity extends BaseActivity {
    private GeneStoreDetail detail;
    private TopTextBotViewLayout detailTab;
    private TopTextBotViewLayout imageTextTab;
    private RecyclerView recyclerView;
    private List<NameInfoItem> infoItems;
    private NameInfoAdapter adapter;
    private WebView webView;

    /**
     * The context is cast to Activity, so callers must be activities, and the item must be
     * Parcelable to pass through the intent.
     */
    public static void start(Context context, GeneStoreDetail detail) {
        Intent intent = new Intent(context, GeneStoreDetailActivity.class);
        intent.putExtra("bean", detail);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_genestoredetail;
    }

    @Override
    protected void initView() {
        // Null when the extra is missing; loadInfo dereferences it, so the activity must be
        // launched with the item, as start does.
        detail = getIntent().getParcelableExtra("bean");
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText("项目详情")
                .build();
        detailTab = (TopTextBotViewLayout) findViewById(R.id.c_detail_projectmanagedetail);
        imageTextTab = (TopTextBotViewLayout) findViewById(R.id.c_imgandtxt_projectmanagedetail);
        recyclerView = (RecyclerView) findViewById(R.id.rv_genestoredetail);
        // Kept as a field because loadInfo adds rows to this same list after it has been handed to
        // the adapter.
        infoItems = new ArrayList<>();
        adapter = new NameInfoAdapter(this, infoItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        webView = (WebView) findViewById(R.id.wv_projectmanagedetail);
    }

    @Override
    protected void initData() {
        detailTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab marks itself selected, clears the other tab, then swaps visibility so
                // only one of the list and the web view shows.
                detailTab.setSelected(R.color.maincolor_sangel);
                imageTextTab.setSelectedFalse();
                recyclerView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });

        imageTextTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailTab.setSelectedFalse();
                imageTextTab.setSelected(R.color.maincolor_sangel);
                recyclerView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });
        WebSettings webSettings = webView.getSettings();
        // JavaScript is on, while DOM storage, the database and the app cache are all off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside this same web view and returns true, so no outside app
                // is asked to handle it.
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

        // Simulates a tap on the details tab so the screen opens with the list visible and the web
        // view hidden.
        detailTab.performClick();
        loadInfo();

    }

    /**
     * Appends five rows in a fixed order: project name, project code, sampling method, company and
     * remark. notifyDataSetChanged then asks the adapter to redraw. Calling it again would append
     * the five rows a second time.
     */
    private void loadInfo() {
        infoItems.add(new NameInfoItem("项目名称", detail.getName()));
        infoItems.add(new NameInfoItem("项目编号", detail.getProjectCode()));
        infoItems.add(new NameInfoItem("取样方式", detail.getSampleType()));
        infoItems.add(new NameInfoItem("基因公司", detail.getCompanyName()));
        infoItems.add(new NameInfoItem("备注", detail.getRemark()));
        adapter.notifyDataSetChanged();
    }
}
