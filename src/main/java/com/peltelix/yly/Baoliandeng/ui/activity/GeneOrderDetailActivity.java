/*
 * Shows one gene-test order received as the "bean" Parcelable extra, wrapped in a one-element list
 * for the detail adapter. initView binds every field and sets the button text, price label and
 * station section visibility from the order's state string. initData gives the list to the adapter
 * and wires the button, whose current label decides between the QR screen and the pre-pay note.
 * onActivityResult finishes the screen when request code 0 returns RESULT_OK.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelix.yly.Baoliandeng.adapter.GeneOrderDetailAdapter;
import com.peltelix.yly.Baoliandeng.bean.GeneOrder;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 基因订单详情
 * 状态：待支付 待取样 测序中 已完成
 */

public class GeneOrderDetailActivity extends BaseActivity{

    private String TAG = "GeneOrderDetailActivity";

    GeneOrder order;


    /**
     * Holds only the order from the intent, so the adapter shows it as a single row.
     */
    private List<GeneOrder> orders = new ArrayList<>();

    private LinearLayout stationLayout;

    private TextView nameText;
    private TextView idCardText;
    private TextView priceText;
    private TextView stationText;
    private TextView stationAddressText;
    private TextView stationPhoneText;
    private TextView stateText;
    private TextView numText;
    private TextView timeText;
    private TextView needPriceLabel;
    private TextView needPriceText;
    private TextView needStateText;
    private TextView serialNumText;
    private Button payButton;

    private RecyclerView recyclerView;
    private GeneOrderDetailAdapter adapter;

    public static void start(Context context,GeneOrder order) {
        Intent starter = new Intent(context, GeneOrderDetailActivity.class);
        starter.putExtra("bean",order);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
       return R.layout.activity_geneorderdetail_baoliandeng;
    }

    @Override
    protected void initView() {
        order = (GeneOrder) getIntent().getParcelableExtra("bean");
        // Filled before the adapter exists; initData passes this list to setNewData.
        orders.add(order);

        new TitleBuilder(GeneOrderDetailActivity.this)
                .setTitleText("订单详情")
                .setBaoliandeng()
                .build();
        stationLayout=(LinearLayout) findViewById(R.id.ll_station_geneorderdetail);
        nameText = (TextView) findViewById(R.id.tv_name_geneorderdetail);
        idCardText = (TextView) findViewById(R.id.tv_idcard_geneorderdetail);
        priceText = (TextView) findViewById(R.id.tv_price_geneorderdetail);
        stationText = (TextView) findViewById(R.id.tv_station_geneorderdetail);
        stationAddressText = (TextView) findViewById(R.id.tv_address_geneorderdetail);
        stationPhoneText = (TextView) findViewById(R.id.tv_phone_geneorderdetail);
        stateText = (TextView) findViewById(R.id.tv_state_geneorderdetail);
        numText = (TextView) findViewById(R.id.tv_num_geneorderdetail);
        serialNumText = (TextView) findViewById(R.id.tv_serialnum_geneorderdetail);
        timeText = (TextView) findViewById(R.id.tv_time_geneorderdetail);
        needPriceLabel = (TextView) findViewById(R.id.tv_needpricetext_geneorderdetail);
        needPriceText = (TextView) findViewById(R.id.tv_needprice_geneorderdetail);
        needStateText = (TextView) findViewById(R.id.tv_needstate_geneorderdetail);
        payButton = (Button) findViewById(R.id.btn_pay_geneorderdetail);

        //recyclerView
        recyclerView = (RecyclerView) findViewById(R.id.rv_geneorderdetail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Starts with null data and is filled in initData.
        adapter = new GeneOrderDetailAdapter(this, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);


        // Every text is filled from the order whatever its state; the branches below change only
        // labels, button text and visibility.
        nameText.setText("患者姓名：" + order.getPatientname());
        idCardText.setText("患者身份证：" + order.getIdcard());
        priceText.setText("实付总额：￥" + order.getPrice());
        stationText.setText("取样机构：" + order.getStation());
        stationAddressText.setText("机构地址：" + order.getStationAddress());
        stationPhoneText.setText("机构电话：" + order.getStationPhone());
        stateText.setText("订单状态：" + order.getStateStr());
        numText.setText("订单编号：" + order.getNo());
        // Filled even for 待支付, but hidden by the check after the state branches.
        serialNumText.setText("流水号：" + order.getSerialnum());
        timeText.setText("下单时间：" + order.getPaytime());
        needStateText.setText("（" + order.getStateStr() + "）");
        needPriceText.setText("￥：" + order.getPrice());

        // 待支付 shows a 支付 button and hides the station block. 待取样 shows a 取样二维码 button with the
        // station block. 测序中 and 已完成 hide the button and show the station block. Any other state
        // keeps the layout defaults.
        if (order.getStateStr().equals("待支付")) {
            payButton.setVisibility(View.VISIBLE);
            payButton.setText("支付");
            needPriceLabel.setText("需付款：");
            stationLayout.setVisibility(View.GONE);

        } else if (order.getStateStr().equals("待取样")) {
            payButton.setVisibility(View.VISIBLE);
            payButton.setText("取样二维码");
            needPriceLabel.setText("已支付：");
            stationLayout.setVisibility(View.VISIBLE);

        } else if (order.getStateStr().equals("测序中")) {
            payButton.setVisibility(View.GONE);
            needPriceLabel.setText("已支付：");
            stationLayout.setVisibility(View.VISIBLE);

        } else if (order.getStateStr().equals("已完成")) {
            payButton.setVisibility(View.GONE);
            needPriceLabel.setText("已支付：");
            stationLayout.setVisibility(View.VISIBLE);

        }

        // Independent of the branches above: the serial number is hidden only for 待支付.
        if (!order.getStateStr().equals("待支付")) {
            serialNumText.setVisibility(View.VISIBLE);
        } else {
            serialNumText.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        adapter.setNewData(orders);

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the 待取样 branch sets a label containing 二维码, so that state opens QRActivity,
                // while the 支付 label of 待支付 leads to PrePayNoteActivity.
                if(payButton.getText().toString().contains("二维码")){
                    //开启二维码界面
                    QRActivity.start(GeneOrderDetailActivity.this,2,Constants.testOrderNo3);
                }else{
                    //开启支付流程
                    PrePayNoteActivity.startForResult(GeneOrderDetailActivity.this,3,0);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled; on RESULT_OK the screen closes.
        switch (requestCode){
            case 0:
                if(resultCode==RESULT_OK){
                    finish();
                }
                break;
        }
    }
}
