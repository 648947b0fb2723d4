/*
 * Shows sales counts per product for a date range, with a product-name search box and a
 * supplier-company picker. onCreate builds the two date pickers, presets both dates to yesterday,
 * loads the list and then the companies, and it relies on initView having already found the views
 * and created the adapter. Each date is held twice: as yyyy-MM-dd text in its view and as a
 * yyyyMMdd integer in startDate or endDate. The end picker subtracts these integers to reject an
 * end before the start, and choosing a new start resets the end to the placeholder and 0. The
 * sales list is a fixed pair of entries built from ProductProvider products.
 */
package com.peltelix.yly.HMessenger.ui;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.peltelix.yly.HMessenger.adapter.InsSaleCountAdapter;
import com.peltelix.yly.HMessenger.bean.Company;
import com.peltelix.yly.HMessenger.bean.InsSaleCount;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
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

public class InsSaleCountActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    public String tag = "SaleCountActivity";
    /**
     * Built once in initTimePickers, called from onCreate, and reused for every tap on the start
     * date.
     */
    TimePickerView startTimePicker;
    TimePickerView endTimePicker;
    /**
     * Built in initCompanyPicker after companies has its entry. onClick shows it only when
     * companies is non-empty.
     */
    OptionsPickerView companyPicker;
    // 起止时间
    private TextView startTimeView;
    private TextView endTimeView;
    /**
     * The date as an integer with the dashes removed (yyyyMMdd). Year, month and day are
     * zero-padded and ordered from the largest unit, so comparing these integers orders them the
     * same way as the dates.
     */
    private int startDate;
    /**
     * Same yyyyMMdd form as startDate, and set to 0 whenever no valid end date is chosen.
     */
    private int endDate;
    // 选择和搜索组件
    private EditText productNameInput;
    private RelativeLayout companyLayout;
    private TextView companyView;
    private Button searchButton;
    // 列表
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView saleCountList;
    private InsSaleCountAdapter saleCountAdapter;
    // 供货公司
    private List<Company> companies = new ArrayList<>();
    // 列表和数据
    private int selectedCompanyId = -1; // 选中的公司ID,用来存储公司选择器里面选中的公司ID,-1表示全部
    private int pageSize = 20;
    private int pageNum = 1;
    private String keyword = "";
    private boolean firstLoad = true;

    /**
     * Color resource id from the "color" extra. getResources().getColor needs a real resource id,
     * so the default 0 would not resolve.
     */
    private int themeColor;

    /**
     * 启动该Activity
     *
     * @param context
     * @param title   页面标题
     * @param color   页面辅色
     */
    public static void start(Context context, String title, int color) {
        Intent intent = new Intent(context, InsSaleCountActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inssalecount;
    }


    @Override
    protected void initView() {
        themeColor = getIntent().getIntExtra("color", 0);

        // 通用组件
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(themeColor)
                .build();
        // 起止时间
        startTimeView = (TextView) findViewById(R.id.tv_starttime_salecount);
        endTimeView = (TextView) findViewById(R.id.tv_endtime_salecount);
        // 搜索组件
        productNameInput = (EditText) findViewById(R.id.et_productname_salecount);
        searchButton = (Button) findViewById(R.id.btn_search_salecount);
        applyViewParams(this, searchButton, themeColor);
        // 供应公司
        companyView = (TextView) findViewById(R.id.tv_company_salecount);
        companyLayout = (RelativeLayout) findViewById(R.id.rl_company_salecount);
        // 列表部分
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_salecount);
        refreshLayout.setColorSchemeColors(getResources().getColor(themeColor));
        refreshLayout.setOnRefreshListener(this);
        saleCountList = (RecyclerView) findViewById(R.id.rv_salecount);
        saleCountAdapter = new InsSaleCountAdapter(this, null);
        saleCountList.setAdapter(saleCountAdapter);
        saleCountList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        saleCountList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pickers are built first so they exist before any click reaches onClick.
        initTimePickers();
        String yesterdayDate = getYesterdayDate();
        startTimeView.setText(yesterdayDate);
        endTimeView.setText(yesterdayDate);
        // Removing the dashes turns the yyyy-MM-dd text into the yyyyMMdd integer. Both bounds
        // start equal, and the end picker's check accepts that case (difference 0).
        startDate = Integer.valueOf(yesterdayDate.replaceAll("-", ""));
        endDate = Integer.valueOf(yesterdayDate.replaceAll("-", ""));
        // Starts with an empty product name, the same as searching with a blank box.
        loadSaleCount("");
        loadCompanies();
    }

    private void loadCompanies() {
        List<Company> companies = new ArrayList<>();
        Company company = new Company();
        company.setCompanyId(1);
        company.setCompanyName(Constants.consumablesCompany);
        // Adds the single company to the field list that the picker and onClick's empty check both
        // read.
        this.companies.add(company);
        // Called after the add so the company is already in the list passed to the picker.
        initCompanyPicker();
    }

    /**
     * @descirption 初始化选择器
     **/
    private void initCompanyPicker() {
        companyPicker = PickerHelper.showCompanyPicker(this, "供货公司", companies, R.color.maincolor_hmessenger, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                if (options1 == -1) {
                    selectedCompanyId = -1;
                    companyView.setText("全部");
                } else {
                    selectedCompanyId = companies.get(options1).getCompanyId();
                    companyView.setText(companies.get(options1).getCompanyName());
                }
            }
        });
    }

    private void loadSaleCount(String productName) {

        // Each call builds a fresh two-entry list with fixed counts, "9" for the spray and "10"
        // for the bandage, and replaces the adapter's data through setNewData.
        InsProduct product1 = ProductProvider.createYiJieJiSprayInsProduct();
        InsProduct product2 = ProductProvider.createElasticBandageInsProduct();

        List<InsSaleCount> saleCounts = new ArrayList<>();
        InsSaleCount bean1 = new InsSaleCount();
        bean1.setProductName(product1.getName());
        bean1.setApprovalNumber(product1.getLicense());
        bean1.setSaleCount("9");
        bean1.setIncompany(Constants.consumablesCompany);
        bean1.setHeadImageUrl(product1.getPic());
        InsSaleCount bean2 = new InsSaleCount();
        bean2.setProductName(product2.getName());
        bean2.setApprovalNumber(product2.getLicense());
        bean2.setSaleCount("10");
        bean2.setIncompany(Constants.consumablesCompany);
        bean2.setHeadImageUrl(product2.getPic());

        saleCounts.add(bean1);
        saleCounts.add(bean2);
        saleCountAdapter.setNewData(saleCounts);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search_salecount:
                // The search runs only when isNetworkConnected returns true; otherwise the tap
                // does nothing.
                if (isNetworkConnected()) {
                    // Hides the keyboard, then reloads using the trimmed input text.
                    hideKeyboard(saleCountList);
                    loadSaleCount(productNameInput.getText().toString().trim());
                }
                break;
            case R.id.rl_company_salecount:
                if (companies.isEmpty()) {
                    showToast("数据有误");
                } else {
                    companyPicker.show();
                }
                break;
            case R.id.tv_endtime_salecount:
                // "点击选择" is the placeholder written when a new start date resets the end. The end
                // picker is refused while the start view shows it.
                if (startTimeView.getText().toString().trim().equals("点击选择")) {
                    showToast("请选择开始时间");
                } else {
                    hideKeyboard(startTimeView);
                    endTimePicker.show();
                }
                break;
            case R.id.tv_starttime_salecount:
                hideKeyboard(startTimeView);
                startTimePicker.show();
                break;
        }
    }

    private void initTimePickers() {
        // 时间选择器
        startTimePicker = PickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Choosing a start cancels any earlier end: endDate drops to 0 and the end view
                // returns to the placeholder, so the user must pick the end again.
                String timeText = formatDate(date);
                startTimeView.setText(timeText);
                startDate = Integer.valueOf(timeText.replaceAll("-", ""));
                endDate = 0;
                endTimeView.setText("点击选择");
            }
        }).build();

        endTimePicker = PickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String timeText = formatDate(date);
                endDate = Integer.valueOf(timeText.replaceAll("-", ""));
                // Negative when the end is before the start; for example, an end one day earlier
                // in the same month gives -1. Equal dates give 0 and are accepted.
                int disEndStart = endDate - startDate;
                if (disEndStart < 0) {
                    showToast("选择的结束时间需大于开始时间，请重新选择");
                    // On rejection the end view keeps its previous text while endDate becomes 0.
                    endDate = 0;
                } else {
                    endTimeView.setText(timeText);
                }
            }
        }).build();
    }

    /**
     * Uses the device's default time zone and locale. Calendar.add handles month and year
     * boundaries, so on the first of a month this returns the last day of the previous month.
     */
    private String getYesterdayDate() {
        Date date = new Date();// 取时间
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -1);//把日期往前减少一天.若想把日期向后推一天则将负数改为正数
        date = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(date);
        return dateString;
    }

    /**
     * Uses the same yyyy-MM-dd pattern as getYesterdayDate, which the dash removal in the pickers
     * relies on.
     */
    private String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    @Override
    public void onRefresh() {
        // Stops the spinner immediately; pulling down does not reload anything.
        refreshLayout.setRefreshing(false);
    }
}
