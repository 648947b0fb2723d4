/*
 * Confirms a list of chosen insurance products, lets the user pick a pickup location and a
 * patient, and shows the total count and price. start sends the products as a parcelable list that
 * initView reads back and hands to the adapter. initData wires the pickers and the next button,
 * then computes the totals once, since the list does not change on this screen. The static
 * activities list is shared with TreInsActivity; placing the order finishes every screen
 * registered in it.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelix.yly.Baoliandeng.adapter.TreInsConfirmAdapter;
import com.peltelix.yly.Baoliandeng.bean.MyPatient;
import com.peltelix.yly.Baoliandeng.bean.TreInsProduct;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.util.PriceCalculator;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class TreInsConfirmActivity extends BaseActivity {

    private String tag = "TreInsConfirmActivity";
    private RecyclerView recyclerView;
    private TreInsConfirmAdapter adapter;
    private TextView totalPriceText, countText;
    private Button nextButton;

    /**
     * The cast needs the caller to pass an ArrayList; any other List type throws
     * ClassCastException here.
     */
    public static void start(Context context, List<TreInsProduct.ProductlistBean> products) {
        Intent intent = new Intent(context, TreInsConfirmActivity.class);
        intent.putParcelableArrayListExtra("bean", (ArrayList<? extends Parcelable>) products);
        context.startActivity(intent);
    }


    private List<TreInsProduct.ProductlistBean> products = new ArrayList<>();
    /**
     * TreInsActivity also adds itself here, so one pass over this list closes the whole insurance
     * flow.
     */
    public static List<Activity> activities = new ArrayList<>();
    private View stationLayout;
    private TextView stationText;
    private LinearLayout patientLayout;
    private TextView patientText;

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
        return R.layout.activity_treinsconfirm;
    }

    @Override
    protected void initView() {
        // Replaces the empty default with the list from the intent, which initData later reads for
        // the totals.
        products = getIntent().getParcelableArrayListExtra("bean");
        TitleBuilder builder = new TitleBuilder(this);
        builder.setTitleText("预订机构").setBaoliandeng().build();
        recyclerView = (RecyclerView) findViewById(R.id.rv_treinsconfirm);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new TreInsConfirmAdapter(this, products);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        totalPriceText = (TextView) findViewById(R.id.tv_totalprice_treinsproduct);
        countText = (TextView) findViewById(R.id.tv_count_treinsproduct);
        nextButton = (Button) findViewById(R.id.btn_next_treinsproduct);
        stationLayout = findViewById(R.id.rl_station);
        stationText = (TextView) findViewById(R.id.tv_station_treinsproduct);
        patientLayout = (LinearLayout) findViewById(R.id.ll_patient);
        patientText = (TextView) findViewById(R.id.tv_patient_treinsproduct);

    }

    @Override
    protected void initData() {
        patientLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyPatientActivity.startForResult(TreInsConfirmActivity.this, 1);
            }
        });
        stationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 0 is handled in onActivityResult, which writes the returned
                // location name into stationText.
                StationSelectActivity.start(TreInsConfirmActivity.this, "取货地点", 0);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检测是否已经选择了取货地点
                if (stationText.getText().toString().contains("请选择") || stationText.getText().toString().equals("")) {
                    showToast("请选择取货地点");
                    return;
                }
                showToast("加入订单成功");
                // The order screen is started first so it stays open after the registered screens
                // below are finished.
                MyOrderActivity.start(TreInsConfirmActivity.this, 2);
                // finish
                for (int i = 0; i < activities.size(); i++) {
                    Activity activity = activities.get(i);
                    // Skipping entries that are already finishing means each screen gets finish
                    // called at most once from this loop.
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        });

        // The price is stored as a string and parsed with Double.valueOf, which throws on
        // non-numeric text. Example: count 2 at "10.5" and count 1 at "3" give a count of 3 and a
        // total of 24.0.
        double totalPrice = 0;
        int count = 0;
        for (int i = 0; i < products.size(); i++) {
            totalPrice = PriceCalculator.add(totalPrice, PriceCalculator.multiply(products.get(i).getCount(), Double.valueOf(products.get(i).getPrice())));
            // Counts units, not rows, so a single product with count 2 adds 2.
            count = count + products.get(i).getCount();
        }
        countText.setText("共选择了：" + count + "件商品");
        totalPriceText.setText("总价格：" + totalPrice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                String bean = data.getStringExtra("bean");
                stationText.setText(bean);
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The patient comes back as a Parcelable under "bean" and is shown as name, phone
                // and ID number on three lines.
                MyPatient patient = data.getParcelableExtra("bean");
                patientText.setText(patient.getName() + "\n" + patient.getPhone() + "\n" + patient.getIdcard());
            }
        }
    }
}
