/*
 * Shows a disease list under a two-tab drop-down filter menu. initView fills the list adapter with
 * fixed entries. initData builds the tab option data and hands it to FilterMenuAdapter with this
 * activity as the listener. onFilterDone labels the chosen tab from the shared FilterUrl instance
 * and closes the menu, and onDestroy clears that instance.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.peltelix.yly.Baoliandeng.adapter.DiseaseSearchAdapter;
import com.peltelix.yly.Baoliandeng.adapter.FilterMenuAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.DropDownMenu.DropDownMenu;
import com.peltelix.yly.common.cusview.DropDownMenu.entity.FilterType;
import com.peltelix.yly.common.cusview.DropDownMenu.entity.FilterUrl;
import com.peltelix.yly.common.cusview.DropDownMenu.interfaces.OnFilterDoneListener;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 疾病查询
 */

public class DiseaseSearchActivity extends BaseActivity implements OnFilterDoneListener{

    DropDownMenu dropDownMenu;
    RecyclerView recyclerView;
    DiseaseSearchAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, DiseaseSearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diseasesearch;
    }

    @Override
    protected void initView() {
        new TitleBuilder(DiseaseSearchActivity.this)
                .setTitleText("疾病查询")
                .setBaoliandeng()
                .build();
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);

        recyclerView = (RecyclerView) findViewById(R.id.mFilterContentView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts with null data; the list is supplied below through setNewData.
        adapter = new DiseaseSearchAdapter(null);
        recyclerView.setAdapter(adapter);

        // Sixteen identical entries fill the list.
        List<String> list = new ArrayList<>();
        list.add("流行性感冒");
        list.add("流行性感冒");
        list.add("流行性感冒");
        list.add("流行性感冒");
        list.add("流行性感冒");
        list.add("流行性感冒");
        list.add("流行性感冒");
        list.add("流行性感冒");
        list.add("流行性感冒");
        list.add("流行性感冒");
        list.add("流行性感冒");
        list.add("流行性感冒");
        list.add("流行性感冒");
        list.add("流行性感冒");
        list.add("流行性感冒");
        list.add("流行性感冒");

        adapter.setNewData(list);
    }

    @Override
    protected void initData() {
        // Each FilterType pairs a desc heading with its child options. There are three groups
        // here: 全部 with one child, "1" with ten children from 10 to 19, and "2" with three
        // children from 20 to 22.
        String[] titles = new String[]{"科室", "发病部位"};
        List<FilterType> typeList = new ArrayList<>();

        FilterType filterType1 = new FilterType();
        List<String> child1 = new ArrayList<>();
        child1.add("全部");
        filterType1.desc = "全部";
        filterType1.child = child1;
        typeList.add(filterType1);

        FilterType filterType2 = new FilterType();
        List<String> child2 = new ArrayList<>();
        child2.add("10");
        child2.add("11");
        child2.add("12");
        child2.add("13");
        child2.add("14");
        child2.add("15");
        child2.add("16");
        child2.add("17");
        child2.add("18");
        child2.add("19");
        filterType2.desc = "1";
        filterType2.child = child2;
        typeList.add(filterType2);

        FilterType filterType3 = new FilterType();
        List<String> child3 = new ArrayList<>();
        child3.add("20");
        child3.add("21");
        child3.add("22");
        filterType3.desc = "2";
        filterType3.child = child3;
        typeList.add(filterType3);

        // A flat list of six options, passed to FilterMenuAdapter after typeList.
        List<String> sortList = new ArrayList<>();
        sortList.add("1");
        sortList.add("2");
        sortList.add("3");
        sortList.add("4");
        sortList.add("5");
        sortList.add("6");

        // The activity is passed twice, as the Context and as the OnFilterDoneListener, so menu
        // choices come back to onFilterDone.
        FilterMenuAdapter adapter = new FilterMenuAdapter(this, titles, typeList, sortList,this);
        dropDownMenu.setMenuAdapter(adapter);
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The callback's own position and title arguments are not used; the indicator text comes
        // from what was stored in FilterUrl before this call.
        dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        dropDownMenu.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the state held by FilterUrl.instance() so the last choice does not carry over
        // after this screen closes.
        FilterUrl.instance().clear();
    }
}
