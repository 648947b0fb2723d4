/*
 * Shows details of one disease, passed in as a DiseaseSearch parcelable under the key "bean".
 * initView reads the bean, binds the views and shows the disease name. initData wires the eight
 * tab labels to onClick and sets up the WebView, which keeps link navigation inside itself and
 * drives progressBar from load progress. On each tab tap, every tab background is reset to gray
 * and the tapped one is set to white. The first tab shows the introduction layout and hides the
 * web container, and the other seven pass an index from 1 to 7 to selectTab. onDestroy releases
 * the WebView before the superclass teardown.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.DiseaseSearch;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class DiseaseDetailActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "DiseaseDetailActivity";
    private DiseaseSearch diseaseSearch;
    /**
     * 疾病名称
     */
    private TextView nameText;
    /**
     * 其他名称
     */
    private TextView otherNameText;
    /**
     * 部位
     */
    private TextView areaText;
    /**
     * 就诊科室
     */
    private TextView officeText;
    /**
     * 自测
     */
    private TextView personCheckText;
    /**
     * 标题目录
     */
    private TextView basisText;
    private TextView introduceText;
    private TextView reasonText;
    private TextView performText;
    private TextView checkText;
    private TextView defendText;
    private TextView discernText;
    private TextView withText;
    private RelativeLayout webContainer;
    private WebView webView;
    private ProgressBar progressBar;
    private LinearLayout introduceLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diseasedetail;
    }

    @Override
    protected void initView() {
        // If the "bean" extra is missing, getParcelableExtra returns null and the getName call
        // below throws, so callers should open this screen through start.
        diseaseSearch = getIntent().getParcelableExtra("bean");
        TitleBuilder builder = new TitleBuilder(this);
        builder.setLeftImage(R.drawable.ic_back)
                .setTitleText("病症介绍")
                .build();
        basisText = (TextView) findViewById(R.id.tv_basis_diseasedetail);
        introduceText = (TextView) findViewById(R.id.tv_introduce_diseasedetail);
        reasonText = (TextView) findViewById(R.id.tv_reason_diseasedetail);
        performText = (TextView) findViewById(R.id.tv_perform_diseasedetail);
        checkText = (TextView) findViewById(R.id.tv_check_diseasedetail);
        defendText = (TextView) findViewById(R.id.tv_defend_diseasedetail);
        discernText = (TextView) findViewById(R.id.tv_discern_diseasedetail);
        withText = (TextView) findViewById(R.id.tv_with_diseasedetail);
        introduceLayout = (LinearLayout) findViewById(R.id.ll_introduce_diseasedetail);
        nameText = (TextView) findViewById(R.id.tv_name_diseasedetail);
        otherNameText = (TextView) findViewById(R.id.tv_othername_diseasedetail);
        areaText = (TextView) findViewById(R.id.tv_area_diseasedetail);
        officeText = (TextView) findViewById(R.id.tv_office_diseasedetail);
        personCheckText = (TextView) findViewById(R.id.tv_personcheck_diseasedetail);
        webContainer = (RelativeLayout) findViewById(R.id.rl_wv_diseasedetail);
        webView = (WebView) findViewById(R.id.wv_diseasedetail);
        progressBar = (ProgressBar) findViewById(R.id.pb_content_diseasedetail);

        nameText.setText(diseaseSearch.getName());
    }

    @Override
    protected void initData() {

        basisText.setOnClickListener(this);
        introduceText.setOnClickListener(this);
        reasonText.setOnClickListener(this);
        performText.setOnClickListener(this);
        checkText.setOnClickListener(this);
        defendText.setOnClickListener(this);
        discernText.setOnClickListener(this);
        withText.setOnClickListener(this);
        // JavaScript is switched on, while DOM storage, the database API and the app cache are all
        // switched off for pages in this view.
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setAppCacheEnabled(false);

        webView.setWebViewClient(new WebViewClient() {
            // Because the URL is loaded here, returning true stops WebView from also handling it,
            // so each link opens once, in this same view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                view.loadUrl(url);
                // 相应完成返回true
                return true;
            }

            // This override only delegates to the default behaviour.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any other value, for example 40, makes it visible and
                // sets it to 40, so each new load brings the bar back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    /**
     * setStaticLabels runs after super.onCreate and dereferences otherNameText and the other label
     * views. It therefore relies on those fields having been bound during super.onCreate;
     * otherwise it throws NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStaticLabels();
    }

    /**
     * Fills the four fixed label views with their static captions.
     */
    private void setStaticLabels() {
        otherNameText.setText("其他名称");
        areaText.setText("部位");
        officeText.setText("诊疗科室");
        personCheckText.setText("自测");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_basis_diseasedetail:
                // The reset comes first so that only the tapped tab ends up white; without it, the
                // previously selected tab would stay highlighted.
                resetTabColors();
                basisText.setBackgroundColor(getResources().getColor(R.color.white));
                // This is the only tab that switches the content area itself, instead of going
                // through selectTab.
                showIntroduce();
                break;
            case R.id.tv_introduce_diseasedetail:
                resetTabColors();
                introduceText.setBackgroundColor(getResources().getColor(R.color.white));
                selectTab(1);
                break;
            case R.id.tv_reason_diseasedetail:
                resetTabColors();
                reasonText.setBackgroundColor(getResources().getColor(R.color.white));
                selectTab(2);
                break;
            case R.id.tv_perform_diseasedetail:
                resetTabColors();
                performText.setBackgroundColor(getResources().getColor(R.color.white));
                selectTab(3);
                break;
            case R.id.tv_check_diseasedetail:
                resetTabColors();
                checkText.setBackgroundColor(getResources().getColor(R.color.white));
                selectTab(4);
                break;
            case R.id.tv_defend_diseasedetail:
                resetTabColors();
                defendText.setBackgroundColor(getResources().getColor(R.color.white));
                selectTab(5);
                break;
            case R.id.tv_discern_diseasedetail:
                resetTabColors();
                discernText.setBackgroundColor(getResources().getColor(R.color.white));
                selectTab(6);
                break;
            case R.id.tv_with_diseasedetail:
                resetTabColors();
                withText.setBackgroundColor(getResources().getColor(R.color.white));
                selectTab(7);
                break;
        }
    }

    /**
     * Shows the introduction block, hides the WebView container and writes the bean's name again.
     */
    private void showIntroduce() {
        introduceLayout.setVisibility(View.VISIBLE);
        webContainer.setVisibility(View.GONE);
        nameText.setText(diseaseSearch.getName());
    }

    /**
     * Receives 1 for the introduce tab up to 7 for the last tab. It does nothing with the index,
     * so those taps change only the tab backgrounds.
     */
    private void selectTab(int index) {
    }

    private void resetTabColors() {
        // The gray colour is looked up once and then applied to all eight tabs.
        int color = getResources().getColor(R.color.gray_light);
        basisText.setBackgroundColor(color);
        introduceText.setBackgroundColor(color);
        reasonText.setBackgroundColor(color);
        performText.setBackgroundColor(color);
        checkText.setBackgroundColor(color);
        defendText.setBackgroundColor(color);
        discernText.setBackgroundColor(color);
        withText.setBackgroundColor(color);
    }

    /**
     * The bean goes under "bean", the key initView reads. Plain startActivity is used, so the
     * caller gets no result back.
     */
    public static void start(Context context, DiseaseSearch diseaseSearch) {
        Intent starter = new Intent(context, DiseaseDetailActivity.class);
        starter.putExtra("bean", diseaseSearch);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        // The null check skips destroy when the view was never bound. Clearing the field
        // afterwards drops this activity's reference to the destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
