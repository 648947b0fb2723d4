/*
 * Shows per-hospital sales counts for a date range and opens a per-hospital product list when a
 * row is tapped. initView reads the app type and color from the Intent and builds the views.
 * initData routes the two date fields and the search button to onClick, and row taps to the
 * product screen. onCreate, after the base setup, builds the two date pickers, presets both dates
 * to yesterday and loads the list. Each date is kept both as yyyy-MM-dd text in a TextView and as
 * a yyyyMMdd integer in startDate or endDate, and the pickers keep the two in step.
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
import com.peltelix.yly.DrugManager.adapter.SaleCountHospitalAdapter;
import com.peltelix.yly.DrugManager.bean.SaleCountHospital;
import com.peltelix.yly.DrugManager.bean.SaleCountHospitalProduct;
import com.peltelix.yly.R;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.util.PickerHelper;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 医院销量统计 界面
 */
public class SaleCountHospitalActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    public String TAG = "SaleCountActivity";

    private TextView startTimeText;
    private TextView endTimeText;
    private EditText productNameEdit;
    private Button searchButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SaleCountHospitalAdapter adapter;
    /**
     * startDate and endDate hold the chosen day as a yyyyMMdd integer; because year, month and day
     * have fixed widths, comparing these integers orders the days correctly. endDate is 0 while no
     * valid end day is chosen.
     */
    private int startDate;
    private int endDate;
    /**
     * Selects which sample product set loadData shows; read from the "apptype" extra with a
     * default of 0.
     */
    private int appType;

    private int pageSize = 20;
    private int pageIndex = 1;
    private String keyword = "";
    private String hospitalName = "";
    private String productName = "";
    private boolean loadMoreEnabled = true;
    /**
     * A color resource id, resolved through getResources().getColor and forwarded unchanged to the
     * product screen.
     */
    private int color;

    /**
     * 启动本界面
     *
     * @param context
     * @param title   标题
     * @param appType 应用类型
     * @param color   标题颜色和其他UI 颜色
     */
    public static void start(Context context, String title, int appType, int color) {
        Intent intent = new Intent(context, SaleCountHospitalActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        intent.putExtra("apptype", appType);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_salecounthospital;
    }

    @Override
    protected void initView() {
        appType = getIntent().getIntExtra("apptype", 0);
        color = getIntent().getIntExtra("color", 0);
        // 初始化Title
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(color)
                .build();

        startTimeText = (TextView) findViewById(R.id.tv_starttime_salecounthospital);
        endTimeText = (TextView) findViewById(R.id.tv_endtime_salecounthospital);
        productNameEdit = (EditText) findViewById(R.id.et_productname_salecounthospital);
        searchButton = (Button) findViewById(R.id.btn_search_salecounthospital);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_salecounthospital);
        refreshLayout.setColorSchemeColors(getResources().getColor(color));
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_salecounthospital);
        // Starts empty; the first rows arrive from loadData at the end of onCreate.
        adapter = new SaleCountHospitalAdapter(this, null);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // 动态设置UI 颜色
        applyViewParams(this, searchButton, color);

    }

    @Override
    protected void initData() {

        // 开始、结束时间点击
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);

        //搜索 产品名称
        searchButton.setOnClickListener(this);

        // 列表项目点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped hospital's own product list is handed on as an Intent extra; the
                // receiving start method casts it to ArrayList, which holds for the lists built in
                // loadData.
                SaleCountHospital saleCountHospital = (SaleCountHospital) adapter.getData().get(position);
                SaleCountHospitalProductActivity.start(SaleCountHospitalActivity.this,
                        saleCountHospital.getName(), saleCountHospital.getDataList(), color);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The steps below dereference the views assigned in initView, so those fields must already
        // be set when super.onCreate returns.
        super.onCreate(savedInstanceState);

        // 初始化时间选择器
        initTimePickers();

        // 初始化时间
        String date = getYesterdayDate();
        startTimeText.setText(date);
        endTimeText.setText(date);
        // Stripping the dashes turns the yyyy-MM-dd text into the yyyyMMdd integer form, so start
        // and end both begin on the same day.
        startDate = Integer.valueOf(date.replaceAll("-", ""));
        endDate = Integer.valueOf(date.replaceAll("-", ""));

        // load data
        loadData("");
    }

    private void loadData(String name) {
        // All four products are built on every call, although each branch uses only two of them.
        DrugProduct yianningwan = ProductProvider.createYianNingWanProduct();
        DrugProduct xiaoerganmaosan = ProductProvider.createXiaoErGanMaoSanProduct();
        InsProduct yijiejiyifuhu = ProductProvider.createYiJieJiSprayInsProduct();
        InsProduct elasticbandage = ProductProvider.createElasticBandageInsProduct();
        hideKeyboard(recyclerView);
        List<SaleCountHospital> hospitalList = new ArrayList<>();
        // 模拟数据
        if (appType == Constants.codeTwo) {
            List<SaleCountHospitalProduct> products = new ArrayList<>();

            SaleCountHospitalProduct product = new SaleCountHospitalProduct();
            product.setSaleCount(9);
            product.setProductName(yianningwan.getName());
            product.setApprovalNumber(yianningwan.getLicense());
            product.setHeadImageUrl(yianningwan.getPic());

            SaleCountHospitalProduct product0 = new SaleCountHospitalProduct();
            product0.setSaleCount(10);
            product0.setProductName(xiaoerganmaosan.getName());
            product0.setApprovalNumber(xiaoerganmaosan.getLicense());
            product0.setHeadImageUrl(xiaoerganmaosan.getPic());

            products.add(product);
            products.add(product0);

            hospitalList.add(new SaleCountHospital(R.drawable.ic_hospital, Constants.hospitalSuffix, products));

        } else if (appType == Constants.codeThree) {

            List<SaleCountHospitalProduct> products = new ArrayList<>();

            SaleCountHospitalProduct product = new SaleCountHospitalProduct();
            product.setSaleCount(9);
            product.setProductName(yijiejiyifuhu.getName());
            product.setApprovalNumber(yijiejiyifuhu.getLicense());
            product.setHeadImageUrl(yijiejiyifuhu.getPic());

            SaleCountHospitalProduct product0 = new SaleCountHospitalProduct();
            product0.setSaleCount(10);
            product0.setProductName(elasticbandage.getName());
            product0.setApprovalNumber(elasticbandage.getLicense());
            product0.setHeadImageUrl(elasticbandage.getPic());

            products.add(product);
            products.add(product0);

            hospitalList.add(new SaleCountHospital(R.drawable.ic_hospital, Constants.hospitalSuffix, products));

        }

        // setNewData replaces the whole list rather than appending, so each search rebuilds the
        // rows from scratch.
        adapter.setNewData(hospitalList);
    }

    @Override
    public void onRefresh() {
        // Only stops the spinner; the list is not reloaded on a pull.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_starttime_salecounthospital:
                hideKeyboard(startTimeText);
                startTimePicker.show();
                break;
            case R.id.tv_endtime_salecounthospital:
                // The end picker is blocked while the start field still shows the placeholder
                // text; the check looks at the displayed text, not at startDate.
                if (startTimeText.getText().toString().trim().equals("点击选择")) {
                    showToast("请选择开始时间");
                } else {
                    hideKeyboard(startTimeText);
                    endTimePicker.show();
                }
                break;
            case R.id.btn_search_salecounthospital:
                // Without a network connection the tap does nothing and shows no message.
                if (isNetworkConnected()) {
                    // 关闭键盘之后加载数据
                    hideKeyboard(recyclerView);
                    loadData(productNameEdit.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    TimePickerView startTimePicker;
    TimePickerView endTimePicker;

    /**
     * 初始化时间选择控件
     */
    private void initTimePickers() {
        // 1. 时间选择控件
        startTimePicker = PickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String startDateString = formatDate(date);

                startTimeText.setText(startDateString);
                startDate = Integer.valueOf(startDateString.replaceAll("-", ""));

                // 重新选择开始时间后清空结束时间
                endDate = 0;
                // Resetting endDate to 0 and the text to the placeholder forces a new end day to
                // be picked after the start changes, so an end earlier than the new start cannot
                // remain.
                endTimeText.setText("点击选择");
            }
        }).build();

        endTimePicker = PickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String endDateString = formatDate(date);

                // 判断选择的结束日期是否大于开始日期
                endDate = Integer.valueOf(endDateString.replaceAll("-", ""));
                // The difference is negative only when the end day is earlier than the start day;
                // the same day gives 0 and is accepted. It is not a count of days, because a
                // change of month or year moves the integer by more than one.
                if (endDate - startDate < 0) {
                    showToast("选择的结束时间需大于开始时间，请重新选择");
                    // On rejection endDate goes back to 0, but the end field keeps whatever text
                    // it showed before.
                    endDate = 0;
                } else {
                    endTimeText.setText(endDateString);
                }

            }
        }).build();
    }

    /**
     * Subtracts one calendar day from now in the device's default time zone; Calendar.add rolls
     * the month and year back as needed on the first day of a month or year.
     */
    private String getYesterdayDate() {
        // 当前日期
        Date date = new Date();
        // 获取当前年月日
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        // 将指定的日历字段添加指定的时间; 负数将减
        cal.add(Calendar.DATE, -1);
        // 获取前一天的年月日
        Date d = cal.getTime();
        SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
        return sp.format(d);
    }

    /**
     * Uses the same yyyy-MM-dd pattern as getYesterdayDate, which the dash-stripping integer
     * conversions depend on.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
        return sp.format(date);
    }
}
