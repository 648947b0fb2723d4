/*
 * Drives the drug manager home screen: a banner sized from the screen width, a four-column grid of
 * feature tiles and a list of articles, topped by a header that opens the personal screen.
 * initView builds the views and adapters. initData attaches the listeners and then fills the grid,
 * banner and articles, and onCreate writes the user header after super.onCreate. Each value in
 * menuIndexes picks an icon from menuIcons and a name from a string resource array to make a grid
 * tile. A tap on a tile is routed by its displayed name to the matching feature screen.
 */
package com.peltelix.yly.DrugManager.ui;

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
import com.peltelix.yly.common.cusview.banner.Banner;
import com.peltelix.yly.common.cusview.banner.BannerLayout;
import com.peltelix.yly.common.cusview.banner.GlideImageLoader;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.tools.MainGridItemDecoration;
import com.peltelix.yly.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainDrugManagerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Icons listed by menu index. Entry i pairs with entry i of the name_function_main_drugmanager
     * string array, so the two must stay in the same order.
     */
    public static int[] menuIcons = {
            R.drawable.ic_selfproduct,
            R.drawable.ic_storestock,
            R.drawable.ic_salestock,
            R.drawable.ic_salecount_green,
            R.drawable.ic_question,
            R.drawable.ic_contactus,
            R.drawable.ic_relativedown,
    };

    /**
     * Sets which menus appear and in what order. Each value indexes both menuIcons and the name
     * array, so every value must be below the length of both; with seven icons that means 0 to 6.
     */
    public static final Integer[] menuIndexes = {
            0,
            1,
            2,
            3,
            4,
            5,
            6,
    };

    SwipeRefreshLayout refreshLayout;
    RecyclerView functionRecycler;
    FunctionAdapter functionAdapter;
    /**
     * functions holds every tile that was built; shownFunctions holds the tiles handed to the
     * grid, at most twelve.
     */
    List<Function> functions;
    List<Function> shownFunctions;
    private LinearLayout topLayout;
    private TextView nameText;
    private BannerLayout banner;
    private RelativeLayout moreLayout;
    private TextView articleTypeText;
    private RecyclerView articleRecycler;
    private ArticleAdapter articleAdapter;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPress;
    public static void start(Context context) {
        Intent intent = new Intent(context, MainDrugManagerActivity.class);
        context.startActivity(intent);
    }

    private String tag = "MainDrugManagerActivity";

    boolean showBanner = true;
    boolean showFunctions = true;
    boolean showArticles = true;
    boolean showMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_drugmanager;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_main);
        // The color resource is resolved to an actual color here. Screens opened from this one
        // receive the same resource id unresolved.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_drugmanager));
        refreshLayout.setOnRefreshListener(this);
        topLayout = (LinearLayout) findViewById(R.id.ll_top_main);
        nameText = (TextView) findViewById(R.id.tv_comandname_main);
        banner = (BannerLayout) findViewById(R.id.banner);
        // Banner height is the screen width divided by 2.5, truncated to int; a 1080-pixel-wide
        // screen gives a 1080 x 432 banner.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() / 2.5));
        banner.setLayoutParams(layoutParams);
        functionRecycler = (RecyclerView) findViewById(R.id.rv_function_main);
        functions = new ArrayList<>();
        shownFunctions = new ArrayList<>();
        functionAdapter = new FunctionAdapter(this, null);
        functionRecycler.setAdapter(functionAdapter);
        // With four columns, the seven configured tiles lay out as a row of four and a row of
        // three.
        functionRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        MainGridItemDecoration itemDecoration = new MainGridItemDecoration(this, 1, R.color.gray_light);
        itemDecoration.setDrawOuterBorder(true);
        functionRecycler.addItemDecoration(itemDecoration);
        functionRecycler.setNestedScrollingEnabled(false);
        moreLayout = (RelativeLayout) findViewById(R.id.rl_more_main);
        articleTypeText = (TextView) findViewById(R.id.tv_articletype_main);
        articleRecycler = (RecyclerView) findViewById(R.id.rv_article_main);
        articleAdapter = new ArticleAdapter(this, null);
        articleRecycler.setLayoutManager(new LinearLayoutManager(this));
        articleRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        articleRecycler.setAdapter(articleAdapter);
        articleRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(Banner banner) {
            }
        });
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalActivity.start(MainDrugManagerActivity.this);
            }
        });
        functionAdapter.setOnItemClickListener(new FunctionClickListener());

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more row opens the article list and uses the article type label's current
                // text as its title.
                ArticleActivity.start(MainDrugManagerActivity.this, articleTypeText.getText().toString(), R.color.maincolor_drugmanager);
            }
        });

        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The three loads run only after the listeners are set. Each relies on the adapters and
        // views created in initView.
        loadFunctions();
        loadBanner();
        loadArticles();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs nameText, which initView looks up, so it must stay after super.onCreate.
        showUserName();

    }

    private void loadBanner() {
        banner.setViewUrls(ProductProvider.banners());
    }

    private void loadFunctions() {
        // Both lists are cleared so that calling this again rebuilds the tiles instead of
        // appending duplicates.
        functions.clear();
        shownFunctions.clear();
        // Arrays.asList on the boxed array gives a List<Integer>. This is why menuIndexes is
        // Integer[]: an int[] would be wrapped as a single element.
        List<Integer> currentShow = Arrays.asList(menuIndexes);
        if (currentShow == null || currentShow.isEmpty()) {
        } else {
            String[] thisMenuName = getResources().getStringArray(R.array.name_function_main_drugmanager);
            for (int i = 0; i < currentShow.size(); i++) {
                // Each index selects the icon and the name at the same position; index 3 gives
                // ic_salecount_green with the fourth name in the array.
                Function function = new Function(menuIcons[currentShow.get(i)], thisMenuName[currentShow.get(i)]);
                functions.add(function);
                //show 12 menus at most
                if (i < 12) {
                    shownFunctions.add(function);
                }
            }
        }
        // With the seven configured indexes nothing is replaced. With fifteen, the first twelve
        // are shown and the twelfth becomes the more tile, leaving eleven real tiles visible.
        if (functions.size() > 12) {
            //replace the last shown menu with 'more'
            shownFunctions.set(shownFunctions.size() - 1, new Function(R.drawable.ic_about, "更多"));
        }
        functionAdapter.setNewData(shownFunctions);
    }

    private void loadArticles() {
        // Article rows come straight from ProductProvider, and setNewData replaces any earlier
        // rows.
        articleAdapter.setNewData(ProductProvider.articles());
    }

    @Override
    public void onRefresh() {
        // Stops the spinner immediately; nothing is reloaded.
        refreshLayout.setRefreshing(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is handled. Its "bean" list replaces the grid
        // contents directly and skips the twelve-tile cap. The local list shadows the functions
        // field, so functions and shownFunctions keep their old contents.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            List<Function> functions = data.getParcelableArrayListExtra("bean");
            functionAdapter.setNewData(functions);
        }
    }

    private void showUserName() {
        // The header shows the company name constant, a run of spaces and a fixed masked user
        // name.
        nameText.setText(Constants.medicalPharmaceuticalCompany + "    王*");
    }

    private class FunctionClickListener implements BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Routing is by the tile's displayed name, so these literals must match entries of the
            // name string array. A name with no matching branch does nothing.
            Function function = (Function) adapter.getData().get(position);
            String functionName = function.getName();
            Intent intent = new Intent();
            intent.putExtra("title", functionName);
            // Each branch passes Constants.codeTwo as the type and the drug manager color
            // resource. The download screen is the exception and gets only a title.
            // SaleCountTypeActivity.launch takes the title before the type.
            if (functionName.equals("产品目录")) {
                DrugProductActivity.start(MainDrugManagerActivity.this, Constants.codeTwo, "产品目录", R.color.maincolor_drugmanager);
            } else if (functionName.equals("进货库存")) {
                StoreStockActivity.start(MainDrugManagerActivity.this, Constants.codeTwo, "进货库存", R.color.maincolor_drugmanager);
            } else if (functionName.equals("零售库存")) {
                SaleStockActivity.start(MainDrugManagerActivity.this, Constants.codeTwo, "零售库存", R.color.maincolor_drugmanager);
            } else if (functionName.equals("销售统计")) {
                SaleCountTypeActivity.launch(MainDrugManagerActivity.this,"销售统计", Constants.codeTwo, R.color.maincolor_drugmanager);
            } else if(functionName.equals("联系客服")){
                ContactUsActivity.start(MainDrugManagerActivity.this,"联系客服",R.color.maincolor_drugmanager);
            }else if(functionName.equals("调查问卷")){
                QuestionActivity.start(MainDrugManagerActivity.this,"调查问卷",R.color.maincolor_drugmanager);
            }else if(functionName.equals("软件下载")){
                RelativeDownActivity.start(MainDrugManagerActivity.this,"软件下载");
            }
        }
    }

    // press back twice within 2 seconds to exit
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Take a press at time t that showed the toast. A second press at t+1500 ms finishes the
        // screen, while one at t+2500 ms shows the toast again and restarts the window. A gap of
        // exactly 2000 ms still counts as within.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPress) > 2000){
                showToast("再按一次退出药品驿站示例程序");
                lastBackPress = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling does not also
            // close the screen on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
