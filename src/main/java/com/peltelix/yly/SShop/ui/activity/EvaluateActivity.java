/*
 * Shows one evaluation row per order item passed in and lets the user submit. start packs the item
 * list into the Intent, and initView reads it back and builds an empty adapter. initData then
 * wraps each item in an Evaluate and hands the whole list to the adapter at once. Submit only
 * shows a toast and closes.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.peltelix.yly.R;
import com.peltelix.yly.SShop.adapter.EvaluateAdapter;
import com.peltelix.yly.SShop.bean.Evaluate;
import com.peltelix.yly.SShop.bean.SelfProductOrder;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity {


    List<SelfProductOrder.SelfProductOrderBean> selfProductOrderBeans;

    private RecyclerView recyclerView;
    private Button submitButton;
    private EvaluateAdapter adapter;

    public static void start(Context context,List<SelfProductOrder.SelfProductOrderBean> list){
        Intent intent = new Intent(context,EvaluateActivity.class);
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here. Each element must be Parcelable to survive the Intent.
        intent.putParcelableArrayListExtra("datalist", (ArrayList<? extends Parcelable>) list);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initView() {
        // Null when the activity is started without the datalist extra, in which case the loop in
        // initData fails on size().
        selfProductOrderBeans = getIntent().getParcelableArrayListExtra("datalist");
        new TitleBuilder(this)
                .setTitleColor(R.color.maincolor_sshop)
                .setTitleText("订单评价")
               .build();
        recyclerView = (RecyclerView)findViewById(R.id.rv_evaluate);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Starts with no data; rows appear only after setNewData in initData.
        adapter = new EvaluateAdapter(this,null);
        recyclerView.setAdapter(adapter);
        submitButton = (Button)findViewById(R.id.btn_submit_evaluate);
    }

    @Override
    protected void initData() {
        //提交按钮
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("提交成功");
                finish();
            }
        });

        List<Evaluate> list = new ArrayList<>();
        // Wraps each bean in its own Evaluate and keeps the input order; for two items, the
        // adapter receives two Evaluate rows at positions 0 and 1.
        for (int i = 0; i < selfProductOrderBeans.size(); i++) {
            Evaluate evaluate = new Evaluate();
            evaluate.setBean(selfProductOrderBeans.get(i));
            list.add(evaluate);
        }

        adapter.setNewData(list);
    }
}
