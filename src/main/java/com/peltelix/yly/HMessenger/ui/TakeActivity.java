/*
 * Lists outbound takes per gene company, with filters for company and a start/end date range.
 * onCreate calls super.onCreate, then creates the date pickers, fills both date fields with
 * yesterday's date and builds the company picker from a fixed company list. Date choices update
 * the text fields and startDate/endDate as yyyyMMdd integers, while the company picker sets
 * companyId. The search button and initData both call loadData, which replaces the adapter's rows;
 * tapping a row opens TakeDetailActivity for it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.HMessenger.adapter.TakeAdapter;
import com.peltelix.yly.HMessenger.bean.Company;
import com.peltelix.yly.HMessenger.bean.Take;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.util.PickerHelper;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class TakeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener{
    //Views
    private RelativeLayout companyLayout;
    private TextView companyView;
    private TextView startTimeView;
    private TextView endTimeView;
    private Button searchButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TakeAdapter adapter;
    TimePickerView startTimePicker;
    TimePickerView endTimePicker;

    private List<Company> companies = new ArrayList<>();
    private OptionsPickerView companyPicker;
    /**
     * -1 stands for all companies; the picker sets it back to -1 when it reports option -1.
     */
    private int companyId = -1;

    private int pageSize = 20;
    private int pageNum = 1;
    private boolean hasMore = true;

    /**
     * Dates are held as yyyyMMdd integers, so later days compare as larger numbers; 0 marks an end
     * date that was not chosen or was rejected.
     */
    private int startDate;
    private int endDate;


    public static void start(Context context, String title) {
        Intent intent = new Intent(context, TakeActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setHMessenger()
                .build();
        companyLayout = (RelativeLayout) findViewById(R.id.rl_company_take);
        companyView = (TextView) findViewById(R.id.tv_company_take);
        startTimeView = (TextView) findViewById(R.id.tv_starttime_outgoing);
        endTimeView = (TextView) findViewById(R.id.tv_endtime_outgoing);
        searchButton = (Button) findViewById(R.id.btn_search_outgoing);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_outgoing);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_hmessenger));
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_outgoing);
        // Created with null data; loadData supplies rows later through setNewData.
        adapter = new TakeAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // The clicked item is cast to Take, so the adapter's data must hold only Take objects, as
        // loadData provides.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Take take = (Take) adapter.getData().get(position);
                TakeDetailActivity.start(TakeActivity.this, take);
            }
        });
        loadData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // startTimeView is assigned only in initView, so the lines below depend on super.onCreate
        // having run initView; moving them above this call would hit null views.
        super.onCreate(savedInstanceState);
        initTimePickers();
        String defaultDate = getDefaultDate();
        startTimeView.setText(defaultDate);
        endTimeView.setText(defaultDate);
        // Removing the dashes from a yyyy-MM-dd string leaves eight digits read as yyyyMMdd, the
        // same form the pickers store. Start and end begin equal, so the default range is a single
        // day.
        startDate=Integer.valueOf(defaultDate.replaceAll("-",""));
        endDate=Integer.valueOf(defaultDate.replaceAll("-",""));
        loadCompanies();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_company_take:
                // If companies is empty, the picker is not shown and a toast reports bad data
                // instead.
                if (companies.isEmpty()) {
                    showToast("数据有误");
                    return;
                }
                companyPicker.show();
                break;
            case R.id.tv_starttime_outgoing:
                hideKeyboard(startTimeView);
                startTimePicker.show();
                break;
            case R.id.tv_endtime_outgoing:
                // The end picker opens only once the start field holds something other than the
                // 点击选择 placeholder.
                if(startTimeView.getText().toString().trim().equals("点击选择")){
                    showToast("请选择开始时间");
                    return;
                }
                hideKeyboard(startTimeView);
                endTimePicker.show();
                break;
            case R.id.btn_search_outgoing:
                if(!isNetworkConnected()){
                    return;
                }
                hideKeyboard(recyclerView);
                loadData();
                break;
            default:
                break;
        }
    }
    /**
     * Builds two fixed Take rows and swaps them into the adapter with setNewData, replacing any
     * earlier rows. The first row has two project entries built from the severe-illness product's
     * code and name; the second has an empty project list.
     */
    private void loadData(){
        GeneProduct severe= ProductProvider.createSevereIllnessGeneProduct();
        GeneProduct pr=ProductProvider.createCardiovascularGeneProduct();
        List<Take> takes = new ArrayList<>();

        Take t1=new Take();
        t1.setId(0);
        t1.setGeneCount(2);
        t1.setName("***基因有限公司");
        List<Take.ProjectListBean> projectListBeen=new ArrayList<>();
        Take.ProjectListBean p1=new Take.ProjectListBean();
        p1.setProjectCode(severe.getCode());
        p1.setGeneCount(1);
        p1.setId(1);
        p1.setName(severe.getName());
        Take.ProjectListBean p2=new Take.ProjectListBean();
        p2.setProjectCode(severe.getCode());
        p2.setGeneCount(1);
        p2.setId(1);
        p2.setName(severe.getName());
        projectListBeen.add(p1);
        projectListBeen.add(p2);
        t1.setProjectList(projectListBeen);

        Take t2=new Take();
        t2.setName("***基因有限责任公司");
        t2.setProjectList(new ArrayList<Take.ProjectListBean>());
        takes.add(t1);
        takes.add(t2);
        adapter.setNewData(takes);


    }

    /**
     * Replaces companies with a new two-entry list and then builds the picker from it. The select
     * callback reads the companies field by index, so its order must match what the picker shows.
     */
    private void loadCompanies(){
        companies = new ArrayList<>();
        Company c1=new Company();
        c1.setCompanyId(1);
        c1.setCompanyName("***基因有限公司");
        companies.add(c1);
        Company c2=new Company();
        c2.setCompanyId(1);
        c2.setCompanyName("***基因有限责任公司");
        companies.add(c2);

        initCompanyPicker();
    }


    private void initCompanyPicker(){
        companyPicker = PickerHelper.showCompanyPicker(this, "基因公司",
                companies, R.color.maincolor_hmessenger,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // An options1 of -1 means all companies: companyId goes back to -1 and the
                        // label shows 全部. Otherwise the index selects from companies, so 1 picks
                        // the second entry.
                        if (options1 == -1) {
                            companyId = -1;
                            companyView.setText("全部");
                            return;
                        }
                        companyId = companies.get(options1).getCompanyId();
                        companyView.setText(companies.get(options1).getCompanyName());
                    }
                });
    }

    private void initTimePickers() {
        startTimePicker = PickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String formatDate = formatDate(date);
                startTimeView.setText(formatDate);
                // Picking a new start clears the end choice: endDate becomes 0 and the end field
                // shows the placeholder, so an old end date cannot stay paired with a later start.
                startDate=Integer.valueOf(formatDate.replaceAll("-",""));
                endDate=0;
                //切换被选中的时候要把之前选过的状态置空
                endTimeView.setText("点击选择");
            }
        }).build();

        endTimePicker = PickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String formatDate = formatDate(date);
                endDate=Integer.valueOf(formatDate.replaceAll("-",""));

                // Compares the eight-digit values directly. An end earlier than the start gives a
                // negative difference, so it is rejected with a toast, endDate is reset to 0 and
                // the field is left unchanged; an end equal to the start is accepted.
                if(endDate-startDate<0){
                    showToast("选择的结束时间需大于开始时间，请重新选择");
                    endDate=0;
                }else{
                    endTimeView.setText(formatDate);
                }
            }
        })
        .build();
    }

    /**
     * Returns yesterday in the device's default time zone, formatted as yyyy-MM-dd. Calendar.add
     * with -1 day rolls the month and year back as needed, so the first day of a month yields the
     * last day of the previous one.
     */
    private String getDefaultDate() {
        //默认隔一天
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(calendar.DATE,-1);
        Date yesterday = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(yesterday);
    }

    /**
     * Uses the same yyyy-MM-dd pattern as getDefaultDate, so both results turn into yyyyMMdd
     * integers the same way.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


    @Override
    public void onRefresh() {
      // Pull-to-refresh only stops the spinner at once; it does not call loadData.
      refreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
