/*
 * Shows the details of one insurance-style order that arrives as the "bean" Parcelable extra:
 * contact, pickup station, time, state, order and serial numbers, the total and a list of the
 * order's items. The order's state string drives the screen. In initView it picks the price label
 * and the action button's text, or hides the button. In initData it decides whether the serial
 * number is shown. The button's click listener then branches on the button's own text, so the
 * labels chosen for each state also select what a tap does: open the prepay screen or open the
 * pickup QR screen.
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

import com.peltelix.yly.Baoliandeng.adapter.InsOrderItemAdapter;
import com.peltelix.yly.Baoliandeng.bean.InsOrder;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.util.StringUtils;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class InsOrderDetailActivity extends BaseActivity {

    private TextView nameText;
    private TextView phoneText;
    private TextView totalText;
    private TextView stateText;
    private TextView orderNumText;
    private TextView serialNumText;
    private TextView stationText;
    private TextView timeText;
    private TextView needPriceText;
    private TextView needPriceLabel;
    private TextView bottomStateText;
    private RecyclerView itemList;
    private Button payButton;

    private InsOrderItemAdapter itemAdapter;
    private String logTag = "InsOrderDetailActivity";
    InsOrder order;

    /**
     * Callers must pass a non-null order. initView reads it back under the same "bean" key and
     * calls methods on it with no null check.
     */
    public static void start(Context context, InsOrder order) {
        Intent intent = new Intent(context, InsOrderDetailActivity.class);
        intent.putExtra("bean", order);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insorderdetail_baoliandeng;
    }

    @Override
    protected void initView() {
        // Any intent without a "bean" extra leaves order null, and the state check below then
        // throws.
        order = getIntent().getParcelableExtra("bean");
        new TitleBuilder(this).setTitleText("订单详情").setBaoliandeng().build();
        nameText = (TextView) findViewById(R.id.tv_name_insorderdetail);
        phoneText = (TextView) findViewById(R.id.tv_phone_insorderdetail);
        totalText = (TextView) findViewById(R.id.tv_actprice_insorderdetail);
        stateText = (TextView) findViewById(R.id.tv_state_insorderdetail);
        orderNumText = (TextView) findViewById(R.id.tv_num_insorderdetail);
        serialNumText = (TextView) findViewById(R.id.tv_serialnum_insorderdetail);
        stationText = (TextView) findViewById(R.id.tv_station_insorderdetail);
        timeText = (TextView) findViewById(R.id.tv_time_insorderdetail);
        needPriceLabel = (TextView) findViewById(R.id.tv_needpricetext_insorderdetail);
        needPriceText = (TextView) findViewById(R.id.tv_needprice_insorderdetail);
        bottomStateText = (TextView) findViewById(R.id.tv_botstate_insorderdetail);
        payButton = (Button) findViewById(R.id.btn_pay_insorderdetail);
        itemList = (RecyclerView) findViewById(R.id.rv_insorderdetail);
        itemList.setLayoutManager(new LinearLayoutManager(this));
        itemList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        itemList.setNestedScrollingEnabled(false);
        // The adapter starts with no data; initData hands it the order's item list through
        // setNewData.
        itemAdapter = new InsOrderItemAdapter(this, null, 0);
        itemList.setAdapter(itemAdapter);
        // initData later sets this view again to the "联系电话：" text with the order's own phone,
        // which replaces this masked value.
        phoneText.setText(StringUtils.maskPhone("15620000000"));

        // Only these three state strings are handled. Any other state keeps the label and button
        // text from the layout, and the click listener below may then match neither branch. For
        // "已完成" the button is removed from the layout entirely, so no tap can reach the listener.
        if(order.getStateStr().equals("待支付")) {
            needPriceLabel.setText("需付款：");
            payButton.setText("支付");
        } else if(order.getStateStr().equals("待取货")) {
            needPriceLabel.setText("已支付：");
            payButton.setText("取货二维码");
        } else if(order.getStateStr().equals("已完成")) {
            needPriceLabel.setText("已支付：");
            payButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The item list shown is whatever order.getList() returns; the adapter is not filled
        // anywhere else.
        itemAdapter.setNewData(order.getList());
        nameText.setText("联系人：" + order.getContact());
        phoneText.setText("联系电话：" + order.getPhone());
        stationText.setText("自提网点：" + order.getStateion());
        timeText.setText("下单时间：" + order.getTime());
        stateText.setText("订单状态：" + order.getStateStr());
        bottomStateText.setText("(" + order.getStateStr() + ")");
        orderNumText.setText("订单号：" + order.getNo());
        serialNumText.setText("流水号：" + order.getSerialnum());
        totalText.setText("实付总额：￥" + order.getTotal());
        // Shows the same total as totalText. The label set in initView decides whether it reads as
        // an amount due or an amount already paid.
        needPriceText.setText("￥" + order.getTotal());

        // The serial number is shown for every state except awaiting payment, including states not
        // handled in initView.
        if(!order.getStateStr().equals("待支付")) {
            serialNumText.setVisibility(View.VISIBLE);
        } else {
            serialNumText.setVisibility(View.GONE);
        }

        // The dispatch depends on the exact strings written to the button in initView. Changing a
        // label there without changing it here would make that state's button do nothing.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(payButton.getText().equals("支付")) {
                    PrePayNoteActivity.startForResult(InsOrderDetailActivity.this, 2,0);
                } else if(payButton.getText().equals("取货二维码")) {
                    // The QR screen receives the fixed Constants.testOrderNo2 value, not
                    // order.getNo().
                    QRActivity.start(InsOrderDetailActivity.this, 1, Constants.testOrderNo2);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with request code 0 and RESULT_OK closes this detail screen and returns to
        // the screen that opened it.
        if(requestCode == 0 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
