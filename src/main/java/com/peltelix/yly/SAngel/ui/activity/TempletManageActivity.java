/*
 * Lists templates of one kind chosen by the "bigtype" extra: 0 for drugs, 1 for consumables and 2
 * for genes. The title bar offers a "new" action that opens the matching creation screen. Three
 * state tabs (all, not passed, passed) share onClick, which records stateFilter and refreshes the
 * list; the gene kind hides the state row. Tapping an item opens the matching detail screen for a
 * result. A RESULT_OK from the create screen or the detail screen reloads the list.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.adapter.TempletManageAdapter;
import com.peltelix.yly.SAngel.bean.Templet;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 用药模板信息管理（药品、耗材、基因）
 */
public class TempletManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private String TAG = "TempletManageActivity";
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TempletManageAdapter adapter;
    private int bigType;
    private LinearLayout stateLayout;       // 是否显示 “ 状态 ” 行
    private TopTextBotViewLayout allTab, noPassTab, passedTab;
    private String stateFilter = "-1";   //筛选的合格状态 （-1.全部 0.不合格  1.合格）

    public static void start(Context context, int bigType) {
        Intent intent = new Intent(context, TempletManageActivity.class);
        intent.putExtra("bigtype", bigType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_templetmanage;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, the drug templates.
        bigType = getIntent().getIntExtra("bigtype", 0);
        if (bigType == 2) { // 基因模板
            TitleBuilder builder = new TitleBuilder(this);
            builder.setLeftImage(R.drawable.ic_back).setTitleText("基因模板")
                    .setRightText("新建").setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GeneStoreActivity.startForResult(TempletManageActivity.this, 1, 0);
                }
            })
                    .build();
        }else if (bigType == 0 || bigType == 1){
            TitleBuilder builder = new TitleBuilder(this);
            builder.setLeftImage(R.drawable.ic_back).setTitleText(bigType==0?"药品模板":"耗材模板")
                    .setRightText("新建").setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the editor in "add" mode under request code 0x00, which
                    // onActivityResult handles.
                    TempletEditActivity.start(TempletManageActivity.this, bigType, "add", null, 0x00);
                }
            })
                    .build();
        }
        stateLayout =  findViewById(R.id.ll_state_templetmanage);
        allTab =  findViewById(R.id.ttbv_all_templetmanage);
        noPassTab =  findViewById(R.id.ttbv_nopass_templetmanage);
        passedTab =  findViewById(R.id.ttbv_passed_templetmanage);
        refreshLayout =  findViewById(R.id.srl_templet);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_sangel));
        refreshLayout.setOnRefreshListener(this);
        recyclerView =  findViewById(R.id.rv_templetmanage);
        // The adapter starts with no data; setNewData fills it later.
        adapter = new TempletManageAdapter(this, bigType, null);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // 基因模板不显示状态行
        if (bigType == 2) {
            stateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        allTab.setOnClickListener(this);
        noPassTab.setOnClickListener(this);
        passedTab.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Drug and consumable items open TempletDetailActivity with the id as a string.
                // Gene items open GeneTempletDetailActivity with the condition code as "number"
                // and the raw id. Both use request code 0x01.
                if (bigType == 0 || bigType == 1) {
                    intent.setClass(TempletManageActivity.this, TempletDetailActivity.class);
                    intent.putExtra("bigtype", bigType);
                    intent.putExtra("id", "" + ((Templet)adapter.getData().get(position)).getId());
                }else if (bigType == 2) {
                    intent.setClass(TempletManageActivity.this, GeneTempletDetailActivity.class);
                    intent.putExtra("number", ((Templet) adapter.getData().get(position)).getConditionCode() );
                    intent.putExtra("id", ((Templet) adapter.getData().get(position)).getId() );
                }
                startActivityForResult(intent, 0x01);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Simulates a tap on the "all" tab, so the screen opens with that tab highlighted and the
        // list loaded. Like any tab tap, this only takes effect when the network is connected.
        allTab.performClick();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh only stops the spinner; it does not reload anything.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // With no network, tab taps change neither the highlight nor the list.
        if (isNetworkConnected()) {
            switch (v.getId()) {
                case R.id.ttbv_all_templetmanage:   //全部
                    clearStateSelection();
                    allTab.setSelected(R.color.maincolor_sangel);
                    stateFilter = "-1";
                    loadTemplets();
                    break;
                case R.id.ttbv_nopass_templetmanage: //不合格
                    clearStateSelection();
                    noPassTab.setSelected(R.color.maincolor_sangel);
                    stateFilter = "0";
                    // The not-passed tab shows an empty list instead of calling loadTemplets.
                    adapter.setNewData(new ArrayList<Templet>());
                    break;
                case R.id.ttbv_passed_templetmanage: // 合格
                    clearStateSelection();
                    passedTab.setSelected(R.color.maincolor_sangel);
                    stateFilter = "1";
                    loadTemplets();
                    break;
            }
        }
    }

    /**
     * Clears every tab first so that only the tab tapped next is highlighted.
     */
    private void clearStateSelection(){
        allTab.setSelectedFalse();
        noPassTab.setSelectedFalse();
        passedTab.setSelectedFalse();
    }

    /**
     * Builds a fixed one-entry list for the current bigType. setNewData replaces whatever the
     * adapter showed before.
     */
    private void loadTemplets(){
        List<Templet> data = new ArrayList<>();
        Templet templet = null;
        if (bigType == 0) {
            templet = new Templet("1", "儿童感冒及神经衰弱模板", "12345601", 1);
        }else if (bigType == 2) {
            templet = new Templet("1", "心脑血管检测", "12345603", 0);
        }else if (bigType == 1) {
            templet = new Templet("1", "手部护理及抑菌模板", "12345602", 1);
        }
        data.add(templet);
        adapter.setNewData(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 0x00 || requestCode == 0x01) && resultCode == RESULT_OK){//新建或详情页返回后刷新列表
            loadTemplets();
        }
    }
}
