/*
 * Lists overdue orders below a keyword box and a search button, themed by the colour from the
 * launching intent. initView builds the title bar and the list, and initData wires the search
 * button, focus and keyboard-search handlers. onCreate fills the list right after the base setup.
 * Every search path ends in loadData, which supplies one fixed OverTime record whatever the
 * keyword and replaces the adapter's rows with it.
 */
package com.peltelix.yly.InsManager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.peltelix.yly.InsManager.adapter.OverTimeAdapter;
import com.peltelix.yly.InsManager.bean.OverTime;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class OverTimeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public String pageTag = "OverTimeActivity";
    private EditText searchEdit;
    private TextView searchButton;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private OverTimeAdapter adapter;
    private int themeColor;

    private int pageSize = 20;
    private int pageIndex = 1;

    /**
     * color must be a colour resource id, because initView resolves it with
     * getResources().getColor; a missing extra falls back to 0, which that call cannot resolve.
     */
    public static void start(Context context, String title, int color) {
        Intent intent = new Intent(context, OverTimeActivity.class);
        intent.putExtra("color", color);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overtime;
    }

    @Override
    protected void initView() {
        themeColor = getIntent().getIntExtra("color", 0);
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(themeColor)
                .build();
        searchEdit = (EditText) findViewById(R.id.et_keyword_overtime);
        searchButton = (TextView) findViewById(R.id.tv_search_overtime);
        recyclerView = (RecyclerView) findViewById(R.id.rv_overtime);
        adapter = new OverTimeAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_overtime);
        // The resource id is resolved to a colour value before use, here and for the search button
        // text below.
        refreshLayout.setColorSchemeColors(getResources().getColor(themeColor));
        // The activity itself handles pull-to-refresh, in onRefresh.
        refreshLayout.setOnRefreshListener(this);
        searchButton.setTextColor(getResources().getColor(themeColor));
    }

    @Override
    protected void initData() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus ends editing, so the next tap into the box fires the focus
                // listener again and sets the label back to 搜索.
                searchEdit.clearFocus();
                // The button's label picks the action: 搜索 runs a search, and 全部 empties the box
                // and reloads. Any other label does nothing.
                if (searchButton.getText().toString().equals("搜索")) {
                    String keyword = searchEdit.getText().toString().trim();
                    loadData();
                } else if (searchButton.getText().toString().equals("全部")) {
                    searchEdit.setText("");
                    loadData();
                }
            }
        });
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus always switches the button to 搜索, so a click after typing runs a
                // search.
                if (hasFocus) {
                    searchButton.setText("搜索");
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; other editor actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString().trim();
                    loadData();
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData uses the adapter built in initView, so this call must follow super.onCreate.
        loadData();
    }

    private void loadData() {
        // Each call passes a new list to setNewData, which replaces the rows, so repeated searches
        // never stack up duplicates. The single row shows order 123 with 5 overdue days.
        List<OverTime> list = new ArrayList<>();
        OverTime overTime = new OverTime();
        overTime.setOrderNo("123");
        overTime.setPaymentTime("2018-04-11");
        overTime.setTimeOutDay(5);
        list.add(overTime);
        adapter.setNewData(list);
    }

    @Override
    public void onRefresh() {
        // Refresh only hides the spinner and leaves the list as it is.
        refreshLayout.setRefreshing(false);
    }
}
