/*
 * Shows the order confirmation screen for the products passed in by start, with a total count and
 * price. It also lets the user pick a patient (request code 1) and a hospital (request code 0)
 * through result-returning screens. onActivityResult writes those choices into the labels. The
 * next button requires a hospital, opens MyOrderActivity and then finishes every activity in the
 * shared static activities list, which this screen and TreDrugActivity join in onCreate and leave
 * in onDestroy.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelix.yly.Baoliandeng.adapter.TreDrugConfirmAdapter;
import com.peltelix.yly.Baoliandeng.bean.MyPatient;
import com.peltelix.yly.Baoliandeng.bean.TreDrugProduct;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.util.PriceCalculator;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class TreDrugConfirmActivity extends BaseActivity {
    private String TAG = "TreDrugConfirmActivity";

    private RecyclerView productList;
    private TreDrugConfirmAdapter adapter;
    private RelativeLayout patientLayout;
    private TextView patientText;
    private TextView priceText;
    private TextView countText;
    private Button nextButton;
    private View hospitalLayout;
    private TextView hospitalText;

    /**
     * Static and shared across screens, so it outlives any single activity; members must remove
     * themselves in onDestroy to avoid holding destroyed instances.
     */
    public static List<Activity> activities = new ArrayList<>();
    private List<TreDrugProduct.ProductlistBean> products = new ArrayList<>();

    public static void start(Context context, List<TreDrugProduct.ProductlistBean> products) {
        Intent intent = new Intent(context, TreDrugConfirmActivity.class);
        // The raw cast requires the list to be an ArrayList at runtime, or this throws
        // ClassCastException; the elements travel as Parcelables.
        intent.putParcelableArrayListExtra("bean", (ArrayList) products);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tredrugconfirm;
    }

    @Override
    protected void initView() {
        // Replaces the empty default list. The "bean" extra must be present, because a missing
        // extra yields null and initData calls products.size().
        products = getIntent().getParcelableArrayListExtra("bean");
        new TitleBuilder(this)
                .setTitleText("预订机构")
                .setBaoliandeng()
                .build();
        productList = findViewById(R.id.rv_tredrugconfirm);
        productList.setLayoutManager(new LinearLayoutManager(this));
        productList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new TreDrugConfirmAdapter(this, products);
        productList.setAdapter(adapter);
        productList.setNestedScrollingEnabled(false);
        patientLayout = findViewById(R.id.rl_patient);
        patientText = findViewById(R.id.tv_patient_tredrugproduct);
        priceText = findViewById(R.id.tv_totalprice_tredrugproduct);
        countText = findViewById(R.id.tv_count_tredrugproduct);
        nextButton = findViewById(R.id.btn_next_tredrugproduct);
        hospitalLayout = findViewById(R.id.rl_hospital);
        hospitalText = findViewById(R.id.tv_city_tredrugproduct);

    }

    @Override
    protected void initData() {
        patientLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPatientActivity.startForResult(TreDrugConfirmActivity.this, 1);
            }
        });

        hospitalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 matches the hospital branch in onActivityResult; the patient
                // picker above uses 1.
                StationSelectActivity.start(TreDrugConfirmActivity.this, "就诊医院", 0);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label counts as unset while it is empty or still holds the layout's "请选择"
                // prompt text.
                if (hospitalText.getText().toString().contains("请选择") || hospitalText.getText().toString().equals("")) {
                    showToast("请选择就诊医院");
                    return;
                }
                showToast("加入订单成功");
                MyOrderActivity.start(TreDrugConfirmActivity.this, 1);
                // Finishes every registered screen, including this one, after starting the order
                // screen; the isFinishing check skips screens that are already closing.
                for (int i = 0; i < activities.size(); i++) {
                    Activity activity = activities.get(i);
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }

            }
        });

        // Computed once in initData from the products passed in, so the totals do not change while
        // the screen is open. For counts 2 and 1, totalCount is 3.
        double totalPrice = 0;
        int totalCount = 0;
        for (int i = 0; i < products.size(); i++) {
            // Price is converted through Double.valueOf before being passed to PriceCalculator, so
            // a non-numeric price makes this throw NumberFormatException.
            totalPrice = PriceCalculator.add(totalPrice, PriceCalculator.multiply(products.get(i).getCount(), Double.valueOf(products.get(i).getPrice())));
            totalCount += products.get(i).getCount();
        }
        countText.setText("共选择了：" + totalCount + "件商品");
        priceText.setText("总价格：" + totalPrice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches read data only on RESULT_OK, so they expect the launched screen to set a
        // result intent whenever it reports success.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                hospitalText.setText(data.getStringExtra("bean"));
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                MyPatient bean = data.getParcelableExtra("bean");
                // Shows the name, phone and ID card number on three separate lines.
                patientText.setText(bean.getName() + "\n" + bean.getPhone() + "\n" +
                        bean.getIdcard());

            }
        }
    }
}
