/*
 * Shows the fields of one TakeManage record as label and value rows in a divided vertical list,
 * with the title tinted by a color the caller passes. initView reads the record and the color from
 * the intent, creates the empty row list and binds the adapter. initData then appends the rows, so
 * initView has to run first or items would still be null.
 */
package com.peltelix.yly.HMessenger.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.peltelix.yly.HMessenger.bean.TakeManage;
import com.peltelix.yly.R;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TakeManageDetailActivity extends BaseActivity {

    private TakeManage take;
    private RecyclerView recyclerView;
    private NameInfoAdapter adapter;
    private List<NameInfoItem> items;
    int color = 0;
    /**
     * color is the resource id that TakeManageActivity sends, and it is handed to setTitleColor
     * unchanged. The record goes under "bean" and is read back with getParcelableExtra.
     */
    public static void start(Context context,int color,TakeManage take){
        Intent intent = new Intent(context,TakeManageDetailActivity.class);
        intent.putExtra("color",color);
        intent.putExtra("bean",take);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_takemanagedetail;
    }

    @Override
    protected void initView() {
        take = getIntent().getParcelableExtra("bean");
        // Falls back to 0 when the caller sent no color.
        color = getIntent().getIntExtra("color",0);
        items = new ArrayList<>();
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText("详情")
                .setTitleColor(color)
                .build();
        recyclerView = (RecyclerView) findViewById(R.id.rv_takehistorydetail);
        adapter = new NameInfoAdapter(this,items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
        // Nine rows in a fixed order. The id card goes through StringUtils.maskIdCard and the
        // sample time through StringUtils.formatDateTime, while the pay time is shown as stored.
        items.add(new NameInfoItem("订单编号",take.getId()));
        items.add(new NameInfoItem("订单状态",take.getStateStr()));
        items.add(new NameInfoItem("患者姓名",take.getPatientName()));
        items.add(new NameInfoItem("患者身份证", StringUtils.maskIdCard(take.getPatientIdCard())));
        items.add(new NameInfoItem("检测项目",take.getProjectName()));
        items.add(new NameInfoItem("项目编码",take.getProjectCode()));
        items.add(new NameInfoItem("取样方式",take.getSampleType()));
        items.add(new NameInfoItem("下单时间",take.getPayTime()));
        items.add(new NameInfoItem("取样时间",StringUtils.formatDateTime(take.getSampleTime())));

        // The rows are added after initView bound the adapter, so the list is told to redraw.
        adapter.notifyDataSetChanged();
    }
}
