/*
 * Lists outlet types or merchants for the app type given by the launching Intent, and opens
 * SaleStockActivity for the tapped entry. initView reads apptype, color and title and sets up the
 * list. initData builds two entries for each known apptype and attaches a click handler that
 * forwards apptype, color and the entry's name.
 */
package com.peltelix.yly.DrugManager.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.DrugManager.adapter.SaleStockSelectAdapter;
import com.peltelix.yly.DrugManager.bean.SaleStock;
import com.peltelix.yly.DrugManager.bean.SaleStockSelect;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class SaleStockSelectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static String TAG = "SaleStockSelectActivity";

    /**
     * Both default to 0 when the extra is missing. An apptype matching none of the codes leaves
     * the list empty.
     */
    int color,apptype;


    private List<SaleStock> stocks = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SaleStockSelectAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salestockselect;
    }

    @Override
    protected void initView() {
        apptype=getIntent().getIntExtra("apptype",0);
        color = getIntent().getIntExtra("color", 0);
        new TitleBuilder(this)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(color)
                .build();

        refreshLayout=(SwipeRefreshLayout)findViewById(R.id.srl_salestockselect);
        refreshLayout.setColorSchemeColors(getResources().getColor(color));
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_salestockselect);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts with no data until setNewData in initData fills it.
        adapter = new SaleStockSelectAdapter(this, null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry's name becomes the next screen's title. apptype is forwarded so that
                // SaleStockActivity picks the matching sample records.
                SaleStockSelect bean = (SaleStockSelect) adapter.getData().get(position);
                SaleStockActivity.start(SaleStockSelectActivity.this, apptype, bean.getName(), color);
            }
        });
        List<SaleStockSelect>  list=new ArrayList<>();
        // The codeTwo and codeThree branches build the same two entries from the hospital and
        // pharmacy suffix constants, and every entry in every branch uses the same icon.
        if(apptype==Constants.codeTwo){
            SaleStockSelect one=new SaleStockSelect(Constants.hospitalSuffix, R.drawable.ic_hospital);
            SaleStockSelect two=new SaleStockSelect(Constants.pharmacySuffix, R.drawable.ic_hospital);
            list.add(one);
            list.add(two);
        }else if(apptype==Constants.codeThree){
            SaleStockSelect one=new SaleStockSelect(Constants.hospitalSuffix, R.drawable.ic_hospital);
            SaleStockSelect two=new SaleStockSelect(Constants.pharmacySuffix, R.drawable.ic_hospital);
            list.add(one);
            list.add(two);
        }else if(apptype==Constants.codeEight){
            SaleStockSelect one=new SaleStockSelect("测试商户1", R.drawable.ic_hospital);
            SaleStockSelect two=new SaleStockSelect("测试商户2", R.drawable.ic_hospital);
            list.add(one);
            list.add(two);
        }
        adapter.setNewData(list);
    }

    @Override
    public void onRefresh() {
        // Clears the spinner at once, and the list is not rebuilt.
        refreshLayout.setRefreshing(false);
    }
}
