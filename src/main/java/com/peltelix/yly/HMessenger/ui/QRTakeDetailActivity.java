/*
 * Shows an outbound order passed as a Parcelable "bean", with patient fields and its product
 * details in a list built at runtime. initView reads the extras, groups the details by sell type
 * into productList, and wires the take button. initData then maps the status to a label and shows
 * the button only for status 3. It also adds a RecyclerView with a QRResultAdapter over the raw
 * details to the content layout. Taking shows a long toast and finishes.
 */
package com.peltelix.yly.HMessenger.ui;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelix.yly.HMessenger.adapter.QRResultAdapter;
import com.peltelix.yly.HMessenger.bean.MyProductQRDetail;
import com.peltelix.yly.HMessenger.bean.QRResult;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class QRTakeDetailActivity extends BaseActivity {

    private QRResult result;
    private TextView stateView;
    private TextView nameView;
    private TextView idView;
    private TextView diseaseView;
    private LinearLayout contentLayout;
    private Button takeButton;
    private int orderStatus;

    private String code;
    private List<MyProductQRDetail> productList;
    QRResultAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrtakedetail;
    }

    @Override
    protected void initView() {
        result = getIntent().getParcelableExtra("bean");
        code = getIntent().getStringExtra("code");
        // result.getDetails() must be non-null, since groupProducts calls size() on it.
        productList = groupProducts(result.getDetails());
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText("出库详情")
                .setHMessenger()
                .build();

        stateView = (TextView) findViewById(R.id.tv_state_qrtakedetail);
        nameView = (TextView) findViewById(R.id.tv_name_qrtakedetail);
        idView = (TextView) findViewById(R.id.tv_id_qrtakedetail);
        diseaseView = (TextView) findViewById(R.id.tv_disease_qrtakedetail);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content_qrtakedetail);
        takeButton = (Button) findViewById(R.id.btn_take_qrtakedetail);
        takeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        orderStatus = result.getOrderStatus();
        // Only status 3, shown as patient-confirmed receipt, makes the take button visible; values
        // outside 0 to 4 keep the layout's text and visibility.
        if (orderStatus == 0) {
            stateView.setText("未付款");
            takeButton.setVisibility(View.GONE);
        } else if (orderStatus == 1) {
            stateView.setText("已付款");
            takeButton.setVisibility(View.GONE);
        } else if (orderStatus == 2) {
            stateView.setText("已挂号");
            takeButton.setVisibility(View.GONE);
        } else if (orderStatus == 3) {
            stateView.setText("患者已确认收货");
            takeButton.setVisibility(View.VISIBLE);
        } else if (orderStatus == 4) {
            stateView.setText("已出库");
            takeButton.setVisibility(View.GONE);
        }
        nameView.setText(result.getPatientName());
        idView.setText(result.getPatientIdCard());
        diseaseView.setText(result.getDiseaseName());
        // Built in code and appended as the last child of contentLayout; it gets its own layout
        // manager, since a RecyclerView without one lays out no items.
        RecyclerView recyclerView = new RecyclerView(this);
        
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.hasFixedSize();
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new QRResultAdapter(1, result.getDetails());
        recyclerView.setAdapter(adapter);
        contentLayout.addView(recyclerView);
    }

    private void submit() {
        showLongToast("出库成功！");
        finish();
    }

    /**
     * Splits details into at most two groups by exact match of the sell type with 自营. Matching
     * items go to a group named 自营, and all others, including a null type, go to one named 非自营,
     * keeping input order within each. Empty groups are left out, and the 自营 group always comes
     * first. For types [自营, other, 自营] the result is 自营 with items one and three, then 非自营 with
     * item two; an empty input yields an empty list.
     */
    public static List<MyProductQRDetail> groupProducts(List<QRResult.DetailsBean> detailsBeanList) {
        List<MyProductQRDetail> result = new ArrayList<>();
        MyProductQRDetail selfRunGroup = new MyProductQRDetail();
        MyProductQRDetail otherGroup = new MyProductQRDetail();
        selfRunGroup.setCompanyName("自营");
        selfRunGroup.setProductList(new ArrayList<QRResult.DetailsBean>());
        otherGroup.setCompanyName("非自营");
        otherGroup.setProductList(new ArrayList<QRResult.DetailsBean>());
        for (int i = 0; i < detailsBeanList.size(); i++) {
            QRResult.DetailsBean b = detailsBeanList.get(i);
            if ("自营".equals(b.getProductSellType()))
                selfRunGroup.getProductList().add(b);
            else
                otherGroup.getProductList().add(b);
        }
        if(!selfRunGroup.getProductList().isEmpty())
            result.add(selfRunGroup);
        if(!otherGroup.getProductList().isEmpty())
            result.add(otherGroup);
        return result;
    }
}
