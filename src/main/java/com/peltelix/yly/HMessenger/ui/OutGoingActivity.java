/*
 * Shows an outgoing-shipment list with filter controls: start and end date pickers, a supplier
 * picker and a product-name field. onCreate builds the date pickers, sets both date labels to
 * yesterday and stores those dates as eight-digit yyyyMMdd integers, then builds the single-entry
 * supplier list and its picker. initData attaches the click handlers and fills the list. loadList
 * fills the adapter with two rows built from fixed ProductProvider products.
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
import com.peltelix.yly.HMessenger.adapter.OutGoingAdapter;
import com.peltelix.yly.HMessenger.bean.Company;
import com.peltelix.yly.HMessenger.bean.OutGoing;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;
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
 * 出货统计页面
 * 操作依赖： 供货单位选择
 */
public class OutGoingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    TimePickerView startPicker, endPicker;
    OptionsPickerView companyPicker;
    private TextView startTimeText, endTimeText;
    private EditText productNameEdit;
    private RelativeLayout companyLayout;
    private TextView companyText;
    private Button searchButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private OutGoingAdapter adapter;

    /**
     * Dates are held as yyyyMMdd integers. That format has fixed width, so comparing the numbers
     * gives calendar order; 0 in endDate means no end date has been accepted.
     */
    private int startDate;
    private int endDate;

    private List<Company> companies = new ArrayList<>();
    /**
     * -1 stands for every supplier and matches the label set when the picker returns -1.
     */
    private int companyId = -1;
    private int pageSize = 20;
    private int pageIndex = 1;
    private String keyword = "";
    boolean isFirstLoad = true;

    /**
     * The title extra is read back in initView for the title bar.
     */
    public static void start(Context context, String title) {
        Intent starter = new Intent(context, OutGoingActivity.class);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_outgoing;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setTitleText(title).setHMessenger().build();

        startTimeText = (TextView) findViewById(R.id.tv_starttime_outgoing);
        endTimeText = (TextView) findViewById(R.id.tv_endtime_outgoing);
        productNameEdit = (EditText) findViewById(R.id.et_productname_outgoing);
        companyLayout = (RelativeLayout) findViewById(R.id.rl_company_outgoing);
        companyText = (TextView) findViewById(R.id.tv_company_outgoing);
        searchButton = (Button) findViewById(R.id.btn_search_outgoing);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_outgoing);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_hmessenger));
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_outgoing);
        adapter = new OutGoingAdapter(this, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        loadList("");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDatePickers();

        String defaultDate = getDefaultDate();
        startTimeText.setText(defaultDate);
        endTimeText.setText(defaultDate);

        // Removing the dashes turns the formatted date into eight digits that Integer.valueOf
        // parses into the yyyyMMdd form that the end picker's check compares.
        startDate = Integer.valueOf(defaultDate.replaceAll("-", ""));
        endDate = Integer.valueOf(defaultDate.replaceAll("-", ""));

        initCompanies();
    }

    /**
     * Only one supplier, with id 1, is added. The picker is built after it, because it is created
     * from the companies list.
     */
    private void initCompanies() {
        List<Company> list = new ArrayList<>();

        //仅返回本公司
        Company company = new Company();
        company.setCompanyId(1);
        company.setCompanyName(Constants.medicalPharmaceuticalCompany);

        companies.add(company);
        initCompanyPicker();

    }
    private void initCompanyPicker() {
        companyPicker = PickerHelper.showCompanyPicker(this, "供货公司", companies, R.color.maincolor_hmessenger, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // An index of -1 resets the filter to every supplier; any other index reads id and
                // name from companies.
                if (options1 == -1) {
                    companyId = -1;
                    companyText.setText("全部");
                } else {
                    companyId = companies.get(options1).getCompanyId();
                    companyText.setText(companies.get(options1).getCompanyName());
                }
            }
        });

    }
    private void loadList(String keyWords) {
        // Each call builds the same two rows from ProductProvider products and replaces the
        // adapter's data.
        DrugProduct product1 = ProductProvider.createYianNingWanProduct();
        DrugProduct product2 = ProductProvider.createXiaoErGanMaoSanProduct();

        List<OutGoing> list = new ArrayList<>();
        OutGoing outGoing = new OutGoing();
        outGoing.setId(1);
        outGoing.setApprovalNumber(product1.getLicense());
        outGoing.setCompanyName(Constants.medicalPharmaceuticalCompany);
        outGoing.setOutGoingCount("9");
        outGoing.setProductCode(product1.getCode());
        outGoing.setProductName(product1.getName());
        outGoing.setHeadImageUrl(product1.getPic());

        OutGoing outGoing2 = new OutGoing();
        outGoing2.setId(1);
        outGoing2.setApprovalNumber(product2.getLicense());
        outGoing2.setCompanyName(Constants.medicalPharmaceuticalCompany);
        outGoing2.setOutGoingCount("10");
        outGoing2.setProductCode(product2.getCode());
        outGoing2.setProductName(product2.getName());
        outGoing2.setHeadImageUrl(product2.getPic());

        list.add(outGoing);
        list.add(outGoing2);

        adapter.setNewData(list);
    }

    /**
     * Only stops the spinner; the list is not reloaded.
     */
    @Override
    public void onRefresh() {
        //刷新操作

        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_starttime_outgoing:
                hideKeyboard(startTimeText);
                startPicker.show();
                break;
            case R.id.tv_endtime_outgoing:
                // Picking a start date resets the end label to the placeholder, so the end picker
                // stays locked until a start exists.
                if (startTimeText.getText().toString().trim().equals("点击选择")) {
                    showToast("请选择开始时间");
                    break;
                }
                hideKeyboard(startTimeText);
                endPicker.show();
                break;
            case R.id.rl_company_outgoing:
                // companies holds one entry after initCompanies, so this branch only matters if
                // that list is left empty.
                if (companies.isEmpty()) {
                    showToast("数据有误");
                    break;
                }
                companyPicker.show();
                break;

            case R.id.btn_search_outgoing:
                // When isNetworkConnected returns false, the search stops here with no further
                // action in this method.
                if (!isNetworkConnected()) return;
                hideKeyboard(recyclerView);
                loadList(productNameEdit.getText().toString().trim());
                break;

        }
    }

    private void initDatePickers() {

        startPicker = PickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String startTime = formatDate(date);
                startTimeText.setText(startTime);
                // A new start clears the end date and its label, so an earlier end cannot stay
                // paired with a later start.
                startDate = Integer.valueOf(startTime.replaceAll("-", ""));
                endDate = 0;
                endTimeText.setText("点击选择");
            }
        }).build();
        endPicker = PickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String endTime = formatDate(date);
                endDate = Integer.valueOf(endTime.replaceAll("-", ""));

                // An end before the start gives a negative difference and is rejected, leaving
                // endDate at 0 and the label unchanged; an end equal to the start gives 0 and is
                // accepted.
                if (endDate - startDate < 0) {
                    showToast("选择的结束时间需大于开始时间，请重新选择");
                    endDate = 0;
                } else {
                    endTimeText.setText(endTime);
                }
            }
        }).build();

    }
    /**
     * Calendar.add handles rollover, so on the first day of a month the result is the last day of
     * the previous month.
     */
    private String getDefaultDate() {
        Date currentDate = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(currentDate);
        calendar.add(Calendar.DATE, -1); //把日期往前减少一天
        Date date = calendar.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String defaultDate = format.format(date);
        return defaultDate;
    }
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
