/*
 * Shows sales totals per product for a chosen date range and lets the user drill into the
 * hospitals behind each product. launch packs the title, app type and colour resource into the
 * Intent. initView reads them back and binds the views, initData wires the clicks, and onCreate
 * then sets up the two date pickers, defaults both dates to yesterday and fills the list. Each
 * date is held twice, as yyyy-MM-dd text in a TextView and as a yyyyMMdd int in startDate or
 * endDate, and the picker callbacks keep the two in step. loadData builds the list from fixed
 * ProductProvider products chosen by appType, and tapping a row hands that row's hospital list to
 * SaleCountProductHospitalActivity.
 */
package com.peltelix.yly.DrugManager.ui;

import android.content.Context;
import android.content.Intent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.DrugManager.adapter.SaleCountProductAdapter;
import com.peltelix.yly.DrugManager.bean.SaleCountProduct;
import com.peltelix.yly.DrugManager.bean.SaleCountProductHospital;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.util.PickerHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 销售统计-产品列表页面
 */
public class SaleCountProductActivity extends BaseActivity implements View.OnClickListener {
    private TextView startTimeView;                 // 开始时间
    private TextView endTimeView;                   // 结束时间
    private EditText productNameEdit;               // 产品名称编辑框
    private Button searchButton;                    // 查询按钮
    private SwipeRefreshLayout refreshLayout;       // 下拉刷新
    private RecyclerView recyclerView;              // 产品查询列表
    private SaleCountProductAdapter adapter;        // 产品查询列表适配器
    /**
     * The date as an int in yyyyMMdd form, parsed from the yyyy-MM-dd text with the dashes
     * stripped, so plain integer comparison matches calendar order.
     */
    private int startDate;                          // 开始时间，年月日
    /**
     * Same encoding as startDate. The start picker resets it to 0, and the end picker sets it to 0
     * again when the chosen day falls before the start.
     */
    private int endDate;                            // 结束时间，年月日
    TimePickerView startTimePicker;                 // 开始时间选择器
    TimePickerView endTimePicker;                   // 结束时间选择器
    /**
     * Decides which fixed product pair loadData shows: it is compared against Constants.codeTwo
     * and Constants.codeThree, and any other value yields an empty list.
     */
    private int appType;                            // 应用类型
    public String logTag = "SaleCountActivity";
    /**
     * A colour resource id rather than a packed colour: it is resolved through
     * getResources().getColor for the refresh spinner and passed on unchanged to the next screens.
     * It defaults to 0 when the extra is missing.
     */
    private int themeColor;                         // 主题背景颜色

    // 启动当前Activity
    public static void launch(Context currentContext, String title, int appType, int color) {
        Intent intent = new Intent(currentContext, SaleCountProductActivity.class);
        // The keys title, apptype and color must match the getIntent reads in initView.
        intent.putExtra("title", title);
        intent.putExtra("apptype", appType);        // 应用类型
        intent.putExtra("color", color);            // 主题背景颜色
        currentContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salecountproduct;
    }

    @Override
    protected void initView() {
        // 传递过来的数据
        appType = getIntent().getIntExtra("apptype", 0);
        themeColor = getIntent().getIntExtra("color", 0);
        // 设置Activity的Title
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back).setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(themeColor)
                .build();
        startTimeView = (TextView) findViewById(R.id.tv_starttime_salecountproduct);
        endTimeView = (TextView) findViewById(R.id.tv_endtime_salecountproduct);
        productNameEdit = (EditText) findViewById(R.id.et_productname_salecountproduct);
        searchButton = (Button) findViewById(R.id.btn_search_salecountproduct);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_salecountproduct);
        // themeColor is resolved as a resource id here, so the color extra has to name a real
        // colour resource.
        refreshLayout.setColorSchemeColors(getResources().getColor(themeColor));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh only stops the spinner at once and does not reload the list,
                // so new data comes only from the search button.
                refreshLayout.setRefreshing(false);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rv_salecountproduct);
        // 产品列表
        adapter = new SaleCountProductAdapter(this, null);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        applyViewParams(this, searchButton, themeColor);
    }

    @Override
    protected void initData() {
        // 添加点击监听
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // RecyclerView的Item点击监听事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // 进入当前产品下的各医院列表
                SaleCountProduct entity = (SaleCountProduct) adapter.getData().get(i);
                // The product's own hospital list travels as a Parcelable extra, so the next
                // screen shows exactly these rows without loading anything.
                SaleCountProductHospitalActivity.launch(SaleCountProductActivity.this, entity.getName(),
                        entity.getDataList(), themeColor);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate must run first: startTimeView, endTimeView and adapter, used below, have
        // to be bound by then.
        super.onCreate(savedInstanceState);
        // 初始化时间选择器
        initTimePickers();
        // 默认显示昨天的日期
        String yesterday = getYesterdayDate();
        startTimeView.setText(yesterday);
        endTimeView.setText(yesterday);
        // 初始化日期
        startDate = Integer.valueOf(yesterday.replaceAll("-", ""));
        endDate = Integer.valueOf(yesterday.replaceAll("-", ""));
        // 加载数据
        loadData("");
    }

    /**
     * 加载数据
     */
    private void loadData(String keyword) {
        // 使用默认数据
        DrugProduct yianProduct = ProductProvider.createYianNingWanProduct();
        DrugProduct xiaoerProdut = ProductProvider.createXiaoErGanMaoSanProduct();
        InsProduct yijiejiInsProduct = ProductProvider.createYiJieJiSprayInsProduct();
        InsProduct bandageInsProduct = ProductProvider.createElasticBandageInsProduct();
        // 隐藏键盘
        hideKeyboard(recyclerView);
        // 生成查询数据
        List<SaleCountProduct> dataList = new ArrayList<>();
        // Each branch builds two products, and each product gets a one-hospital list whose sale
        // count equals the product's count string (9 and 10), so the product row and its single
        // hospital row show the same total.
        if (appType == Constants.codeTwo) {
            List<SaleCountProductHospital> datalist1 = new ArrayList<>();
            List<SaleCountProductHospital> datalist2 = new ArrayList<>();
            SaleCountProductHospital hospital1 = new SaleCountProductHospital();
            hospital1.setSaleCount(9);
            hospital1.setHospitalName(Constants.hospitalSuffix);
            datalist1.add(hospital1);
            SaleCountProduct product1 = new SaleCountProduct(yianProduct.getPic(),
                    yianProduct.getName(), yianProduct.getLicense(), "9",
                    datalist1);
            SaleCountProductHospital hospital2 = new SaleCountProductHospital();
            hospital2.setSaleCount(10);
            hospital2.setHospitalName(Constants.hospitalSuffix);
            datalist2.add(hospital2);
            SaleCountProduct product2 = new SaleCountProduct(xiaoerProdut.getPic(),
                    xiaoerProdut.getName(), xiaoerProdut.getLicense(), "10",
                    datalist2);
            dataList.add(product1);
            dataList.add(product2);
        } else if (appType == Constants.codeThree) {
            List<SaleCountProductHospital> datalist1 = new ArrayList<>();
            List<SaleCountProductHospital> datalist2 = new ArrayList<>();
            SaleCountProductHospital hospital1 = new SaleCountProductHospital();
            hospital1.setSaleCount(9);
            hospital1.setHospitalName(Constants.hospitalSuffix);
            datalist1.add(hospital1);
            SaleCountProduct product1 = new SaleCountProduct(yijiejiInsProduct.getPic(),
                    yijiejiInsProduct.getName(), yijiejiInsProduct.getLicense(), "9",
                    datalist1);
            SaleCountProductHospital hospital2 = new SaleCountProductHospital();
            hospital2.setSaleCount(10);
            hospital2.setHospitalName(Constants.hospitalSuffix);
            datalist2.add(hospital2);
            SaleCountProduct product2 = new SaleCountProduct(bandageInsProduct.getPic(),
                    bandageInsProduct.getName(), bandageInsProduct.getLicense(), "10",
                    datalist2);
            dataList.add(product1);
            dataList.add(product2);
        }
        // 设置数据
        adapter.setNewData(dataList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_starttime_salecountproduct:        // 开始时间
                hideKeyboard(startTimeView);
                startTimePicker.show();
                break;
            case R.id.tv_endtime_salecountproduct:          // 结束时间
                // The end picker is refused while the start field still shows the placeholder
                // 点击选择, because the end date is checked against startDate.
                if (startTimeView.getText().toString().trim().equals("点击选择")) {
                    showToast("请选择开始时间");
                    break;
                }
                hideKeyboard(startTimeView);
                endTimePicker.show();
                break;
            case R.id.btn_search_salecountproduct:          // 查询
                // The search runs only when isNetworkConnected returns true; otherwise this click
                // does nothing in this method.
                if (isNetworkConnected()) {
                    hideKeyboard(recyclerView);
                    // The trimmed text of the product name box becomes the keyword.
                    loadData(productNameEdit.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePickers() {
        // 开始时间选择器
        startTimePicker = PickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = formatDate(date);
                // 设置显示时间
                startTimeView.setText(dateStr);
                // 设置开始时间
                startDate = Integer.valueOf(dateStr.replaceAll("-", ""));
                // 设置结束时间
                endDate = 0;
                endTimeView.setText("点击选择");
            }
        }).build();
        // 结束时间选择器
        endTimePicker = PickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = formatDate(date);
                // 设置结束时间
                endDate = Integer.valueOf(dateStr.replaceAll("-", ""));
                // This compares yyyyMMdd ints. An end on the same day gives 0 and is accepted,
                // while any earlier day gives a negative difference and is rejected. On rejection
                // endDate becomes 0, but endTimeView keeps its old text.
                if (endDate - startDate < 0) {
                    showToast("选择的结束时间需大于开始时间，请重新选择");
                    endDate = 0;
                } else {
                    // 设置显示时间
                    endTimeView.setText(dateStr);
                }
            }
        }).build();
    }

    /**
     * 获取昨天的时间
     */
    private String getYesterdayDate() {
        Date date = new Date();
        //取时间
        Calendar calendar=new GregorianCalendar();
        calendar.setTime(date);
        // Calendar.add rolls the month and year over as needed, so on the first of a month this
        // yields the last day of the previous month.
        calendar.add(Calendar.DATE,-1);
        //前一天的日期
        date=calendar.getTime();
        // The yyyy-MM-dd pattern has to match formatDate, because onCreate strips the dashes and
        // parses the rest as an int. The formatter uses the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * 获取格式化日期
     */
    private String formatDate(Date date) {
        // This must keep the yyyy-MM-dd pattern: both picker callbacks strip the dashes and parse
        // what remains with Integer.valueOf.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }
}
