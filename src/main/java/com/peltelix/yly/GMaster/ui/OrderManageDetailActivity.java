/*
 * Shows one order from the order list as a vertical list of label/value rows. initView reads the
 * OrderManageDetail passed as the "bean" extra and attaches an adapter over infoItems. onCreate
 * then fills that list once, so the order must be present in the launch intent. The order status
 * decides which rows appear and whether the ID card is masked.
 */
package com.peltelix.yly.GMaster.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.peltelix.yly.GMaster.bean.OrderManageDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.util.StringUtils;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class OrderManageDetailActivity extends BaseActivity {

    private OrderManageDetail order;
    private RecyclerView detailList;
    private NameInfoAdapter infoAdapter;
    private List<NameInfoItem> infoItems;

    private String tag = "OrderManageDetail";

    public static void start(Context context, OrderManageDetail orderManageDetail) {
        Intent intent = new Intent(context, OrderManageDetailActivity.class);
        intent.putExtra("bean", orderManageDetail);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordermanagedetail;
    }

    @Override
    protected void initView() {
        order = getIntent().getParcelableExtra("bean");
        infoItems = new ArrayList<>();
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setTitleText("订单详情")
                .setGMaster().build();
        detailList = (RecyclerView) findViewById(R.id.rv_ordermanagedetail);
        infoAdapter = new NameInfoAdapter(this, infoItems);
        detailList.setAdapter(infoAdapter);
        detailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillInfoItems();
    }

    private void fillInfoItems() {
        // Status 1, 2 and 3 map to awaiting sampling, sequencing and completed; any other value
        // gives an empty status label, but the remaining rows are still added.
        int num = order.getOrderStatus();
        String orderStatus = "";
        if (num == 1) orderStatus = "待取样";
        else if (num == 2) orderStatus = "测序中";
        else if (num == 3) orderStatus = "已完成";
        infoItems.add(new NameInfoItem("订单状态", orderStatus));
        infoItems.add(new NameInfoItem("订单编号", order.getId()));
        infoItems.add(new NameInfoItem("支付时间", order.getPaymentTime()));
        // The row count follows the status: 9 rows for status 1, 10 for status 2 (adds the sample
        // time), and 11 for status 3 (adds the completion time too).
        if (num != 1)
            infoItems.add(new NameInfoItem("取样时间", order.getGetSampleTime()));
        if (num == 3)
            infoItems.add(new NameInfoItem("完成时间", order.getCompleteTime()));
        infoItems.add(new NameInfoItem("检查项目", order.getTemplateName()));
        infoItems.add(new NameInfoItem("取样方式", order.getSampleTypeName()));
        infoItems.add(new NameInfoItem("取样医院", order.getHospitalName()));
        infoItems.add(new NameInfoItem("联系电话", order.getMobile()));
        infoItems.add(new NameInfoItem("患者姓名", order.getPatientName()));
        // Only completed orders pass the ID card through StringUtils.maskIdCard; other statuses
        // show the stored value unchanged.
        if (num == 3)
            infoItems.add(new NameInfoItem("患者身份证", StringUtils.maskIdCard(order.getPatientIdCard())));
        else
            infoItems.add(new NameInfoItem("患者身份证", order.getPatientIdCard()));
        // The rows were appended to the same list object handed to the adapter in initView, so the
        // adapter is notified for them to be displayed.
        infoAdapter.notifyDataSetChanged();
    }
}
