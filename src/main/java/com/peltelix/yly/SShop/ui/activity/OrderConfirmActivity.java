/*
 * Confirms an order: it shows the OrderConfirm list passed in, a total price, and lets the user
 * set shipping, sampling station, contact and address for each item. Each order holds a list of
 * goods shown by a nested OrderConfirmItemAdapter. A child click records which order and which
 * item it came from in currentOrderPos and currentItemPos, then opens a dialog or another screen
 * with a request code. The dialog callback and onActivityResult write the answer into that same
 * item and refresh the adapter, so the two positions must stay unchanged between the click and the
 * result.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.Baoliandeng.ui.activity.StationSelectActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.adapter.OrderConfirmAdapter;
import com.peltelix.yly.SShop.adapter.OrderConfirmItemAdapter;
import com.peltelix.yly.SShop.bean.MyAddress;
import com.peltelix.yly.SShop.bean.OrderConfirm;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.OrderConstants;
import com.peltelix.yly.common.util.PriceCalculator;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmActivity extends BaseActivity{

    private String TAG = "OrderConfirmActivity";
    private TextView priceText;
    private TextView submitText;
    private RecyclerView recyclerView;
    private OrderConfirmAdapter orderAdapter;

    private Dialog shippingDialog;
    private List<OrderConfirm> orders;

    /**
     * Index of the order in orderAdapter's data, set on every child click.
     */
    private int currentOrderPos;
    /**
     * Index of the good within that order's getShopgood list.
     */
    private int currentItemPos;
    public static void launch(Context from, List<OrderConfirm> dataList) {
        Intent intent = new Intent(from, OrderConfirmActivity.class);
        intent.putParcelableArrayListExtra("datalist",(ArrayList<OrderConfirm>)dataList);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderconfirm;
    }

    @Override
    protected void initView() {
        orders = getIntent().getParcelableArrayListExtra("datalist");
        new TitleBuilder(this)
                .setTitleText("确认订单")
                .setTitleColor(R.color.maincolor_hfoodmanager)
                .build();
        recyclerView = (RecyclerView) findViewById(R.id.rv_orderconfirm);
        orderAdapter = new OrderConfirmAdapter(this,null);
        recyclerView.setAdapter(orderAdapter);
        // Nested scrolling is turned off on the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        ((DefaultItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        priceText = (TextView) findViewById(R.id.tv_price_orderconfirm);
        submitText = (TextView) findViewById(R.id.tv_submit_orderconfirm);
        orderAdapter.setNewData(orders);
    }

    @Override
    protected void initData() {
        // The total is computed once here and is not recomputed when items change later.
        priceText.setText("￥"+calculateTotal());

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("支付成功");
                finish();
            }
        });
        orderAdapter.setOnShopCarItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter passed in is the inner per-order adapter, so getParentPosition gives
                // the order index and position gives the item index within that order.
                currentOrderPos = ((OrderConfirmItemAdapter)adapter).getParentPosition();
                currentItemPos = position;

                switch (view.getId()){
                    case R.id.c_type_shopcaritem:
                        showShippingDialog();
                        break;
                    case R.id.c_blood_shopcaritem:
                        // Request code 1 pairs with the requestCode == 1 branch, which stores a
                        // station string on the item.
                        StationSelectActivity.start(OrderConfirmActivity.this,"取样地点",1,R.color.maincolor_sshop);
                        break;
                    case R.id.c_contact_shopcaritem:
                        // Request code 2 stores name and phone as the item's contact.
                        MyAddressActivity.launchForResult(OrderConfirmActivity.this,"联系方式",R.color.maincolor_sshop,2);
                        break;
                    case R.id.rl_dispatch_shopcaritem:
                        // Codes 4 here and 3 below both set the receive address with the same
                        // format.
                        MyAddressActivity.launchForResult(OrderConfirmActivity.this,"收货地址",R.color.maincolor_sshop,4);
                        break;
                    case R.id.rl_post_shopcaritem:
                        MyAddressActivity.launchForResult(OrderConfirmActivity.this,"收货地址",R.color.maincolor_sshop,3);
                        break;
                }
            }
        });
    }


    private void showShippingDialog() {
        // The dialog is built once and reused; its listener reads the current positions at click
        // time, so reuse still targets the item last clicked.
        if(shippingDialog==null){
            shippingDialog = new AlertDialog.Builder(this)
                    .setTitle("配送方式")
                    .setItems(new String[]{"自提","配送"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Index 0 is the first option, self pickup, and any other index means
                            // delivery, matching the order of the two option strings.
                            orderAdapter.getData().get(currentOrderPos).getShopgood().get(currentItemPos).setCurMethod(which==0? OrderConstants.METHOD_SELF_PICKUP:OrderConstants.METHOD_DELIVERY);
                            orderAdapter.notifyDataSetChanged();
                        }
                    })
                    .create();
        }
        if(!shippingDialog.isShowing()){
            shippingDialog.show();
        }
    }

    /**
     * Sums count times price over every good in every order, then adds a flat shipping fee of 8
     * once. Example: goods of 2 at "10.5" and 1 at "20" give 21, then 41, then 49. With no orders
     * the result is 8. Prices are strings parsed by Double.valueOf, which throws
     * NumberFormatException if one is not numeric.
     */
    private double calculateTotal() {
        double price = 0;
        double shippingPrice = 8;

        for (int i = 0; i < orders.size(); i++) {
            OrderConfirm orderConfirm = orders.get(i);
            for (int j = 0; j < orderConfirm.getShopgood().size(); j++) {
                    // The product is plain double multiplication; only the running sum goes
                    // through PriceCalculator.add.
                    price = PriceCalculator.add(price,orderConfirm.getShopgood().get(j).getCount()*Double.valueOf(orderConfirm.getShopgood().get(j).getGoodprice()));
            }
        }
        return price+shippingPrice;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch checks RESULT_OK first, so a cancelled screen leaves the item unchanged.
        if(requestCode == 1){
            if (resultCode == Activity.RESULT_OK) {
               String station = data.getStringExtra("bean");
                orderAdapter.getData().get(currentOrderPos).getShopgood().get(currentItemPos).setStation(station);
                orderAdapter.notifyDataSetChanged();
            }
        }else if(requestCode==2){
            if (resultCode == Activity.RESULT_OK) {
                MyAddress address = data.getParcelableExtra("bean");
                // The contact text is the name and the phone separated by a line break.
                orderAdapter.getData().get(currentOrderPos).getShopgood().get(currentItemPos).setContact(address.getName()+" \n"+ address.getPhone());
                orderAdapter.notifyDataSetChanged();
            }
        }else if(requestCode == 3){
            if (resultCode == Activity.RESULT_OK) {
                MyAddress address = data.getParcelableExtra("bean");
                // The address text is name and phone on the first line, then province, city and
                // detail address, with four spaces between fields.
                orderAdapter.getData().get(currentOrderPos).getShopgood().get(currentItemPos).setReceiveaddress(address.getName()+"    "+ address.getPhone()+"\n"+address.getProvience()+"    "+address.getCity()+"    "+address.getAddress());
                orderAdapter.notifyDataSetChanged();
            }
        }else if(requestCode == 4){
            if (resultCode == Activity.RESULT_OK) {
                MyAddress address = data.getParcelableExtra("bean");
                orderAdapter.getData().get(currentOrderPos).getShopgood().get(currentItemPos).setReceiveaddress(address.getName()+"    "+ address.getPhone()+"\n"+address.getProvience()+"    "+address.getCity()+"    "+address.getAddress());
                orderAdapter.notifyDataSetChanged();
            }
        }
    }
}
