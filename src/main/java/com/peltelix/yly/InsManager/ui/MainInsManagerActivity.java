/*
 * Home screen of this module: a header with a welcome title, an image banner, a four-column grid
 * of feature tiles and an article list. initView finds the views and attaches adapters and layout
 * managers. initData wires the click handlers and then fills the grid, banner and articles from
 * local sources. onCreate sets the header text once the views exist. Tapping a tile dispatches on
 * its displayed name to the matching screen, passing the module's main colour, and a back press
 * must be repeated within two seconds to close the screen.
 */
package com.peltelix.yly.InsManager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.DrugManager.ui.QuestionActivity;
import com.peltelix.yly.DrugManager.ui.SaleCountTypeActivity;
import com.peltelix.yly.DrugManager.ui.SaleStockActivity;
import com.peltelix.yly.DrugManager.ui.StoreStockActivity;
import com.peltelix.yly.HMessenger.ui.InsOrderManageActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.ArticleActivity;
import com.peltelix.yly.common.Activity.ContactUsActivity;
import com.peltelix.yly.common.adapter.ArticleAdapter;
import com.peltelix.yly.common.adapter.FunctionAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.Function;
import com.peltelix.yly.common.cusview.banner.Banner;
import com.peltelix.yly.common.cusview.banner.BannerLayout;
import com.peltelix.yly.common.cusview.banner.GlideImageLoader;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.tools.MainGridItemDecoration;
import com.peltelix.yly.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainInsManagerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout refreshLayout;
    RecyclerView functionRecycler;
    FunctionAdapter functionAdapter;
    List<Function> functions;

    /**
     * Holds the icon for each feature slot; each position must line up with the same position in
     * the name_function_main_insmanager string array.
     */
    public static int[] functionIcons = {
            R.drawable.ic_selfproduct,
            R.drawable.ic_storestock,
            R.drawable.ic_salestock,
            R.drawable.ic_salecount_green,
            R.drawable.ic_question,
            R.drawable.ic_contactus,
            R.drawable.ic_relativedown};
    /**
     * Declared as Integer[] rather than int[] so that Arrays.asList yields a List<Integer> of
     * seven entries. Each value selects both an icon and a name by index, so it must be below the
     * length of both arrays.
     */
    public static final Integer[] functionIndexes = {0, 1, 2, 3, 4, 5, 6};

    /**
     * Starts at 0, so the first back press always shows the exit hint.
     */
    private long lastBackPressTime;

    // 顶部
    private LinearLayout topLayout;
    private TextView titleText;

    // 广告
    private BannerLayout banner;

    // 功能模块
    private List<Function> visibleFunctions;

    // 资讯
    private RelativeLayout moreLayout;
    private TextView articleTypeText;
    private RecyclerView articleRecycler;
    private ArticleAdapter articleAdapter;


    public static void start(Context context) {
        context.startActivity(new Intent(context, MainInsManagerActivity.class));
    }

    private String tag = "MainActivity";
    private boolean isFirstLoad = true;

    private boolean isArticleLoaded = true;
    private boolean isBannerLoaded = true;
    private boolean isFunctionLoaded = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_insmanager;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_main);
        // getColor resolves the colour resource into the actual colour value the spinner needs.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_insmanager));
        refreshLayout.setOnRefreshListener(this);

        topLayout = (LinearLayout) findViewById(R.id.ll_top_main);
        titleText = (TextView) findViewById(R.id.tv_comandname_main);


        banner = (BannerLayout) findViewById(R.id.banner);
        // The banner is as wide as the screen and 1/2.5 as tall, truncated to int: a screen 1080
        // px wide gives a banner 432 px tall.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() / 2.5));
        banner.setLayoutParams(linearParams);


        functionRecycler = (RecyclerView) findViewById(R.id.rv_function_main);
        // functions holds every tile that is built, while visibleFunctions holds only those shown
        // in the grid, at most twelve.
        functions = new ArrayList<>();
        visibleFunctions = new ArrayList<>();
        functionAdapter = new FunctionAdapter(this, null);
        functionRecycler.setAdapter(functionAdapter);
        // With four columns, the seven tiles fill one row of four and a second row of three.
        functionRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        MainGridItemDecoration gridItemDecoration = new MainGridItemDecoration(
                this, 1, R.color.gray_light);
        gridItemDecoration.setDrawOuterBorder(true);
        functionRecycler.addItemDecoration(
                gridItemDecoration);
        // With nested scrolling off, this list does not scroll on its own inside the page; the
        // article list below does the same.
        functionRecycler.setNestedScrollingEnabled(false);

        moreLayout = (RelativeLayout) findViewById(R.id.rl_more_main);
        articleTypeText = (TextView) findViewById(R.id.tv_articletype_main);
        articleRecycler = (RecyclerView) findViewById(R.id.rv_article_main);
        articleAdapter = new ArticleAdapter(this, null);
        articleRecycler.setLayoutManager(new LinearLayoutManager(this));
        articleRecycler.addItemDecoration(new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL));
        articleRecycler.setAdapter(articleAdapter);
        articleRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(Banner b) {
            }
        });

        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalActivity.start(MainInsManagerActivity.this);
            }
        });

        functionAdapter.setOnItemClickListener(new FunctionItemClickListener());

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The articles screen receives whatever category text the header label shows,
                // trimmed.
                ArticleActivity.start(MainInsManagerActivity.this,
                        articleTypeText.getText().toString().trim(),
                        R.color.maincolor_insmanager);
            }
        });
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // These calls need the adapters created in initView, and each one replaces its adapter's
        // data outright.
        loadFunctions();
        loadBanner();
        loadArticles();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleText is assigned in initView, so this call needs super.onCreate to have built the
        // views first.
        showWelcomeTitle();

    }


    private void loadBanner() {
        banner.setViewUrls(ProductProvider.banners());
    }

    private void loadFunctions() {
        // Clearing both lists first lets a repeated call rebuild the grid without duplicate tiles.
        functions.clear();
        visibleFunctions.clear();
        List<Integer> indexList = Arrays.asList(functionIndexes);
        if (indexList != null && !indexList.isEmpty()) {
            String[] functionNames = getResources().getStringArray(R.array.name_function_main_insmanager);
            for (int i = 0; i < indexList.size(); i++) {
                // Each index picks the icon and the name at the same position; for example, index
                // 3 gives ic_salecount_green and the fourth string in the resource array.
                Function function = new Function(functionIcons[indexList.get(i)], functionNames[indexList.get(i)]);
                functions.add(function);
                // Only the first twelve tiles, three full rows, go into the grid.
                if (i < 12)
                    visibleFunctions.add(function);
            }
        }
        // With more than twelve tiles, the twelfth visible slot becomes a "更多" tile, leaving
        // eleven real ones. With the present seven tiles this branch is skipped and all seven
        // show.
        if (functions.size() > 12)
            visibleFunctions.set(visibleFunctions.size() - 1,
                    new Function(R.drawable.ic_about, "更多"));
        functionAdapter.setNewData(visibleFunctions);
    }

    private void loadArticles() {
        articleAdapter.setNewData(ProductProvider.articles());
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only hides the spinner; nothing is reloaded.
        refreshLayout.setRefreshing(false);
    }

    private void showWelcomeTitle() {
        titleText.setText(Constants.consumablesCompany + "  " + "张*");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of a back press is handled, so each press is counted once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t=10000 ms with no earlier press shows the hint and stores
            // 10000. A press at 11500 comes 1500 ms later, which is at most 2000, so the screen
            // finishes. A press at 12500 would instead be 2500 ms later and show the hint again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast("再按一次退出耗材驿站示例程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not close the
            // screen on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 功能项点击监听
     */
    private class FunctionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Dispatch goes by the tile's displayed name, so these literals must match the
            // string-array entries exactly. A name that matches no branch, such as the "更多" tile,
            // does nothing.
            Function function = (Function) adapter.getData().get(position);
            String functionName = function.getName();
            Intent i = new Intent();
            i.putExtra("title", functionName);
            if (functionName.equals("销售统计")) {
                // Constants.codeThree goes in the slot that InsProductActivity.start reads as
                // apptype, as it does for the stock and product screens below.
                SaleCountTypeActivity.launch(MainInsManagerActivity.this,
                        "销售统计", Constants.codeThree, R.color.maincolor_insmanager);
            } else if (functionName.equals("订单管理")) {
                InsOrderManageActivity.start(MainInsManagerActivity.this,
                        "订单管理", R.color.maincolor_insmanager);
            } else if (functionName.equals("进货库存")) {
                StoreStockActivity.start(MainInsManagerActivity.this,
                        Constants.codeThree, "进货库存", R.color.maincolor_insmanager);
            } else if (functionName.equals("零售库存")) {
                SaleStockActivity.start(MainInsManagerActivity.this,
                        Constants.codeThree, "零售库存", R.color.maincolor_insmanager);
            } else if (functionName.equals("产品目录")) {
                InsProductActivity.start(MainInsManagerActivity.this,
                        "产品目录", Constants.codeThree, R.color.maincolor_insmanager);
            } else if (functionName.equals("超时订单")) {
                OverTimeActivity.start(MainInsManagerActivity.this,
                        "超时订单", R.color.maincolor_insmanager);
            } else if (functionName.equals("软件下载")) {
                RelativeDownActivity.start(MainInsManagerActivity.this,
                        "软件下载");
            } else if (functionName.equals("联系客服")) {
                ContactUsActivity.start(MainInsManagerActivity.this, "联系客服", R.color.maincolor_insmanager);
            } else if (functionName.equals("调查问卷")) {
                QuestionActivity.start(MainInsManagerActivity.this, "调查问卷", R.color.maincolor_insmanager);
            }
        }
    }
}
