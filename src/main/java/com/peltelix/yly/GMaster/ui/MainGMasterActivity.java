/*
 * GMaster home screen: a pull-to-refresh page stacked from a header with the company name, an
 * image banner, a four-column grid of function tiles and an article list. initView binds the views
 * and creates both adapters with no data. initData attaches the click listeners and then fills the
 * banner, grid and articles from ProductProvider and resources. onCreate sets the header text
 * after that. Tapping a tile routes by its display name to the matching screen, and leaving with
 * the back key takes two presses.
 */
package com.peltelix.yly.GMaster.ui;

import android.app.Activity;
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
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.ArticleActivity;
import com.peltelix.yly.common.Activity.ContactUsActivity;
import com.peltelix.yly.common.adapter.ArticleAdapter;
import com.peltelix.yly.common.adapter.FunctionAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.Function;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.util.ScreenUtils;
import com.peltelix.yly.common.cusview.banner.Banner;
import com.peltelix.yly.common.cusview.banner.BannerLayout;
import com.peltelix.yly.common.cusview.banner.GlideImageLoader;
import com.peltelix.yly.common.tools.MainGridItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainGMasterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private LinearLayout topLayout;
    private TextView companyNameText;
    private BannerLayout banner;
    RecyclerView functionList;
    FunctionAdapter functionAdapter;
    /**
     * Every function built by loadFunctions, in index order; visibleFunctions holds at most the
     * first 12 of them and is the list handed to the grid adapter.
     */
    List<Function> functions;
    List<Function> visibleFunctions;
    private RelativeLayout moreLayout;
    private TextView articleTypeText;
    private RecyclerView articleList;
    private ArticleAdapter articleAdapter;

    private String tag = "MainActivity";
    private boolean showBanner = true;
    private boolean showFunctions = true;
    private boolean showArticles = true;
    private boolean showCompanyName = true;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainGMasterActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_gmaster;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_main);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_gmaster));
        refreshLayout.setOnRefreshListener(this);
        topLayout = (LinearLayout) findViewById(R.id.ll_top_main);
        companyNameText = (TextView) findViewById(R.id.tv_comandname_main);
        banner = (BannerLayout) findViewById(R.id.banner);
        // banner高度设置为1/2.5屏幕宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() / 2.5));
        // The height is the screen width divided by 2.5 and truncated by the int cast, e.g. a 1080
        // px wide screen gives a 1080 × 432 px banner.
        banner.setLayoutParams(params);
        functionList = (RecyclerView) findViewById(R.id.rv_function_main);
        functions = new ArrayList<>();
        visibleFunctions = new ArrayList<>();
        // The adapter starts with no data; loadFunctions supplies its list later through
        // setNewData.
        functionAdapter = new FunctionAdapter(this, null);
        functionList.setAdapter(functionAdapter);

        // Four columns, so the six tiles selected by functionIndices fill one full row plus two
        // cells of a second.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        functionList.setLayoutManager(layoutManager);

        MainGridItemDecoration itemDecoration = new MainGridItemDecoration(this, 1, R.color.gray_light);
        itemDecoration.setDrawOuterBorder(true);
        functionList.addItemDecoration(itemDecoration);
        // Nested scrolling is disabled so this list does not dispatch its own nested scroll events
        // to a scrolling parent; the article list below gets the same setting.
        functionList.setNestedScrollingEnabled(false);

        moreLayout = (RelativeLayout) findViewById(R.id.rl_more_main);
        articleTypeText = (TextView) findViewById(R.id.tv_articletype_main);
        articleList = (RecyclerView) findViewById(R.id.rv_article_main);
        articleAdapter = new ArticleAdapter(this, null);
        articleList.setLayoutManager(new LinearLayoutManager(this));
        articleList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        articleList.setAdapter(articleAdapter);
        articleList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // 初始化banner,设置图片加载方式
        banner.setImageLoader(new GlideImageLoader());
        // The banner and article item click handlers have empty bodies, so tapping those items
        // does nothing.
        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(Banner info) {
            }
        });

        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the personal page and passes along the GMaster main color resource id.
                PersonalActivity.start(MainGMasterActivity.this,R.color.maincolor_gmaster);
            }
        });

        functionAdapter.setOnItemClickListener(new FunctionItemClickListener());
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article screen's title is whatever text articleTypeText shows at the moment
                // of the tap.
                ArticleActivity.start(MainGMasterActivity.this, articleTypeText.getText().toString(),
                        R.color.maincolor_gmaster);
            }
        });
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Runs after every listener is attached; loadFunctions clears both function lists first,
        // so calling it again rebuilds the grid rather than appending to it.
        loadFunctions();
        loadBanner();
        loadArticles();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate returns; it uses companyNameText, which is only assigned in
        // initView, so initView must have run by this point.
        showCompanyName();
    }

    private void loadBanner() {
        // Banner image URLs come from ProductProvider and are loaded through the GlideImageLoader
        // set in initData.
        banner.setViewUrls(ProductProvider.banners());
    }

    /**
     * functionIndices selects which entries of iconResIds and of the name string array become
     * tiles, and in what order; each index must be valid in both arrays, or loadFunctions throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final Integer [] functionIndices={0,1,2,3,4,5};
    public static int[] iconResIds={R.drawable.ic_selfproduct,R.drawable.ic_selfandstationorder,R.drawable.ic_stationmanage,
            R.drawable.ic_salecount_green,R.drawable.ic_contactus,R.drawable.ic_relativedown};
    private void loadFunctions() {
        functions.clear();
        visibleFunctions.clear();
        // Arrays.asList over the Integer array gives a fixed-size List view, and each get(i) is
        // unboxed to an int index into both arrays.
        List<Integer> listIndices= Arrays.asList(functionIndices);          //取索引列表
        String[] names=getResources().getStringArray(R.array.name_function_main_gmaster);//取name列表
        for(int i=0;i<listIndices.size();i++) {
            Function function=new Function(iconResIds[listIndices.get(i)],names[listIndices.get(i)]);
            functions.add(function);
            // Only the first 12 functions, three full rows of four, are shown; with the six
            // indices defined, all six are visible.
            if(i<12) visibleFunctions.add(function);
        }
        // With more than 12 functions, the twelfth visible slot is overwritten by a 更多 (more)
        // tile, e.g. 14 functions show 11 real tiles plus 更多; with six functions this branch is
        // skipped.
        if (functions.size() > 12) {
            visibleFunctions.set(visibleFunctions.size()-1,new Function(R.drawable.ic_about,"更多"));
        }
        // The adapter receives visibleFunctions, not the full functions list.
        functionAdapter.setNewData(visibleFunctions);
    }

    private void loadArticles() {
        articleAdapter.setNewData(ProductProvider.articles());
    }

    /**
     * Ends the pull-to-refresh spinner immediately; no section is reloaded.
     */
    @Override
    public void onRefresh() {
        // 在这里要进行相应功能的刷新
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is handled. The returned "bean" list replaces the
        // grid's data directly, while functions and visibleFunctions keep their previous contents,
        // so a later loadFunctions call restores the default tiles.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            ArrayList<Function> returnedFunctions = data.getParcelableArrayListExtra("bean");
            functionAdapter.setNewData(returnedFunctions);
        }
    }
    private void showCompanyName() {
        companyNameText.setText("天津xxx基因公司  张*");
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint, because the current time is far more than 2000 ms past the epoch.
     */
    private long lastBackPressTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the recorded one shows the hint and restarts the
            // window, and a press inside the window finishes the activity. E.g. presses at t and
            // t+1500 exit, while presses at t and t+2500 only show the hint twice.
            if((System.currentTimeMillis()- lastBackPressTime)>2000) {
                showToast("再按一次退出解码专家示例程序");
                lastBackPressTime = System.currentTimeMillis();
            }else{
                finish();
            }
            // Returning true consumes the back key so the default back handling never runs for it;
            // every other key goes to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Routes tile taps by the tile's display name, so each name compared here must match the text
     * from the name_function_main_gmaster array exactly; a name with no match, such as the 更多
     * tile, does nothing.
     */
    private class FunctionItemClickListener implements BaseQuickAdapter.OnItemClickListener{

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Function function = (Function) adapter.getData().get(position);
            String name= function.getName();
            Intent intent=new Intent();
            intent.putExtra("title",name);
            // Each destination gets its own title string; the sales statistics screen also
            // receives Constants.codeFour and the GMaster main color.
            if(name.equals("检测项目"))
                ProjectManageActivity.start(MainGMasterActivity.this,"检测项目");
            else if(name.equals("订单管理"))
                OrderManageActivity.start(MainGMasterActivity.this,"订单管理");
            else if(name.equals("取样地点"))
                StationManageActivity.start(MainGMasterActivity.this,"取样地点");
            else if(name.equals("销售统计"))
                SaleCountSelectActivity.start(MainGMasterActivity.this,"销售统计",Constants.codeFour,
                        R.color.maincolor_gmaster);
            else if (name.equals("软件下载"))
                RelativeDownActivity.start(MainGMasterActivity.this, "软件下载");
            else if (name.equals("联系客服"))
                ContactUsActivity.start(MainGMasterActivity.this, "联系客服", R.color.maincolor_gmaster);
        }
    }
}
