/*
 * Shows one Take: its name becomes the screen title and its project list fills a vertical, divided
 * RecyclerView. The Take arrives as an intent extra that start puts there.
 */
package com.peltelix.yly.HMessenger.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.peltelix.yly.HMessenger.adapter.TakeDetailAdapter;
import com.peltelix.yly.HMessenger.bean.Take;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class TakeDetailActivity extends BaseActivity {

    private Take take;
    private RecyclerView recyclerView;
    private TakeDetailAdapter adapter;

    /**
     * Stores the Take under the key "bean"; initView reads the same key with getParcelableExtra,
     * so the two keys must match.
     */
    public static void start(Context context, Take take) {
        Intent intent = new Intent(context,TakeDetailActivity.class);
        intent.putExtra("bean",take);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_takedetail;
    }

    @Override
    protected void initView() {
        // If the screen is launched without this extra, take is null and building the title
        // throws.
        take = getIntent().getParcelableExtra("bean");
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(take.getName())
                .setHMessenger()
                .build();

        recyclerView = (RecyclerView)findViewById(R.id.rv_takedetail);
        // Rows come straight from the Take's project list; nothing here filters or sorts them.
        adapter = new TakeDetailAdapter(take.getProjectList());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
    }

    /**
     * Nothing to load here, because all content comes from the intent in initView.
     */
    @Override
    protected void initData() {

    }
}
