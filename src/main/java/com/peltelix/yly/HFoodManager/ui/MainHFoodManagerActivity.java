/*
 * Builds the health-food manager home screen: a swipe-to-refresh page with a profile row, a banner
 * sized to the screen width, a four-column grid of function tiles and an article list. initView
 * finds the views and attaches empty adapters. initData then attaches the click handlers and fills
 * the banner, grid and articles from ProductProvider and a string array of names, so it depends on
 * everything initView creates. A tapped tile is routed by its displayed name, so the name array
 * and the literals in FunctionClickListener must stay identical. Back must be pressed twice within
 * two seconds to leave.
 */
package com.peltelix.yly.HFoodManager.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.peltelix.yly.GMaster.ui.SaleCountSelectActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.ArticleActivity;
import com.peltelix.yly.common.Activity.ContactUsActivity;
import com.peltelix.yly.common.adapter.ArticleAdapter;
import com.peltelix.yly.common.adapter.FunctionAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.Function;
import com.peltelix.yly.common.util.ScreenUtils;
import com.peltelix.yly.common.cusview.banner.Banner;
import com.peltelix.yly.common.cusview.banner.BannerLayout;
import com.peltelix.yly.common.cusview.banner.GlideImageLoader;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.tools.MainGridItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainHFoodManagerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Icons are matched by position with the name string array read in loadFunctions, so index i
     * pairs functionIcons[i] with names[i]. A new function must be added at the same position in
     * both.
     */
    public static int[] functionIcons = new int[]{
            R.drawable.ic_selfproduct,R.drawable.ic_storestock,R.drawable.ic_selfandstationorder,
            R.drawable.ic_salecount_green,R.drawable.ic_contactus
    };

    private SwipeRefreshLayout refreshLayout;

    private LinearLayout profileLayout;
    private TextView nameText;

    private BannerLayout banner;

    private RecyclerView functionList;
    private FunctionAdapter functionAdapter;
    /**
     * allFunctions holds every tile that was built; shownFunctions holds at most the first 12 and
     * is the list the grid displays.
     */
    private List<Function> allFunctions, shownFunctions;

    private RelativeLayout moreLayout;
    private TextView articleTypeText;
    private RecyclerView articleList;
    private ArticleAdapter articleAdapter;

    private String tag = "MainActivity";

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainHFoodManagerActivity.class));
    }

    /**
     * 点击back时间
     */
    private long lastBackPressTime;

    private boolean hasLoadedBanner = false;
    private boolean hasLoadedFunctions = false;
    private boolean hasLoadedArticles = false;
    private boolean hasLoadedProfile = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_hfoodmanager;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.srl_main);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_hfoodmanager));
        refreshLayout.setOnRefreshListener(this);

        profileLayout = (LinearLayout) findViewById(R.id.ll_my_main);
        nameText = (TextView) findViewById(R.id.tv_name_main);

        banner = (BannerLayout)findViewById(R.id.banner);
        // Height is width divided by 2.5, and the int cast truncates the result. For example, a
        // screen 1080 px wide gives a 1080 x 432 banner.
        LinearLayout.LayoutParams bannerParams = new LinearLayout.
                LayoutParams(ScreenUtils.getScreenWidth(), (int) ((double) (ScreenUtils.getScreenWidth()) / 2.5));
        banner.setLayoutParams(bannerParams);

        functionList = (RecyclerView)findViewById(R.id.rv_main);

        allFunctions = new ArrayList<Function>();
        shownFunctions = new ArrayList<Function>();
        // The adapter starts with no data; loadFunctions supplies the list later through
        // setNewData.
        functionAdapter = new FunctionAdapter(this,null);
        functionList.setAdapter(functionAdapter);
        // Four columns, so the current five tiles fill one full row plus one tile on a second row.
        functionList.setLayoutManager(new GridLayoutManager(this,4));
        MainGridItemDecoration myItemDecoration = new MainGridItemDecoration(this,1,R.color.gray_light);
        myItemDecoration.setDrawOuterBorder(true);
        functionList.addItemDecoration(myItemDecoration);
        // Nested scrolling is turned off so the grid does not handle scroll gestures as a separate
        // nested scroll inside the page.
        functionList.setNestedScrollingEnabled(false);

        moreLayout = (RelativeLayout)findViewById(R.id.rl_more_main);
        articleTypeText = (TextView)findViewById(R.id.tv_articletype_main);
        articleList = (RecyclerView)findViewById(R.id.rv_article_main);
        articleAdapter = new ArticleAdapter(this,null);
        articleList.setLayoutManager(new LinearLayoutManager(this));
        articleList.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        articleList.setAdapter(articleAdapter);
        articleList.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
        //初始化数据
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(Banner banner) {
            }
        });

        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalActivity.launch(MainHFoodManagerActivity.this);

            }
        });

        functionAdapter.setOnItemClickListener(new FunctionClickListener());

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article screen's title is whatever text the article-type label shows at the
                // moment of the click, not a fixed string.
                ArticleActivity.start(MainHFoodManagerActivity.this,
                        articleTypeText.getText().toString(), R.color.maincolor_hfoodmanager);
            }
        });
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // The three loads are independent of each other. Each one replaces its adapter's data
        // outright, so calling them again does not add duplicates.
        loadFunctions();
        loadBanners();
        loadArticles();
        updateRefreshState(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs nameText to have been found by initView already; otherwise setText runs on a null
        // field.
        showUserName();
    }

    /**
     * 加载轮播图
     */
    private void loadBanners() {
        banner.setViewUrls(ProductProvider.banners());
    }

    /**
     * Positions into functionIcons and the name array, in display order. Reordering or removing
     * entries changes which tiles appear without editing either array.
     */
    Integer[] functionIndexes  = new Integer[] {  0,1,2,3,4};

    private void loadFunctions(){
        // Both lists are cleared first, so a repeated call rebuilds the tiles instead of appending
        // to them.
        allFunctions.clear();
        shownFunctions.clear();

        List<Integer> functionlist = Arrays.asList(functionIndexes) ;

        // With an empty index list, no tiles are built and the grid receives an empty list.
        if (functionlist != null && !functionlist.isEmpty()){
            String[] names = getResources().getStringArray(R.array.name_function_main_hfoodmanager);
            for (int i = 0; i < functionlist.size(); i ++){
                // Each index selects the icon and the name at the same position; for example,
                // index 3 builds a tile from functionIcons[3] and names[3]. An index past either
                // array's length throws.
                Function function = new Function(functionIcons[functionlist.get(i)],names[functionlist.get(i)]);
                allFunctions.add(function);
                // Only the first 12 tiles, three full rows of four, go into the shown list.
                if (i < 12){
                    shownFunctions.add(function);
                }
            }
        }

        // If more than 12 functions exist, the last shown tile (the twelfth) is replaced by an
        // ic_about tile with the fixed label. With the current five indexes this branch is never
        // taken.
        if (allFunctions.size() > 12) {
            //override the last one
            shownFunctions.set(
                    shownFunctions.size()-1
                    , new Function(R.drawable.ic_about,"更多")
            );
        }

        functionAdapter.setNewData(shownFunctions);
    }

    private void updateRefreshState(boolean isRefreshing){
    }

    private void loadArticles(){
        articleAdapter.setNewData(ProductProvider.articles());
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is handled. It expects a non-null result Intent
        // carrying a Parcelable list under "bean", and it replaces the grid's data directly,
        // leaving allFunctions and shownFunctions unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK){
            ArrayList<Function> functions = data.getParcelableArrayListExtra("bean");
            functionAdapter.setNewData(functions);
        }
    }

    private void showUserName(){
        nameText.setText(Constants.healthFoodCompany + "  张*");
    }


    /**
     * 主界面点击返回键的点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of Back is handled. A press more than 2000 ms after the previous
        // recorded one shows a toast and records the time; a press within 2000 ms finishes.
        // Because lastBackPressTime starts at 0, the first press always shows the toast. For
        // example, presses at t=0 and t=1500 ms exit, while presses at t=0 and t=2500 ms only show
        // the toast again. Returning true consumes the event, so the default Back handling is
        // skipped.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            if(System.currentTimeMillis() - lastBackPressTime > 2000){
                showToast("再按一次退出健示例程序");
                lastBackPressTime = System.currentTimeMillis();
            }  else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Routes a tapped tile by comparing its displayed name with fixed literals. Renaming an entry
     * in the name array without changing the matching literal here makes that tile do nothing, and
     * a name matching no branch is ignored.
     */
    private class FunctionClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes the adapter's current data, which can be the list returned in
            // onActivityResult rather than shownFunctions.
            String functionName = ((Function) adapter.getData().get(position)).getName();

            Intent intent = new Intent();
            intent.putExtra("title",functionName);

            if (functionName.equals("产品目录")) {
                ProductActivity.launch(MainHFoodManagerActivity.this,"产品目录");
            } else if (functionName.equals("销售统计")) {
                // The sale-count screen receives its title, a code constant and the manager theme
                // color, in that order.
                SaleCountSelectActivity.start(MainHFoodManagerActivity.this
                        ,"销售统计"
                        , Constants.codeEight
                        ,R.color.maincolor_hfoodmanager);
            } else if (functionName.equals("库存管理")){
                StockActivity.start(MainHFoodManagerActivity.this, "库存管理");
            } else if (functionName.equals("订单管理")) {
                OrderActivity.launch(MainHFoodManagerActivity.this, functionName);
            } else if (functionName.equals("联系客服")){
                ContactUsActivity.start(MainHFoodManagerActivity.this,"联系客服"
                        ,R.color.maincolor_hfoodmanager);
            } else if (functionName.equals("软件下载")){
            }
        }
    }
}
