/*
 * Shows one merchant's sales lines, handed over by the caller, in a vertical list under a title
 * and color that are also passed in. start packs title, list, color and app type into the intent.
 * initView reads them back under the same keys, fills the adapter once and picks the search hint
 * by app type.
 */
package com.peltelix.yly.GMaster.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.peltelix.yly.GMaster.adapter.SaleCountAdapter;
import com.peltelix.yly.GMaster.bean.SaleCount;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class SaleCountActivity extends BaseActivity implements View.OnClickListener{

    public String tag = "SaleCountActivity";

    List<SaleCount> saleCounts;
    private int color;
    private int appType;

    private EditText keywordEdit;
    private RecyclerView recyclerView;
    private SaleCountAdapter adapter;

    public static void start(Context context, String title, List<SaleCount> saleCountList, int appType, int color) {
        Intent intent = new Intent(context, SaleCountActivity.class);
        intent.putExtra("title", title);
        // The raw cast requires the caller's list to be an ArrayList, otherwise it throws
        // ClassCastException; SaleCountSelectActivity passes lists built as ArrayList.
        intent.putParcelableArrayListExtra("datalist", (ArrayList)saleCountList);
        intent.putExtra("color", color);
        intent.putExtra("apptype", appType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salecount;
    }

    @Override
    protected void initView() {

        // Keys must match those written in start; a missing color or app type falls back to 0.
        saleCounts = getIntent().getParcelableArrayListExtra("datalist");
        color = getIntent().getIntExtra("color", 0);
        appType = getIntent().getIntExtra("apptype", 0);

        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                              .setTitleText(getIntent().getStringExtra("title"))
                              .setTitleColor(color)
                              .build();

        keywordEdit = (EditText) findViewById(R.id.et_keyword_salecount);

        recyclerView = (RecyclerView) findViewById(R.id.rv_salecount);
        adapter = new SaleCountAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The list from the intent is shown as it is, with no filtering by keywordEdit.
        adapter.setNewData(saleCounts);

        // Constants.codeFour gets a project-name hint and Constants.codeEight a product-name hint;
        // any other app type keeps the layout's hint.
        if(appType == Constants.codeFour) {
            keywordEdit.setHint("请输入项目名称关键字");
        } else if(appType == Constants.codeEight) {
            keywordEdit.setHint("请输入产品名称关键字");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

        // Every view ID falls to default, so a click does nothing.
        switch (v.getId()) {

            default:

                break;
        }
    }
}
