/*
 * Home screen of this module: a pull-to-refresh page with a user header, an image banner, a
 * four-column grid of function tiles and an article list. initView binds and configures the views
 * and adapters, and initData then attaches the click handlers and fills the banner, grid and
 * articles from ProductProvider and string resources. A tap on a tile is routed by the tile's
 * displayed name to the matching screen, and a result with request code 0 can replace the grid's
 * data. The back key must be pressed twice within two seconds to finish.
 */
package com.peltelix.yly.Marrival.ui;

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

public class MainMArrivalActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    public static void launch(Context context) {
        Intent intent = new Intent(context, MainMArrivalActivity.class);
        context.startActivity(intent);
    }

    private String logTag = "MainActivity";
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackTime;

    private SwipeRefreshLayout refreshLayout;
    private LinearLayout userInfoLayout;
    private TextView nameText;

    private BannerLayout bannerLayout;

    private RecyclerView functionRecycler;
    private FunctionAdapter functionAdapter;
    /**
     * Icon for each function slot; entry i must pair with entry i of
     * R.array.name_function_main_marrival, because loadFunctions reads both arrays with the same
     * index.
     */
    public static int[] functionIcons = {R.drawable.ic_attention, R.drawable.ic_cer_marrival, R.drawable.ic_officina, R.drawable.ic_instrument, R.drawable.ic_gene, R.drawable.ic_contactus, R.drawable.ic_relativedown};
    /**
     * 显示的模块下标
     * 按显示顺序加入到数组中
     */
    public static final Integer[] functionIndexes = new Integer[]{0, 1, 2, 3, 4, 5, 6};
    /**
     * Every function built from functionIndexes, in display order.
     */
    List<Function> functionList;
    /**
     * The subset handed to the grid: at most the first 12 functions, with the last one replaced by
     * a 更多 tile when there are more than 12.
     */
    List<Function> shownFunctions;

    //更多使用
    private RelativeLayout moreLayout;
    private TextView articleTypeText;
    private RecyclerView articleRecycler;
    private ArticleAdapter articleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_marrival;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_main);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_gmaster));
        refreshLayout.setOnRefreshListener(this);

        userInfoLayout = (LinearLayout) findViewById(R.id.ll_top_main);
        nameText = (TextView) findViewById(R.id.tv_comandname_main);

        bannerLayout = (BannerLayout) findViewById(R.id.banner);
        // The banner spans the full screen width and is width/2.5 tall; for example, 1080 px wide
        // gives 432 px tall, and the cast drops any fraction.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() / 2.5));
        bannerLayout.setLayoutParams(layoutParams);

        functionRecycler = (RecyclerView) findViewById(R.id.rv_function_main);
        functionList = new ArrayList<>();
        shownFunctions = new ArrayList<>();
        // Created with null data and filled later by loadFunctions through setNewData.
        functionAdapter = new FunctionAdapter(this, null);
        functionRecycler.setAdapter(functionAdapter);
        // Four columns, so the seven current functions form one row of four and one row of three.
        functionRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        MainGridItemDecoration mainGridItemDecoration = new MainGridItemDecoration(this, 1, R.color.gray_light);
        mainGridItemDecoration.setDrawOuterBorder(true);
        functionRecycler.addItemDecoration(mainGridItemDecoration);
        // Both lists have nested scrolling turned off, so they do not scroll on their own and
        // scrolling is left to their parent.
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
        bannerLayout.setImageLoader(new GlideImageLoader());
        bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(Banner banner) {

            }
        });

        userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalActivity.launch(MainMArrivalActivity.this);
            }
        });

        functionAdapter.setOnItemClickListener( new FunctionItemClickListener() );

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article screen's title is whatever text articleTypeText shows at the moment
                // of the tap.
                ArticleActivity.start(MainMArrivalActivity.this, articleTypeText.getText().toString(), R.color.maincolor_marrival);
            }
        });
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Functions, banner and articles are each loaded once here.
        loadFunctions();
        loadBanner();
        loadArticles();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // nameText must already be bound by initView when this runs, so it stays after
        // super.onCreate.
        showUserName();
    }

    private void loadBanner() {
        bannerLayout.setViewUrls(ProductProvider.banners());
    }

    private void loadFunctions() {
        functionList.clear();
        shownFunctions.clear();
        // functionIndexes sets the display order: entry i chooses which icon and which name fill
        // position i, so reordering or removing indexes reorders or hides tiles.
        List<Integer> order = Arrays.asList(functionIndexes);
        String[] functionNames = getResources().getStringArray(R.array.name_function_main_marrival);
        for (int i = 0; i < order.size(); i++) {
            Function f = new Function(functionIcons[order.get(i)], functionNames[order.get(i)]);
            functionList.add(f);
            // Only the first 12 go to the grid, which makes three rows of four; with the current
            // seven indexes, all seven are shown.
            if (i < 12) {
                shownFunctions.add(f);
            }
        }
        // When there are more than 12, the twelfth visible tile is replaced by 更多, so 11 functions
        // plus 更多 are shown; for example, 15 functions show tiles 0–10 and then 更多.
        if (functionList.size() > 12) {
            Function function = new Function(R.drawable.ic_about, "更多");
            shownFunctions.set(shownFunctions.size() - 1, function );
        }
        functionAdapter.setNewData(shownFunctions);
    }

    private void loadArticles() {
        articleAdapter.setNewData(ProductProvider.articles());
    }

    @Override
    public void onRefresh() {
        // Only stops the spinner; a pull-to-refresh does not reload any data.
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 returns a function list under the extra "bean", which replaces the grid's
        // data directly; functionList and shownFunctions are left unchanged.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                ArrayList<Function> newdata = data.getParcelableArrayListExtra("bean");
                functionAdapter.setNewData(newdata);
            }
        }
    }

    private void showUserName() {
        nameText.setText("张*");
    }


    //两次按返回键间隔在2秒内则退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction()
                == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last toast shows the toast again and restarts
            // the window, while a press within the window finishes; presses at t=10000 and t=11500
            // exit, but at 10000 and 12500 the second one only shows the toast again.
            if ((System.currentTimeMillis() - lastBackTime) > 2000) {
                showToast("再按一次退出财神驾到示例程序");
                lastBackTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Both branches consume the back key, so the default back handling does not run for
            // it; other keys go to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Routes a tile tap by the tile's displayed name, so the names in the string array must match
     * these literals exactly; a name with no match does nothing.
     */
    private class FunctionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            List<Function> functions = adapter.getData();
            String title = functions.get(position).getName();//标题
            Intent itemintent = new Intent();
            itemintent.putExtra("title", title);
            if (title.equals("注意事项")) {
                NoteActivity.launch(MainMArrivalActivity.this, "注意事项");
            } else if (title.equals("实名认证")) {
                CertificationActivity.launch(MainMArrivalActivity.this);
            } else if (title.equals("药品信息")) {
                // The three information tiles open the same TypeSelectActivity and differ only in
                // title and category code.
                TypeSelectActivity.start(MainMArrivalActivity.this, "药品信息", Constants.codeTwo);
            } else if (title.equals("耗材信息")) {
                TypeSelectActivity.start(MainMArrivalActivity.this, "耗材信息", Constants.codeThree);
            } else if (title.equals("基因信息")) {
                TypeSelectActivity.start(MainMArrivalActivity.this, "基因信息", Constants.codeFour);
            } else if (title.equals("软件下载")) {
                RelativeDownActivity.start(MainMArrivalActivity.this, "软件下载");
            }else if (title.equals("联系客服")) {
                ContactUsActivity.start(MainMArrivalActivity.this,"联系客服", R.color.maincolor_marrival);
            }
        }
    }
}
