/*
 * Shows stations for a chosen province and city in a refreshable list, with an area row that opens
 * a province/city picker. onCreate builds the picker from AreaUtils data, sets a default label and
 * IDs, and loads the list. Picking an area updates the stored IDs and the label and loads the list
 * again. Each call to loadStations replaces the adapter's data with two fixed StationManage
 * entries. provinceId and cityId hold the current selection, written both at startup and by the
 * picker callback.
 */
package com.peltelix.yly.GMaster.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.peltelix.yly.GMaster.adapter.StationManageAdapter;
import com.peltelix.yly.GMaster.bean.StationManage;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.Area;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.util.AreaUtils;
import com.peltelix.yly.common.util.PickerHelper;

import java.util.ArrayList;
import java.util.List;

public class StationManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RelativeLayout areaLayout;
    private TextView areaText;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private StationManageAdapter adapter;

    private String tag = "StationManageActivity";

    private int pageSize = 20;
    private int page = 1;

    private OptionsPickerView areaPicker;
    private List<Area> areas;

    //province city id.
    private String provinceId;
    /**
     * Area getId() results are assigned straight into these fields, so they hold strings, the type
     * loadStations takes.
     */
    private String cityId;

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, StationManageActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stationmanage;
    }

    @Override
    protected void initView() {

        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                              .setTitleText(getIntent().getStringExtra("title"))
                              .setGMaster()
                              .build();

        areaLayout = (RelativeLayout) findViewById(R.id.rl_area_stationmanage);
        areaText = (TextView) findViewById(R.id.tv_area_stationmanage);
        recyclerView = (RecyclerView) findViewById(R.id.rv_stationmanage);

        adapter = new StationManageAdapter(this, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_stationmanage);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_gmaster));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {

        // areaPicker is created in onCreate after super.onCreate returns, so it exists before the
        // row can be tapped.
        areaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPicker.show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must follow super.onCreate: areaText is set right below and the picker callback writes
        // to it, so the views have to be bound first.
        initAreaPicker();

        areaText.setText("天津" + "    " + "天津市");
        // Starting IDs paired with the default label above; they are stored and passed to
        // loadStations.
        provinceId = "663";
        cityId = "664";

        loadStations(provinceId, cityId);
    }

    private void initAreaPicker() {

        areas = AreaUtils.getAreas(this);
        areaPicker = PickerHelper.showAreaPicker(this, areas, 2, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                //select area.
                provinceId = areas.get(options1).getId();
                // options1 indexes areas and option2 indexes that province's city list; for
                // example, options1 = 0 and option2 = 1 select the second city of the first
                // province.
                cityId = areas.get(options1).getCity().get(option2).getId();

                // The label joins the province and city names with four spaces, the same format as
                // the default set in onCreate.
                areaText.setText(areas.get(options1).getName() + "    " + areas.get(options1).getCity().get(option2).getName());

                // Appending "" to a String leaves its text unchanged, so the stored IDs go through
                // as they are.
                loadStations(provinceId + "", cityId + "");
            }
        });
    }

    /**
     * 区域变更
     */
    private void loadStations(String provinceId, String cityId) {

        // Built fresh on each call and swapped in whole by setNewData, so each area change
        // replaces the previous entries.
        List<StationManage> stations = new ArrayList<>();

        StationManage station = new StationManage();
        station.setProvinceName("天津");
        station.setCityName("天津");
        station.setAddress("河北区***大厦");
        station.setHeadImageUrl("");
        station.setHospitalName(Constants.hospitalSuffix);
        station.setId(1);

        StationManage station2 = new StationManage();
        station2.setProvinceName("天津");
        station2.setCityName("天津");
        station2.setAddress("河东区***大厦");
        station2.setHeadImageUrl("");
        station2.setHospitalName(Constants.pharmacySuffix);
        station2.setId(1);

        stations.add(station);
        stations.add(station2);

        adapter.setNewData(stations);
    }

    @Override
    public void onRefresh() {

        // Only stops the swipe indicator; the current station list is left untouched.
        refreshLayout.setRefreshing(false);
    }
}
