/*
 * Shows a sales summary for one product category, with start and end date labels both set to the
 * day before today. initView reads the "type" extra, builds the title bar, finds the two date
 * labels and attaches a SaleTotalAdapter with no data. initData then fills the labels and builds
 * two summary rows from ProductProvider products, so it depends on the views that initView found.
 * The type selects drug (codeTwo), InsProduct (codeThree) or gene (codeFour) products, each paired
 * with its own company constant from Constants. Any other value leaves the list empty.
 */
package com.peltelix.yly.Marrival.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.peltelix.yly.Marrival.adapter.SaleTotalAdapter;
import com.peltelix.yly.Marrival.bean.SaleTotal;
import com.peltelix.yly.R;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class SaleTotalActivity extends BaseActivity {

    /**
     * Category code from the "type" extra, 0 when the extra is absent. It drives both the row
     * choice in initData and the adapter.
     */
    private int type;
    private TextView startTimeView;
    private TextView endTimeView;
    private RecyclerView recyclerView;
    private SaleTotalAdapter adapter;

    public static void start(Context context, String title, int type) {
        Intent intent = new Intent(context, SaleTotalActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saletotal;
    }

    @Override
    protected void initView() {

        type = getIntent().getIntExtra("type", 0);

        new TitleBuilder(SaleTotalActivity.this)
                .setTitleText(getIntent().getStringExtra("title"))
                .setMArrival()
                .build();

        // These labels are looked up here and written in initData, so initView has to run first.
        startTimeView = findViewById(R.id.tv_starttime_saletotal);
        endTimeView = findViewById(R.id.tv_endtime_saletotal);

        recyclerView = findViewById(R.id.rv_saletotal);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts empty, is filled by setNewData in initData, and receives the category
        // type unchanged.
        adapter = new SaleTotalAdapter(null, type);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {

        // All six products are built regardless of type. Only the pair for the matching branch
        // becomes rows.
        DrugProduct drugProduct1 = ProductProvider.createYianNingWanProduct();
        DrugProduct drugProduct2 = ProductProvider.createXiaoErGanMaoSanProduct();
        InsProduct insProduct1 = ProductProvider.createYiJieJiSprayInsProduct();
        InsProduct insProduct2 = ProductProvider.createElasticBandageInsProduct();
        GeneProduct geneProduct1 = ProductProvider.createSevereIllnessGeneProduct();
        GeneProduct geneProduct2 = ProductProvider.createCardiovascularGeneProduct();

        // Start and end both show yesterday, so the displayed range is a single day.
        String yesterday = getYesterday();
        startTimeView.setText(yesterday);
        endTimeView.setText(yesterday);

        List<SaleTotal> salesTotal = new ArrayList<>();
        if (type == Constants.codeTwo) {
            // Each row carries the name, the license, the category's company constant and a fixed
            // string. Drug and InsProduct rows use "9".
            SaleTotal saleTotal11 = new SaleTotal(drugProduct1.getName(), drugProduct1.getLicense(),Constants.medicalPharmaceuticalCompany,"9");
            SaleTotal saleTotal12 = new SaleTotal(drugProduct2.getName(), drugProduct2.getLicense(),Constants.medicalPharmaceuticalCompany,"9");
            salesTotal.add(saleTotal11);
            salesTotal.add(saleTotal12);
        } else if (type == Constants.codeThree) {
            SaleTotal saleTotal21 = new SaleTotal(insProduct1.getName(), insProduct1.getLicense(),Constants.consumablesCompany,"9");
            SaleTotal saleTotal22 = new SaleTotal(insProduct2.getName(), insProduct2.getLicense(),Constants.consumablesCompany,"9");
            salesTotal.add(saleTotal21);
            salesTotal.add(saleTotal22);
        } else if (type == Constants.codeFour) {
            // Gene rows pass an empty license and the fixed string "2" instead of "9".
            SaleTotal saleTotal31 = new SaleTotal(geneProduct1.getName(), "",Constants.geneCompany,"2");
            SaleTotal saleTotal32 = new SaleTotal(geneProduct2.getName(), "",Constants.geneCompany,"2");
            salesTotal.add(saleTotal31);
            salesTotal.add(saleTotal32);
        }
        // An unmatched type reaches this line with an empty list, so the screen shows dates but no
        // rows.
        adapter.setNewData(salesTotal);
    }

    /**
     * Returns yesterday's date as a yyyy-MM-dd string in the device's default time zone.
     */
    private String getYesterday(){
        Date date = new Date();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        // Calendar.add carries across month and year boundaries, so on the first day of a month
        // this lands on the last day of the previous month.
        gc.add(Calendar.DATE, -1);
        Date d1 = gc.getTime();
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(d1);
        return str;
    }
}
