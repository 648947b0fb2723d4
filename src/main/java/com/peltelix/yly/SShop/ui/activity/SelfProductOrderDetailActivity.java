/*
 * Shows one SelfProductOrder that arrives as the "bean" extra. initView reads the order, finds the
 * views and sets up the item list, and initData fills the line items, the labels and the single
 * action button. The order's state string decides both the button and the layout. A completed
 * order gets an evaluate button that opens EvaluateActivity with its items; any other order gets
 * confirm-receipt, which shows a toast and closes the screen. An awaiting-delivery order hides the
 * shop address, and an awaiting-pickup order shows the shop address instead of the buyer's
 * address.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.SShop.adapter.SelfProductOrderItemAdapter;
import com.peltelix.yly.SShop.bean.SelfProductOrder;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class SelfProductOrderDetailActivity extends BaseActivity {

    TextView nameText,addressText,phoneText,totalText;
    TextView stateText,orderNoText,payTimeText,postTimeText,finishTimeText;
    TextView needPriceText,needPriceAltText,needStateText;
    TextView methodText,shopAddressText;
    RecyclerView itemList;
    SelfProductOrderItemAdapter itemAdapter;
    Button confirmButton;
    SelfProductOrder order;

    public static void start(Context context,SelfProductOrder order){
        Intent it=new Intent(context,SelfProductOrderDetailActivity.class);
        it.putExtra("bean",order);
        context.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selfproductorderdetail;
    }

    @Override
    protected void initView() {
        // The order is null when the activity starts without the extra; initData would then throw
        // on its first order call.
        order=getIntent().getParcelableExtra("bean");

        TitleBuilder builder=new TitleBuilder(this);
        builder.setTitleText("订单详情")
                .setTitleColor(R.color.maincolor_sshop)
                .build();

        nameText=findViewById(R.id.tv_name_selfproductorderdetail);
        addressText=findViewById(R.id.tv_address_selfproductorderdetail);
        phoneText=findViewById(R.id.tv_phone_selfproductorderdetail);
        totalText=findViewById(R.id.tv_price_selfproductorderdetail);

        stateText=findViewById(R.id.tv_state_selfproductorderdetail);
        orderNoText=findViewById(R.id.tv_num_selfproductorderdetail);
        payTimeText=findViewById(R.id.tv_paytime_selfproductorderdetail);
        postTimeText=findViewById(R.id.tv_posttime_selfproductorderdetail);
        finishTimeText=findViewById(R.id.tv_finishtime_selfproductorderdetail);

        needPriceText=findViewById(R.id.tv_needprice_selfproductorderdetail);
        needPriceAltText=findViewById(R.id.tv_needprice_selfproductorderdetail);
        needStateText=findViewById(R.id.tv_needstate_selfproductorderdetail);

        methodText=findViewById(R.id.tv_method_selfproductorderdetail);
        shopAddressText=findViewById(R.id.tv_shopaddress_selfproductorderdetail);
        itemList=findViewById(R.id.rv_selfproductorderdetail);

        itemAdapter=new SelfProductOrderItemAdapter(this,null,0);
        itemList.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        itemList.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list moves with the surrounding page instead of scrolling
        // inside it.
        itemList.setNestedScrollingEnabled(false);
        itemList.setAdapter(itemAdapter);
        confirmButton=findViewById(R.id.btn_confirmreceive_selfproductorderdetail);
    }

    @Override
    protected void initData() {
        itemAdapter.setNewData(order.getList());

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener branches on the button's own text, which is set further down in
                // this method. It only reacts to those two exact texts.
                if(confirmButton.getText().toString().equals("确认收货")){
                    showToast("确认收货成功");
                    finish();
                }else if(confirmButton.getText().toString().equals("评价")){
                    EvaluateActivity.start(SelfProductOrderDetailActivity.this,order.getList());
                }
            }
        });

        nameText.setText("收货人："+order.getName());
        phoneText.setText("联系电话："+order.getPhone());
        addressText.setText("收货地址："+order.getAddress());

        totalText.setText("实付总额：￥"+order.getTotal());

        stateText.setText("订单状态："+order.getStateStr());
        orderNoText.setText("订单编号："+order.getNo());
        // Shows the same total as the paid-total line, here with only the yuan prefix, so a total
        // of "600" shows as "￥：600".
        needPriceText.setText("￥："+order.getTotal());
        payTimeText.setText("下单时间："+order.getPaytime());
        finishTimeText.setText("完成时间："+order.getFinishtime());
        needStateText.setText("（"+order.getStateStr()+"）");



        // Both time rows are hidden for every state, so the finish time set above never shows.
        postTimeText.setVisibility(View.GONE);
        finishTimeText.setVisibility(View.GONE);

        // A completed order, marked by the exact state "已完成", gets the evaluate button; every
        // other state gets confirm-receipt. getStateStr must not be null, or equals throws.
        if(order.getStateStr().equals("已完成")){
            confirmButton.setText("评价");
        }else {
            confirmButton.setText("确认收货");
        }

        // Awaiting delivery shows delivery and keeps the buyer's address. Awaiting pickup shows
        // pickup and swaps in the shop address. Any other state, such as completed, leaves the
        // method text and both address rows as laid out.
        if(order.getStateStr().equals("待配送")){
            methodText.setText("配送方式：配送");
            shopAddressText.setVisibility(View.GONE);
        }else if( order.getStateStr().equals("待自提")){
            methodText.setText("配送方式：自提");
            addressText.setVisibility(View.GONE);
            shopAddressText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 0 that comes back with RESULT_OK closes this screen as well.
        if(requestCode==0&&resultCode==RESULT_OK){
            finish();
        }
    }

}
