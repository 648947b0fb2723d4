/*
 * Shows the details of a gene-test order, passed in as a Parcelable under "bean" with a "code"
 * string extra, as a label/value list in a RecyclerView. initView reads the extras, attaches an
 * empty list to the adapter and makes the confirm button visible. initData then fills that same
 * list and calls notifyDataSetChanged so the adapter shows the rows. Confirming shows a toast and
 * closes the screen.
 */
package com.peltelix.yly.HMessenger.ui;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.peltelix.yly.HMessenger.bean.GeneQRResult;
import com.peltelix.yly.R;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class QRGeneDetailActivity extends BaseActivity {

    private GeneQRResult result;
    private List<NameInfoItem> items;
    private RecyclerView recyclerView;
    private NameInfoAdapter adapter;

    private Button confirmButton;

    private int orderStatus;
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrgenedetail;
    }

    @Override
    protected void initView() {
        // result must be non-null: getOrderStatus is called on it two lines below, so opening this
        // screen without a "bean" extra throws.
        result = getIntent().getParcelableExtra("bean");
        code = getIntent().getStringExtra("code");
        orderStatus = result.getOrderStatus();
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText("详情")
                .setHMessenger()
                .build();
        recyclerView = (RecyclerView) findViewById(R.id.rv_qrgenedetail);
        items = new ArrayList<>();
        adapter = new NameInfoAdapter(this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        confirmButton = (Button) findViewById(R.id.btn_confirm_qrgenedetail);
        confirmButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        int state = result.getOrderStatus();
        // The first row's value is fixed text; the rows after it copy fields from result in
        // display order.
        items.add(new NameInfoItem("订单状态", "待取样"));
        items.add(new NameInfoItem("检查项目", result.getTemplateName()));
        items.add(new NameInfoItem("样本类型", result.getSampleTypeName()));
        items.add(new NameInfoItem("联系电话", result.getMobile()));
        items.add(new NameInfoItem("患者姓名", result.getPatientName()));
        items.add(new NameInfoItem("患者身份证", result.getPatientIdCard()));
        items.add(new NameInfoItem("取样医院", result.getHospitalName()));
        // Keeps at most the first 19 characters of the creation time and turns each "T" into a
        // space. A 25-character value is cut to 19 before the replace, while a shorter one only
        // has its "T" replaced. A null creation time throws here because length() is called on it.
        items.add(new NameInfoItem("创建日期",
                        result.getCreationTime().length() >= 19 ?
                                result.getCreationTime().substring(0, 19).replace("T", " ") :
                                result.getCreationTime().replace("T", " "))
        );
        // Needed because the rows are added to items after the adapter was attached in initView.
        adapter.notifyDataSetChanged();
    }

    private void submit() {
        showToast("取样成功");
        finish();
    }
}
