/*
 * Shows the people who answered one survey as a vertical list, and opens a detail page for the row
 * that is tapped. start packs the survey id and a color resource id into the Intent. initView
 * reads both back and builds the title bar and the list. initData then attaches the click handler
 * and fills the list. initData uses the adapter that initView creates, so initView has to run
 * first.
 */
package com.peltelix.yly.DrugManager.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.DrugManager.adapter.QuestionPersonAdapter;
import com.peltelix.yly.DrugManager.bean.QuestionPerson;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class QuestionPersonActivity extends BaseActivity {

    public String TAG = "QuestionPersonActivity";

    private EditText keywordEdit;
    private TextView searchText;
    private RecyclerView recyclerView;
    private QuestionPersonAdapter adapter;

    private String questionId;
    int color;

    /**
     * 启动本界面
     * id 调查实例ID
     * color: 标题颜色和其他UI 颜色
     *
     * @param context
     */
    public static void start(Context context, String id, int color) {
        // The extra keys "id" and "color" must match the keys initView reads back.
        Intent intent = new Intent(context, QuestionPersonActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("color", color);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionperson;
    }

    @Override
    protected void initView() {
        // color is used as a color resource id, since it goes through getResources().getColor, not
        // as an ARGB value; it defaults to 0 when the extra is absent.
        color = getIntent().getIntExtra("color", 0);
        questionId = getIntent().getStringExtra("id");

        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText("调查结果")
                .setTitleColor(color)
                .build();

        keywordEdit = (EditText) findViewById(R.id.et_keyword_questionperson);
        searchText = (TextView) findViewById(R.id.tv_search_questionperson);
        recyclerView = (RecyclerView) findViewById(R.id.rv_questionperson);
        // The adapter starts with no data; its rows are supplied later by setNewData in initData.
        adapter = new QuestionPersonAdapter(null);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // 设置UI 颜色
        searchText.setTextColor(getResources().getColor(color));
    }

    @Override
    protected void initData() {

        // 列表子项目点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read back from the adapter's data by position, so the cast
                // holds only while every item is a QuestionPerson. Its url is the only row field
                // handed to the detail screen, along with the fixed value 2 and the shared color.
                QuestionPerson person = (QuestionPerson) adapter.getData().get(position);
                QuestionDetailActivity.start(QuestionPersonActivity.this, 2,
                        "", person.getUrl(), "", color);
            }
        });

        // This replaces any rows already shown. questionId does not select or filter them.
        adapter.setNewData(loadMockData());

    }

    // 模拟数据
    private List<QuestionPerson> loadMockData() {
        // Builds a one-element list of fixed sample values; its url is empty, so tapping this row
        // passes an empty url to the detail screen.
        List<QuestionPerson> data = new ArrayList<>();
        QuestionPerson person = new QuestionPerson();
        person.setAttendCompanyName("示例科技集团");
        person.setAttendName("测试人员");
        person.setAttendPhone("13000000000");
        person.setFraction("80");
        person.setShareStaffName("员工1");
        person.setUrl("");
        data.add(person);
        return data;
    }
}
