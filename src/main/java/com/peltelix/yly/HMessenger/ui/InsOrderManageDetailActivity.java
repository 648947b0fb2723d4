/*
 * Shows one order's details in two vertical lists: a list of order fields, each a name with a
 * value, and a list of the order's products. Both lists are built from the InsOrderManageDetail
 * bean passed in by start. initView reads the intent extras and creates the empty lists and their
 * adapters. onCreate then calls loadData, which fills both lists and notifies the adapters, so
 * loadData needs initView to have run first. Tapping an info row whose item carries a target class
 * opens that screen for a result, and an OK result with request code 0 clears both lists and
 * rebuilds them from the same bean.
 */
package com.peltelix.yly.HMessenger.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.HMessenger.adapter.InsOrderManageDetailAdapter;
import com.peltelix.yly.HMessenger.bean.InsOrderManageDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InsOrderManageDetailActivity extends BaseActivity {
    private String tag = "OrderManageDetail";
    private RecyclerView orderInfoList;
    private NameInfoAdapter infoAdapter;
    private List<NameInfoItem> infoItems;

    private RecyclerView productList;
    private InsOrderManageDetailAdapter productAdapter;
    private List<InsOrderManageDetail.ProductsBean> productItems;

    /**
     * Bean read from the "bean" extra. Every row and product shown comes from it, and it stays in
     * memory for rebuilds after a returned result.
     */
    InsOrderManageDetail orderDetail;
    /**
     * Status copied from orderDetail in initView. buildInfoItems reads this field, not its
     * argument, to decide on the completion-time row.
     */
    int orderStatus;
    /**
     * Value of the "color" extra, used here only for the title, and 0 when the extra is absent.
     */
    int themeColor;

    /**
     * 启动该Activity
     *
     * @param context
     * @param bean
     * @param color
     */
    public static void start(Context context, InsOrderManageDetail bean, int color) {
        // The extra keys "bean" and "color" must match the keys read back in initView.
        Intent intent = new Intent(context, InsOrderManageDetailActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("color", color);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insordermanagedetail;
    }

    @Override
    protected void initView() {
        themeColor = getIntent().getIntExtra("color", 0);
        // Read back as a Parcelable, so the bean must arrive through start. Without it orderDetail
        // is null and the next line throws.
        orderDetail = getIntent().getParcelableExtra("bean");

        orderStatus = orderDetail.getOrderStatus();

        // Both lists start empty here and are filled only by loadData, which appends to them.
        infoItems = new ArrayList<>();
        productItems = new ArrayList<>();

        // 通用组件
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText("订单详情")
                .setTitleColor(themeColor)
                .build();
        // 基本信息
        orderInfoList = (RecyclerView) findViewById(R.id.rv_ordermanagedetail);
        infoAdapter = new NameInfoAdapter(this, infoItems);
        orderInfoList.setAdapter(infoAdapter);
        orderInfoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderInfoList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        orderInfoList.setNestedScrollingEnabled(false);
        // 产品信息
        productList = (RecyclerView) findViewById(R.id.rv_product_ordermanagedetail);
        productAdapter = new InsOrderManageDetailAdapter(this, productItems);
        productList.setAdapter(productAdapter);
        productList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        productList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        infoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row comes from the adapter's current data, so the position matches what is
                // on screen.
                NameInfoItem item = (NameInfoItem) adapter.getData().get(position);
                Class cls = item.getClazz();
                // Rows without a target class do nothing on tap. buildInfoItems uses the
                // two-argument constructor, so whether its rows navigate depends on what getClazz
                // returns for them.
                if (cls != null) {
                    Intent intent = new Intent(InsOrderManageDetailActivity.this, item.getClazz());
                    // Request code 0 is the code onActivityResult checks before it reloads.
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate because it uses the lists, adapters and orderDetail set in
        // initView.
        loadData();
    }

    /**
     * Appends rather than replaces, so a second call without clearing would show every row and
     * product twice. onActivityResult clears both lists first for that reason.
     */
    private void loadData() {
        // 基本信息
        infoItems.addAll(buildInfoItems(orderDetail));
        infoAdapter.notifyDataSetChanged();
        // 产品
        productItems.addAll(orderDetail.getProducts());
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Maps 1 to "待取货" and 2 to "已完成". Any other code gives an empty string, so the status row
     * shows a blank value.
     */
    private String getOrderStatusText(int orderStatus) {
        String statusText = "";
        if (orderStatus == 1) {
            statusText = "待取货";
        } else if (orderStatus == 2) {
            statusText = "已完成";
        }
        return statusText;
    }


    /**
     * Only code 1 has a label ("银联支付"); every other code yields an empty value.
     */
    private String getPaymentMethodText(int paymentMethod) {
        String methodText = "";
        if (paymentMethod == 1) {
            methodText = "银联支付";
        }
        return methodText;
    }

    /**
     * Builds six rows in fixed order: status, order time, payment method, serial number, contact
     * and phone. A seventh row, completion time, is added only when orderStatus is 2, so status 1
     * gives six rows and status 2 gives seven.
     */
    private List<NameInfoItem> buildInfoItems(InsOrderManageDetail managedetail) {
        List<NameInfoItem> infos = new ArrayList<>();
        infos.add(new NameInfoItem("订单状态", getOrderStatusText(managedetail.getOrderStatus())));
        infos.add(new NameInfoItem("下单时间", StringUtils.formatDateTime(managedetail.getPaymentTime())));
        infos.add(new NameInfoItem("支付方式", getPaymentMethodText(managedetail.getPaymentMethod())));
        infos.add(new NameInfoItem("支付流水号", managedetail.getSerialNumber()));
        infos.add(new NameInfoItem("联系人", managedetail.getContactor()));
        infos.add(new NameInfoItem("联系电话", managedetail.getMobile()));
        // Checks the field copied in initView, which equals managedetail's status because the only
        // caller, loadData, passes orderDetail.
        if (orderStatus == 2) {
            infos.add(new NameInfoItem("完成时间", StringUtils.formatDateTime(managedetail.getCompleteTime())));
        }
        return infos;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the code used in the row click; any other result leaves the lists as they are.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Clearing before loadData stops its append from duplicating rows.
            infoItems.clear();
            productItems.clear();
            loadData();
        }
    }
}
