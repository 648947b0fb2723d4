/*
 * Lists project entries in a refreshable vertical list and opens a detail screen when one is
 * tapped. initView builds the title from the "title" extra and wires the keyword box, refresh
 * layout and RecyclerView with its adapter. initData attaches the item-click handler, and onCreate
 * then loads the list once with the empty keyword. fillList fills the adapter with two fixed
 * ProjectManageDetail entries whatever keyword it gets, and each tap reads the entry back from the
 * adapter at the tapped position.
 */
package com.peltelix.yly.GMaster.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.GMaster.adapter.ProjectManageAdapter;
import com.peltelix.yly.GMaster.bean.ProjectManageDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.GeneProjectDetailActivity;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class ProjectManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    private TextView searchText;
    private EditText keywordEdit;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ProjectManageAdapter adapter;

    private String tag = "ProjectManageActivity";
    private int pageSize = 20;
    private int page = 1;
    private String keyword = "";

    /**
     * The title string is stored under "title" and becomes the title-bar text in initView.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, ProjectManageActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projectmanage;
    }

    @Override
    protected void initView() {

        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setGMaster()
                .build();

        keywordEdit = (EditText) findViewById(R.id.et_keyword_projectmanage);
        searchText = (TextView) findViewById(R.id.tv_search_projectmanage);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_projectmanage);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_gmaster));
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_projectmanage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Created with no data; setNewData in fillList later supplies the list the click handler
        // reads from.
        adapter = new ProjectManageAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Position indexes the adapter's current list, so the cast holds as long as only
                // ProjectManageDetail items are placed in it, as fillList does.
                ProjectManageDetail projectManageDetail = (ProjectManageDetail)adapter.getData().get(position);

                GeneProjectDetailActivity.start(ProjectManageActivity.this, projectManageDetail, R.color.maincolor_gmaster);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so recyclerView and adapter must already be bound by then for
        // hideKeyboard and setNewData to work; keyword is still "" here.
        loadData(keyword);
    }

    private void loadData(String keyword) {

        hideKeyboard(recyclerView);

        fillList(keyword);
    }

    private void fillList(String keyword) {

        hideKeyboard(recyclerView);

        // A fresh list each call; setNewData swaps it in whole, so calling again replaces the two
        // entries rather than appending to them.
        List<ProjectManageDetail> datas = new ArrayList<>();

        ProjectManageDetail item1 = new ProjectManageDetail();
        item1.setName("重疾I型(男性)");
        item1.setSampleType("外周血");
        item1.setDetail("项目描述");
        item1.setRemark("备注");
        item1.setProjectCode("245009");

        ProjectManageDetail item2 = new ProjectManageDetail();
        item2.setName("心脑血管检测");
        item2.setProjectCode("245005");
        item2.setSampleType("外周血");
        item2.setDetail("项目描述");
        item2.setRemark("备注");

        datas.add(item1);
        datas.add(item2);

        adapter.setNewData(datas);
    }

    @Override
    public void onRefresh() {


        // Only clears the swipe indicator; the list shown stays unchanged.
        refreshLayout.setRefreshing(false);
    }
}
