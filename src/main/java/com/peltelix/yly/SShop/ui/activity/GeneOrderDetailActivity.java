/*
 * Shows the details of one gene-test order passed in the Intent extra "bean" and offers an action
 * that depends on the order's state. initView reads the order, binds the labelled TextViews and
 * fills them. It then matches getStateStr against four fixed state strings to choose the button
 * text, the price label and whether the station section and serial number are shown. initData
 * needs the adapter and the button text set up in initView, so it must run after it. It gives the
 * adapter the one-element order list and wires the button, whose click action follows from the
 * text chosen in initView.
 */
package com.peltelix.yly.SShop.ui.activity;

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
import com.peltelix.yly.Baoliandeng.ui.activity.QRActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 基因项目订单详情界面
 */

public class GeneOrderDetailActivity extends BaseActivity {

    private String tag = GeneOrderDetailActivity.class.getSimpleName();
    /**
     * Filled from the "bean" extra in initView and read there and in the state checks without a
     * null check, so every launch must supply that extra.
     */
    GeneOrder order;


    private TextView patientName;
    private TextView idCard;
    private TextView station;
    private TextView stationAddress;
    private TextView stationPhone;
    private TextView price;

    private TextView state;
    private TextView orderNum;
    private TextView serialNum;
    private TextView time;

    private TextView needPriceText;
    private TextView needState;
    private TextView needPrice;
    private Button payButton;

    private RecyclerView recyclerView;
    private GeneOrderDetailAdapter adapter;

    /**
     * Holds exactly one entry, the order added in initView, and becomes the adapter's data in
     * initData.
     */
    private List<GeneOrder> orders = new ArrayList<>();

    /**
     * Stores the order under the key "bean", the same key initView reads back with
     * getParcelableExtra.
     */
    public static void start(Context context, GeneOrder order) {
        Intent intent = new Intent(context, GeneOrderDetailActivity.class);
        intent.putExtra("bean", order);
        context.startActivity(intent);
    }

    /**
     * Hidden while the order awaits payment (待支付) and shown for the other three handled states.
     */
    private LinearLayout stationLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geneorderdetail;
    }

    @Override
    protected void initView() {
        order = getIntent().getParcelableExtra("bean");
        // The adapter takes a list, so the single order is wrapped in the one-element list handed
        // over in initData.
        orders.add(order);
        new TitleBuilder(this)
                .setTitleText("订单详情")
                .setSShop()
                .build();
        stationLayout = (LinearLayout) findViewById(R.id.ll_station_geneorderdetail);

        patientName = (TextView) findViewById(R.id.tv_name_geneorderdetail);
        idCard = (TextView) findViewById(R.id.tv_idcard_geneorderdetail);
        price = (TextView) findViewById(R.id.tv_price_geneorderdetail);
        station = (TextView) findViewById(R.id.tv_station_geneorderdetail);
        stationAddress = (TextView) findViewById(R.id.tv_address_geneorderdetail);
        stationPhone = (TextView) findViewById(R.id.tv_phone_geneorderdetail);

        state = (TextView) findViewById(R.id.tv_state_geneorderdetail);
        orderNum = (TextView) findViewById(R.id.tv_num_geneorderdetail);
        serialNum = (TextView) findViewById(R.id.tv_serialnum_geneorderdetail);
        time = (TextView) findViewById(R.id.tv_time_geneorderdetail);

        needPriceText = (TextView) findViewById(R.id.tv_needpricetext_geneorderdetail);
        needPrice = (TextView) findViewById(R.id.tv_needprice_geneorderdetail);
        needState = (TextView) findViewById(R.id.tv_needstate_geneorderdetail);
        payButton = (Button) findViewById(R.id.btn_pay_geneorderdetail);

        recyclerView = (RecyclerView) findViewById(R.id.rv_geneorderdetail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Built with null data; the real list arrives through setNewData in initData.
        adapter = new GeneOrderDetailAdapter(this, null);
        recyclerView.setAdapter(adapter);
        // Turns off the list's own nested scrolling so it moves with any scrolling parent rather
        // than scrolling by itself.
        recyclerView.setNestedScrollingEnabled(false);
        patientName.setText("患者姓名：" + order.getPatientname());
        idCard.setText("患者身份证：" + order.getIdcard());
        price.setText("实付总额：￥" + order.getPrice());
        station.setText("取样机构：" + order.getStation());
        stationAddress.setText("机构地址：" + order.getStationAddress());
        stationPhone.setText("机构电话：" + order.getStationPhone());
        state.setText("订单状态：" + order.getStateStr());
        orderNum.setText("订单编号：" + order.getNo());
        serialNum.setText("流水号：" + order.getSerialnum());
        time.setText("下单时间：" + order.getPaytime());
        // The same state string appears twice, once in the status row and once in brackets beside
        // the amount due.
        needState.setText("（" + order.getStateStr() + "）");
        needPrice.setText("￥：" + order.getPrice());
        // Picks the layout by state: 待支付 shows the button as "支付", labels the amount 需付款 and hides
        // the station; 待取样 shows the button as "取样二维码" and labels it 已支付; 测序中 and 已完成 hide the
        // button. Any other string leaves these views as the layout defines them, and getStateStr
        // must not be null because equals is called on it.
        if (order.getStateStr().equals("待支付")) {
            payButton.setVisibility(View.VISIBLE);
            payButton.setText("支付");
            needPriceText.setText("需付款：");
            stationLayout.setVisibility(View.GONE);
        } else if (order.getStateStr().equals("待取样")) {
            payButton.setVisibility(View.VISIBLE);
            payButton.setText("取样二维码");
            needPriceText.setText("已支付：");
            stationLayout.setVisibility(View.VISIBLE);
        } else if (order.getStateStr().equals("测序中")) {
            payButton.setVisibility(View.GONE);
            needPriceText.setText("已支付：");
            stationLayout.setVisibility(View.VISIBLE);
        } else if (order.getStateStr().equals("已完成")) {
            payButton.setVisibility(View.GONE);
            needPriceText.setText("已支付：");
            stationLayout.setVisibility(View.VISIBLE);
        }
        // The serial number row is hidden only in the awaiting-payment state and shown for every
        // other state string.
        if (!order.getStateStr().equals("待支付")) {
            serialNum.setVisibility(View.VISIBLE);
        } else {
            serialNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

        adapter.setNewData(orders);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen by the button text set in initView: "取样二维码" contains "二维码"
                // and opens the QR screen, while "支付" does not and takes the else branch.
                if (payButton.getText().toString().contains("二维码")) {
                    // Passes the fixed Constants.testOrderNo3 instead of a field of the loaded
                    // order, together with the shop's main colour.
                    QRActivity.startWithColor(GeneOrderDetailActivity.this, 2, Constants.testOrderNo3, R.color.maincolor_sshop);
                } else {
                    // Shows a toast and closes the screen; nothing else is called here.
                    showToast("支付成功");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result for request code 0 closes this screen as well; any other result is
        // ignored after the super call.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
