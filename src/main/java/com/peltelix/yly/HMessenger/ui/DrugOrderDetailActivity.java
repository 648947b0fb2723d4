/*
 * Shows one drug order passed in through the intent. initView unpacks the DrugOrderDetail and sets
 * up two lists. fillData turns the order's fields into label/value rows for the first list and
 * copies its products into the second. fillData runs after super.onCreate, and again after a
 * result with request code 0 and RESULT_OK, which first clears both lists.
 */
package com.peltelix.yly.HMessenger.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.peltelix.yly.HMessenger.adapter.DrugOrderDetailAdapter;
import com.peltelix.yly.HMessenger.bean.DrugOrderDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DrugOrderDetailActivity extends BaseActivity {

    private String tag = "DrugOrderDetailActivity";
    private int orderStatus;
    private RecyclerView infoRecycler;
    private NameInfoAdapter infoAdapter;
    private List<NameInfoItem> infoItems;
    private RecyclerView productRecycler;
    private DrugOrderDetailAdapter productAdapter;
    private List<DrugOrderDetail.ProductsBean> products;

    DrugOrderDetail orderDetail;

    /**
     * The "bean" key must match the getParcelableExtra call in initView; the order travels as a
     * Parcelable.
     */
    public static void start(Context context, DrugOrderDetail bean) {
        Intent intent = new Intent(context, DrugOrderDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drugorderdetail;
    }

    @Override
    protected void initView() {
        // Needs the "bean" extra set by start(). orderDetail is used without a null check both
        // here and in fillData.
        orderDetail = getIntent().getParcelableExtra("bean");
        orderStatus = orderDetail.getOrderStatus();
        infoItems = new ArrayList<>();
        products = new ArrayList<>();

        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setTitleText("订单详情").setHMessenger().build();
        infoRecycler = findViewById(R.id.rv_drugorderdetail);
        // Each adapter is given the list that fillData later fills before calling
        // notifyDataSetChanged.
        infoAdapter = new NameInfoAdapter(this,infoItems);
        infoRecycler.setAdapter(infoAdapter);
        infoRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        infoRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Nested scrolling is turned off for both lists, so neither RecyclerView takes part in
        // nested scrolling with its parent.
        infoRecycler.setNestedScrollingEnabled(false);

        productRecycler = findViewById(R.id.rv_product_drugorderdetail);
        productAdapter = new DrugOrderDetailAdapter(this,products);
        productRecycler.setAdapter(productAdapter);
        productRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        productRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fillData needs orderDetail and both adapters, which initView has set by this point.
        fillData();
    }

    private void fillData() {

        int statusCode = orderDetail.getOrderStatus();
        int paymentMethode = orderDetail.getPaymentMethod();
        String stautsStr = "";
        String paymentmethodStr = "";

        // Only codes 1, 3 and 4 get a label, the same codes the tabs in DrugOrderActivity use; any
        // other status shows an empty value.
        if(statusCode==1)  stautsStr = "已付款";
            else if(statusCode==3)stautsStr = "已取药";
            else if(statusCode==4) stautsStr = "已出库";

        // Only payment method 1 has a label; any other method shows an empty value.
        if(paymentMethode==1) paymentmethodStr = "银联支付";

        infoItems.add(new NameInfoItem("订单状态", stautsStr));
        infoItems.add(new NameInfoItem("支付方式", paymentmethodStr));
        // Keeps the first 19 characters and turns 'T' into a space, so "2018-03-11T12:00:00.000"
        // becomes "2018-03-11 12:00:00". Shorter strings only have 'T' replaced. The sample
        // "2018/3/11  12:00:00" is exactly 19 characters and is kept whole. The payment time must
        // not be null.
        String paytime = orderDetail.getPaymentTime().length() >= 19 ? orderDetail.getPaymentTime().substring(0, 19).replaceAll("T", " ") : orderDetail.getPaymentTime().replace("T", " ");
        infoItems.add(new NameInfoItem("支付日期", paytime));
        infoItems.add(new NameInfoItem("支付流水号", orderDetail.getSerialNumber()));
        infoItems.add(new NameInfoItem("患者姓名", orderDetail.getPatientName()));
        // Only status 4 shows the ID card through StringUtils.maskIdCard; every other status shows
        // the stored value as it is.
        if(statusCode==4)  infoItems.add(new NameInfoItem("患者身份证", StringUtils.maskIdCard(orderDetail.getPatientIdCard())));
        else infoItems.add(new NameInfoItem("患者身份证", orderDetail.getPatientIdCard()));
        infoAdapter.notifyDataSetChanged();

        // Appends to the list, so callers must clear it first to avoid duplicate rows, as
        // onActivityResult does.
        products.addAll(orderDetail.getProducts());
        productAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both lists are cleared before the refill, because fillData only appends and would
        // otherwise add a second copy of every row. The refill reads the same orderDetail again.
        if(requestCode==0 && resultCode==RESULT_OK){
            infoItems.clear();
            products.clear();
            fillData();
        }
    }
}
