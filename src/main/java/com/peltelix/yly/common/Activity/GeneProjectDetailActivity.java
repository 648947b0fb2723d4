/*
 * Shows a project passed in the launching Intent as a two-tab page: one tab lists the project's
 * name, code, sample type and remark as label/value rows in a RecyclerView, and the other shows a
 * WebView. start packs the project and a title color into the Intent. initView reads them back and
 * builds the views, initData wires the tab clicks and the WebView, and onCreate fills the rows
 * afterwards. The same color is used by the title bar and by whichever tab is selected.
 */
package com.peltelix.yly.common.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peltelix.yly.GMaster.bean.ProjectManageDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;

import java.util.ArrayList;
import java.util.List;

public class GeneProjectDetailActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private NameInfoAdapter adapter;
    private List<NameInfoItem> infoItems;
    private TopTextBotViewLayout detailLayout, imgTxtLayout;
    private WebView webView;
    private String projectKey = "projectdetail";
    private ProjectManageDetail projectDetail;
    /**
     * Title and tab highlight color; it stays 0 when the Intent carries no "color" extra.
     */
    private int color;

    /**
     * The keys "bean" and "color" must match those read in initView; the bean travels as a
     * Parcelable and is read back with getParcelableExtra.
     */
    public static void start(Context context, ProjectManageDetail bean, int color) {
        Intent intent = new Intent(context, GeneProjectDetailActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("color", color);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projectmanagedetail;
    }

    @Override
    protected void initView() {
        color = getIntent().getIntExtra("color", 0);
        // This is null if the Activity was started without a "bean" extra, and populateInfo then
        // fails on its first getter.
        projectDetail = (ProjectManageDetail) getIntent().getParcelableExtra("bean");
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText("项目介绍")
                .setTitleColor(color)
                .build();

        detailLayout = (TopTextBotViewLayout) findViewById(R.id.c_detail_projectmanagedetail);
        imgTxtLayout = (TopTextBotViewLayout) findViewById(R.id.c_imgandtxt_projectmanagedetail);

        recyclerView = (RecyclerView) findViewById(R.id.rv_projectmanagedetail);
        infoItems = new ArrayList<>();
        adapter = new NameInfoAdapter(this, infoItems);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false));

        webView = (WebView) findViewById(R.id.wv_projectmanagedetail);

    }

    @Override
    protected void initData() {
        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting one tab always clears the other and swaps which of the two views is
                // visible, so only one of the list and the page shows at a time.
                detailLayout.setSelected(color);
                imgTxtLayout.setSelectedFalse();
                recyclerView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });
        imgTxtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailLayout.setSelectedFalse();
                imgTxtLayout.setSelected(color);
                recyclerView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);

            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 设置支持Javascript
        // 设置是否开启 DOM storage API 功能
        settings.setDomStorageEnabled(false);
        // 设置是否开启数据库存储 API 权限
        settings.setDatabaseEnabled(false);
        // 设置是否开启应用程序缓存 API 权限
        settings.setAppCacheEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //防止加载网页时调起系统浏览器
                view.loadUrl(url);
                // Returning true after loading the URL here keeps link navigation inside this
                // WebView instead of handing it to another app.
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

        // Runs the detail listener once so the page opens on the list tab with the WebView hidden;
        // it has to come after both listeners are set.
        detailLayout.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because infoItems, adapter and projectDetail are assigned only
        // in initView, which must have run by this point or they are still null.
        populateInfo();
    }

    private void populateInfo() {
        infoItems.add(new NameInfoItem("项目名称", projectDetail.getName()));
        infoItems.add(new NameInfoItem("项目编号", projectDetail.getProjectCode()));
        infoItems.add(new NameInfoItem("取样方式", projectDetail.getSampleType()));
        infoItems.add(new NameInfoItem("备注", projectDetail.getRemark()));
        // The list was given to the adapter by reference in initView, so adding the four rows and
        // notifying is enough to show them.
        adapter.notifyDataSetChanged();
    }
}
