/*
 * Shows a two-column grid of fixed article cards under a title taken from the "title" extra.
 * initView creates an empty items list and hands that same list object to HomologousAdapter.
 * initData then calls loadItems, which appends three entries to the list and calls
 * notifyDataSetChanged, so the cards rely on the adapter reading the list it was given.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.Baoliandeng.adapter.HomologousAdapter;
import com.peltelix.yly.Baoliandeng.bean.Homologous;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 同源信息
 */

public class HomologousActivity extends BaseActivity{

    RecyclerView recyclerView;
    HomologousAdapter adapter;
    List<Homologous> items;

    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homologous;
    }

    /**
     * Appends rather than replaces, so calling this twice would show six cards. Each entry holds
     * an image resource, a heading and a date string.
     */
    private void loadItems(){
        Homologous homologous1=new Homologous(R.drawable.ic_imgloading,"黑豆有助防止大脑老化选购有方法","2017/02/10");
        Homologous homologous2=new Homologous(R.drawable.ic_imgloading,"花椒的功效与作用降血压","2017/02/13");
        Homologous homologous3=new Homologous(R.drawable.ic_imgloading,"茄子可清热防癌抗衰老","2017/03/03");
        items.add(homologous1);
        items.add(homologous2);
        items.add(homologous3);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        title=getIntent().getStringExtra("title");
        new TitleBuilder(this).setTitleText(title).setBaoliandeng().build();
        recyclerView=(RecyclerView)findViewById(R.id.rv_homologous);
        items=new ArrayList<>();
        adapter=new HomologousAdapter(this,items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(HomologousActivity.this,2));
        // Item clicks are received but do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        loadItems();
    }
}
