/*
 * Lets the user pick a start and end date and search sales counts per product, with the results in
 * a swipe-refresh list. onCreate() builds two date pickers, presets both date views to yesterday
 * and fills the list once. Clicks on the date views open the pickers, and the search button
 * reloads the list. The selected range is kept both as text in the views and as yyyyMMdd integers
 * in startDate and endDate, which the end picker compares.
 */
package com.peltelix.yly.HFoodManager.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.peltelix.yly.HFoodManager.adapter.SaleCountAdapter;
import com.peltelix.yly.HFoodManager.bean.SaleCount;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.HealthFoodProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.util.PickerHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class SaleCountActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_salecount_hfoodmanager;
    }

    private TextView startTimeView;
    private TextView endTimeView;

    private EditText productNameEdit;
    private Button searchButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SaleCountAdapter adapter;

    /**
     * Dates are stored as yyyyMMdd integers, e.g. "2018-04-07" becomes 20180407, so plain integer
     * order matches calendar order. 0 marks an end date that has not been chosen or was rejected.
     */
    private int startDate;
    private int endDate;

    public String tag = "SaleCountActivity";

    private int pageSize = 20;
    private int pageIndex = 1;
    private String keyword = "";
    private boolean canLoadMore = true;

    @Override
    protected void initView() {

        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setHFoodManager()
                .build();
        startTimeView = (TextView) findViewById(R.id.tv_starttime_salecount);
        endTimeView = (TextView) findViewById(R.id.tv_endtime_salecount);
        productNameEdit = (EditText) findViewById(R.id.et_productname_salecount);
        searchButton = (Button) findViewById(R.id.btn_search_salecount);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_salecount);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_gmaster));
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_salecount);
        // Starts empty; loadSaleCounts replaces the data wholesale.
        adapter = new SaleCountAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
        // Listeners are attached here rather than in initView; all three route to onClick below.
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // startTimeView and endTimeView are used right after super.onCreate returns, and initView
        // is where they are assigned, so the views must already be bound at this point.
        initTimePickers();
        String yesterdayString = getYesterdayString();
        startTimeView.setText(yesterdayString);
        endTimeView.setText(yesterdayString);
        // Stripping the dashes gives the integer form. Both ends start on the same day, which the
        // end picker's check accepts.
        startDate = Integer.valueOf(yesterdayString.replaceAll("-", ""));
        endDate = Integer.valueOf(yesterdayString.replaceAll("-", ""));
        loadSaleCounts("");
    }

    TimePickerView startTimePicker;
    TimePickerView endTimePicker;

    /**
     * Builds a two-entry list from the cordyceps and honey sample products, with counts "9" and
     * "10", then replaces whatever the adapter held.
     */
    private void loadSaleCounts(String name) {
        HealthFoodProduct product1 = ProductProvider.createCordycepsHealthFoodProduct();
        HealthFoodProduct product2 = ProductProvider.createHoneyHealthFoodProduct();
        List<SaleCount> list = new ArrayList<>();
        SaleCount saleCount1 = null;
        SaleCount saleCount2 = null;
        saleCount1 = new SaleCount(product1.getCode(), product1.getName(), "9");
        saleCount2 = new SaleCount(product2.getCode(), product2.getName(), "10");
        list.add(saleCount1);
        list.add(saleCount2);
        adapter.setNewData(list);
    }

    @Override
    public void onRefresh() {

        // A swipe only turns the spinner off again; the list is not reloaded here.
        refreshLayout.setRefreshing(false);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_starttime_salecount:
                hideKeyboard(startTimeView);
                startTimePicker.show();
                break;
            case R.id.tv_endtime_salecount:
                // The end picker stays closed while the start view shows the placeholder text, so
                // it is not opened before a start date exists.
                if (startTimeView.getText().toString().trim().equals("点击选择")) {
                    showToast("请选择开始时间");
                    break;
                }
                hideKeyboard(startTimeView);
                endTimePicker.show();
                break;
            case R.id.btn_search_salecount:
                // Search runs only when isNetworkConnected() reports a connection; otherwise the
                // click does nothing.
                if (isNetworkConnected()) {
                    hideKeyboard(recyclerView);
                    loadSaleCounts(productNameEdit.getText().toString().trim());
                }
                break;
            default:
                break;
        }

    }

    private void initTimePickers() {
        startTimePicker = PickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateString = formatDate(date);
                startTimeView.setText(dateString);
                startDate = Integer.valueOf(dateString.replaceAll("-", ""));
                // A new start date invalidates the end date. endDate is reset to 0 and the end
                // view goes back to the placeholder, so the user must pick the end again.
                endDate = 0;
                endTimeView.setText("点击选择");
            }
        }).build();
        endTimePicker = PickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateString = formatDate(date);
                endDate = Integer.valueOf(dateString.replaceAll("-", ""));
                // Equal dates give 0 and pass. For example, start 20180407 and end 20180403 give
                // -4, so a toast is shown, endDate falls back to 0 and the end view keeps its
                // previous text.
                if (endDate - startDate < 0) {
                    showToast("选择的结束时间需大于开始时间，请重新选择");
                    endDate = 0;
                } else {
                    endTimeView.setText(dateString);
                }
            }
        }).build();
    }

    /**
     * Calendar.add rolls across month and year boundaries, so on March 1 this yields the last day
     * of February.
     */
    private String getYesterdayString() {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(calendar.DATE, -1);//日期往前移动一天
        date = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * Uses the same yyyy-MM-dd pattern as getYesterdayString, which the dash-stripping integer
     * parse in both pickers relies on.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

}
