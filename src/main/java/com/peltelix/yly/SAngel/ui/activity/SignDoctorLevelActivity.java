/*
 * Lists the fixed professional titles and returns the one tapped to the caller. initView creates
 * an empty list and binds it to the adapter, and onCreate fills it through loadTitles. In
 * initData, a tap returns the title's name under "name" and its id under "id" with RESULT_OK, then
 * finishes; SignDoctorActivity reads both back for its level field.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.adapter.TitleAdapter;
import com.peltelix.yly.SAngel.bean.Title;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class SignDoctorLevelActivity extends BaseActivity {
    private RecyclerView titleList;
    private TitleAdapter titleAdapter;
    private List<Title> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signdoctorlevel;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText("职称")
                .build();
        titleList = (RecyclerView) findViewById(R.id.rv_title);
        titles = new ArrayList<>();
        // The adapter gets the same list object that loadTitles later appends to, which is why
        // loadTitles has to notify the adapter after adding.
        titleAdapter = new TitleAdapter(titles);
        titleList.setAdapter(titleAdapter);
        titleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        titleList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                // Going back without tapping a row sets no result, so the caller keeps its
                // previous level.
                data.putExtra("name", ((Title) adapter.getData().get(position)).getTitleName());
                data.putExtra("id", ((Title) adapter.getData().get(position)).getId());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadTitles uses titles and titleAdapter, so it needs initView's setup to have run first.
        loadTitles();
    }

    /**
     * The list is fixed, with six titles in display order. Their ids 1 to 6 are the level codes
     * that SignDoctorActivity shows by name.
     */
    private void loadTitles() {
        titles.add(new Title("1", "主任医师"));
        titles.add(new Title("2", "副主任医师"));
        titles.add(new Title("3", "主治医师"));
        titles.add(new Title("4", "住院医师"));
        titles.add(new Title("5", "护士长"));
        titles.add(new Title("6", "护士"));
        titleAdapter.notifyDataSetChanged();
    }
}
