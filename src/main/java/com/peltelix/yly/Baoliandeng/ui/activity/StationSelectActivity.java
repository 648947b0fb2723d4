/*
 * Lets the user pick a service station from a list that can be narrowed by city or district
 * pickers, and returns the chosen station's name to the caller. The caller launches it with start,
 * and initView reads the title and color extras and wires the list. initData then fills three
 * in-memory station lists, builds the pickers through initPickers and attaches click handlers.
 * Each picker callback swaps which shared list the adapter shows. Tapping a row puts the station
 * name in the result intent and finishes the screen.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.Baoliandeng.adapter.StationSelectAdapter;
import com.peltelix.yly.Baoliandeng.bean.Station;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.util.PickerHelper;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class StationSelectActivity extends BaseActivity {
    /**
     * Convenience overload that passes the app's Baoliandeng main color as the title color.
     */
    public static void start(Context context, String title, int requestCode) {

        start(context, title, requestCode, R.color.maincolor_baoliandeng);
    }

    /**
     * The context is cast to Activity so the screen can be started for a result, so callers must
     * pass an Activity, not an application or service context.
     */
    public static void start(Context context, String title, int requestCode, int color) {
        Intent intent = new Intent(context, StationSelectActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Theme color read from the "color" extra and used only for the title bar; it is 0 if the
     * extra is missing.
     */
    int themeColor;
    private RelativeLayout cityLayout;
    private RelativeLayout areaLayout;
    private TextView cityText;
    private TextView areaText;
    private RecyclerView stationList;
    private StationSelectAdapter stationAdapter;
    private OptionsPickerView cityPicker, areaPicker;
    private List<String> cityNames = new ArrayList<>();
    private List<String> areaNames = new ArrayList<>();
    /**
     * The district lists hold the same Station instances as allStations, so each station appears
     * in exactly one district list and also in allStations.
     */
    private List<Station> hepingStations = new ArrayList<>();
    private List<Station> nankaiStations = new ArrayList<>();
    private List<Station> allStations = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stationselect;
    }


    @Override
    protected void initView() {
        themeColor = getIntent().getIntExtra("color", 0);
        new TitleBuilder(this)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(themeColor)
                .build();
        cityLayout = findViewById(R.id.rl_city_stationselect);
        areaLayout = findViewById(R.id.rl_area_stationselect);
        cityText = findViewById(R.id.tv_city_stationselect);
        areaText = findViewById(R.id.tv_area_stationselect);
        stationList = findViewById(R.id.rv_stationselect);
        // Created with null data; initData supplies the real list through setNewData.
        stationAdapter = new StationSelectAdapter(this, null);
        stationList.setLayoutManager(new LinearLayoutManager(this));
        stationList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        stationList.setAdapter(stationAdapter);
    }

    @Override
    protected void initData() {
        Station station1 = new Station(R.drawable.ic_hospital,
                "***医院", "河北区****大厦");
        Station station2 = new Station(R.drawable.ic_hospital,
                "***药房", "和平区电子商务大厦旁500米");
        Station station3 = new Station(R.drawable.ic_hospital,
                "***门诊部", "和平区新兴街与拉萨道路交口处");
        nankaiStations.add(station1);
        hepingStations.add(station2);
        hepingStations.add(station3);
        allStations.add(station1);
        allStations.add(station2);
        allStations.add(station3);
        // Shows every station until a picker choice narrows the list.
        stationAdapter.setNewData(allStations);
        // Must run before the layout click listeners can fire, because they call show() on pickers
        // that only exist after this call.
        initPickers();

        stationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the adapter's current data, so after filtering it refers to the
                // filtered list rather than allStations.
                Station bean = (Station) adapter.getData().get(position);
                String hospitalName = bean.getName();
                // Only the name is returned, under "bean"; TreDrugConfirmActivity reads it for
                // request code 0.
                intent.putExtra("bean", hospitalName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityPicker.show();
            }
        });
        areaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPicker.show();
            }
        });

    }

    private void initPickers() {
        cityNames.add("全部");
        cityNames.add("天津");

        areaNames.add("全部");
        areaNames.add("和平区");
        areaNames.add("河北区");

        areaNames.add("南开区");
        areaNames.add("河东区");
        areaNames.add("河西区");
        areaNames.add("红桥区");
        areaNames.add("东丽区");
        areaNames.add("西青区");
        areaNames.add("津南区");
        areaNames.add("北辰区");
        areaNames.add("武清区");
        areaNames.add("宝坻区");
        areaNames.add("滨海新区");
        areaNames.add("宁河区");
        areaNames.add("静海区");

        cityPicker = PickerHelper.createPickerBuilder(this, "", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                cityText.setText(cityNames.get(options1));
                // Only the "全部" entry changes the list, and it also resets the district label;
                // picking the other city only updates the city label and keeps whatever list is
                // showing.
                if (cityNames.get(options1).equals("全部")) {
                    areaText.setText("全部");
                    stationAdapter.setNewData(allStations);

                }
            }
        }).build();
        // Single-level picker, so options1 is a direct index into cityNames.
        cityPicker.setPicker(cityNames);

        areaPicker = PickerHelper.createPickerBuilder(this, "", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Matching is by label text. Only 和平区, 南开区 and 全部 swap the list. The other
                // thirteen districts update the label but leave the previous list in place; for
                // example, choosing 河北区 after 和平区 still shows the 和平区 stations.
                areaText.setText(areaNames.get(options1));
                if (areaNames.get(options1).equals("和平区")) {
                    stationAdapter.setNewData(hepingStations);
                } else if (areaNames.get(options1).equals("南开区")) {
                    stationAdapter.setNewData(nankaiStations);
                } else if (areaNames.get(options1).equals("全部")) {
                    stationAdapter.setNewData(allStations);
                }
            }
        }).build();
        areaPicker.setPicker(areaNames);
    }
}
