/*
 * Shows a scrollable article list under a title bar, tinted with the colour resource passed to
 * start. initView builds the title bar, the swipe-to-refresh layout and a RecyclerView with an
 * empty adapter. initData then fills the adapter with ProductProvider.articles(). A pull to
 * refresh only stops the spinner, so the list keeps the data it was given when the screen opened.
 */
package com.peltelix.yly.common.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.common.adapter.ArticleAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class ArticleActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    private String TAG = "ArticleActivity";

    private int themeColor;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView articleList;
    private ArticleAdapter articleAdapter;

    private int pageSize = 10;
    private int pageNum = 1;

    public static void start(Context context, String title, int color) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    protected void initView() {

        // This is a colour resource id, not a colour value. It is resolved with getColor below,
        // and with no extra it is 0, for which getColor throws Resources.NotFoundException.
        themeColor = getIntent().getIntExtra("color", 0);

        TitleBuilder builder = new TitleBuilder(this);
        builder.setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(themeColor)
                .build();

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_article);
        refreshLayout.setColorSchemeColors(getResources().getColor(themeColor));
        refreshLayout.setOnRefreshListener(this);

        articleList = (RecyclerView) findViewById(R.id.rv_article);
        // Starts with null data; setNewData in initData supplies the list.
        articleAdapter = new ArticleAdapter(this, null);
        articleList.setAdapter(articleAdapter);
        articleList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        articleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {

        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // The whole list is set in one call. pageSize and pageNum play no part in it.
        articleAdapter.setNewData(ProductProvider.articles());
    }

    @Override
    public void onRefresh() {
        // Stops the refresh animation at once, without reloading, so the spinner never stays on.
        refreshLayout.setRefreshing(false);
    }
}
