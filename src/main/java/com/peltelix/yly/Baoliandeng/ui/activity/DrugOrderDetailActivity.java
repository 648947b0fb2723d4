/*
 * Shows a drug order passed in as the "bean" Parcelable extra and offers the next step based on
 * its state string. initView reads the order and binds the views. initData fills the item list and
 * text fields and sets the pay button's label and visibility from the state. On click, that label
 * decides between QRActivity and PrePayNoteActivity. onActivityResult finishes the screen when
 * request code 0 returns RESULT_OK.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltelix.yly.Baoliandeng.adapter.DrugOrderItemAdapter;
import com.peltelix.yly.Baoliandeng.bean.DrugOrder;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.cusview.TitleBuilder;

/**
 * 药品订单详情
 * 状态：待支付 待就诊 已完成
 */


public class DrugOrderDetailActivity extends BaseActivity{


    TextView nameText;
    TextView idCardText;
    TextView hospitalText;
    TextView addressText;
    TextView phoneText;
    TextView departmentText;
    TextView priceText;
    TextView stateText;
    TextView numText;
    TextView needPriceLabel;
    TextView needPriceText;
    TextView needStateText;
    TextView serialNumText;
    RecyclerView itemList;
    DrugOrderItemAdapter itemAdapter;
    Button payButton;

    DrugOrder order;

    /**
     * The order is sent as a Parcelable extra and read back with getParcelableExtra in initView.
     */
    public static void start(Context context,DrugOrder order){
        Intent intent=new Intent(context,DrugOrderDetailActivity.class);
        intent.putExtra("bean",order);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drugorderdetail_baoliandeng;
    }

    @Override
    protected void initView() {
        order = (DrugOrder)getIntent().getParcelableExtra("bean");
        new TitleBuilder(DrugOrderDetailActivity.this)
                .setTitleText("订单详情")
                .setBaoliandeng()
                .build();
        nameText=(TextView)findViewById(R.id.tv_name_drugorderdetail);
        idCardText=(TextView)findViewById(R.id.tv_idcard_drugorderdetail);
        hospitalText=(TextView)findViewById(R.id.tv_hospital_drugorderdetail);
        addressText=(TextView)findViewById(R.id.tv_address_drugorderdetail);
        phoneText=(TextView)findViewById(R.id.tv_phone_drugorderdetail);
        departmentText=(TextView)findViewById(R.id.tv_department_drugorderdetail);
        priceText=(TextView)findViewById(R.id.tv_price_drugorderdetail);
        stateText=(TextView)findViewById(R.id.tv_state_drugorderdetail);
        numText=(TextView)findViewById(R.id.tv_num_drugorderdetail);
        needPriceLabel=(TextView)findViewById(R.id.tv_needpricetext_drugorderdetail);
        needPriceText=(TextView)findViewById(R.id.tv_needprice_drugorderdetail);
        needStateText=(TextView)findViewById(R.id.tv_needstate_drugorderdetail);
        serialNumText=(TextView)findViewById(R.id.tv_serialnum_drugorderdetail);
        itemList= (RecyclerView)findViewById(R.id.rv_drugorderdetail);
        // Starts with a null list and is filled with order.getList() in initData.
        itemAdapter=new DrugOrderItemAdapter(this,null,0);
        itemList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        itemList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling on its own.
        itemList.setNestedScrollingEnabled(false);
        itemList.setAdapter(itemAdapter);

        payButton=(Button)findViewById(R.id.btn_pay_drugorderdetail);

    }

    @Override
    protected void initData() {
        // Relies on initView having already read order from the intent.
        itemAdapter.setNewData(order.getList());

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is routed by the button's current text: a label containing 二维码 opens
                // the QR screen, and any other label starts payment. Only the 待就诊 branch below
                // sets such a label.
                if(payButton.getText().toString().contains("二维码")){
                    //开启二维码界面
                    QRActivity.start(DrugOrderDetailActivity.this,0,Constants.testOrderNo1);
                }else{
                    //开启支付流程
                    PrePayNoteActivity.startForResult(DrugOrderDetailActivity.this,1,0);
                }
            }
        });

        nameText.setText("患者姓名："+order.getName());
        idCardText.setText("患者身份证："+order.getIdcard());
        priceText.setText("实付总额：￥"+order.getTotal());
        stateText.setText("支付状态："+order.getStateStr());
        numText.setText("订单编号："+order.getNo());

        // The same total and state are repeated in the payment summary block.
        String total=order.getTotal(),needStateStr=order.getStateStr(),payNum=order.getSerialnumber();

        needPriceText.setText("￥："+total);
        needStateText.setText("（"+needStateStr+"）");
        // The serial number row is shown for every state except 待支付. For example, 待就诊 shows "流水号："
        // followed by getSerialnumber().
        if(!needStateStr.equals("待支付")){
            serialNumText.setVisibility(View.VISIBLE);
            serialNumText.setText("流水号："+payNum);
        }else{
            serialNumText.setVisibility(View.GONE);
        }

        // A state string other than these three leaves the label and button as the layout defined
        // them.
        if(order.getStateStr().equals("待支付")){
            needPriceLabel.setText("需付款");
        }else if(order.getStateStr().equals("待就诊")){
            payButton.setText("待诊断二维码");
            needPriceLabel.setText("已支付");
        }else if(order.getStateStr().equals("已完成")){
            payButton.setVisibility(View.GONE);
            needPriceLabel.setText("已支付");
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled; on RESULT_OK the screen closes, and any other code does
        // nothing here.
        switch (requestCode){
            case 0:
                if(resultCode==RESULT_OK){
                    finish();
                }
                break;
        }
    }
}
