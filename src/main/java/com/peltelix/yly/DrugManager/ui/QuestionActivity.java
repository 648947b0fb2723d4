/*
 * Lists questionnaires in a themed screen and responds to taps on a row or on its child views.
 * start puts a title and a color resource id into the intent. initView themes the header, spinner
 * and search label and sets up the list. initData connects the click listeners and then loads a
 * single locally built question. A row tap opens QuestionDetailActivity in questionnaire mode, the
 * copy view opens a share sheet, and the person view opens QuestionPersonActivity for that
 * question's id.
 */
package com.peltelix.yly.DrugManager.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.DrugManager.adapter.QuestionAdapter;
import com.peltelix.yly.DrugManager.bean.Question;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.botDialog.ShareBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity {

    public String tag = "QuestionActivity";

    private EditText searchEdit;
    private TextView searchButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private QuestionAdapter adapter;
    /**
     * Color resource id from the intent. It is resolved with getColor here and also passed on to
     * the adapter and to every screen opened from this one.
     */
    int color;
    private int pageSize = 20;
    private int pageIndex = 1;
    private String keyword = "";

    public static void start(Context context, String title, int color) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView() {
        // Reads as 0 when the extra is missing; the getColor calls below need a real color
        // resource id.
        color = getIntent().getIntExtra("color", 0);
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(color)
                .build();
        searchEdit = (EditText) findViewById(R.id.et_keyword_question);
        searchButton = (TextView) findViewById(R.id.tv_search_question);
        recyclerView = (RecyclerView) findViewById(R.id.rv_question);
        adapter = new QuestionAdapter(this, null, color);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_question);
        refreshLayout.setColorSchemeColors(getResources().getColor(color));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only hides the spinner; the list stays as it is.
                refreshLayout.setRefreshing(false);
            }
        });
        searchButton.setTextColor(getResources().getColor(color));
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Question question = (Question) adapter.getData().get(position);
                // Type 1 makes QuestionDetailActivity show the questionnaire header with a share
                // action. The copy text comes from buildCopyText, given the question's answer URL
                // and id.
                QuestionDetailActivity.start(QuestionActivity.this, 1, question.getTitle(), question.getUrl(), buildCopyText(question.getAnswerUrl(), question.getId()), color);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final Question question = (Question) adapter.getData().get(position);
                buildCopyText(question.getAnswerUrl(), question.getId());
                // Child views are told apart by id. With this adapter library, a child view must
                // be registered as clickable in the adapter for this listener to fire.
                switch (view.getId()) {
                    case R.id.tv_copy_item_question:
                        ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
                        shareBottomDialog.setShareClickListener(new ShareBottomDialog.onShareClickListener() {
                            @Override
                            public void onQQshareClick() {

                            }

                            @Override
                            public void onQZoneShareClick() {

                            }

                            @Override
                            public void onWxShareClick() {

                            }

                            @Override
                            public void onWxTimeLineShareClick() {

                            }
                        });
                        shareBottomDialog.show(getSupportFragmentManager());
                        break;
                    case R.id.tv_person_item_question:
                        // There is no break here, so control falls into default, which only
                        // breaks; the behaviour is the same as with a break.
                        QuestionPersonActivity.start(QuestionActivity.this, question.getId(), color);
                    default:
                        break;
                }
            }
        });
        // setNewData replaces the adapter's empty starting data with this list.
        adapter.setNewData(createMockData());
    }

    private List<Question> createMockData() {
        // Returns one question with id "1", a title, and empty page and answer URLs, so the detail
        // screen receives an empty url.
        List<Question> questionList = new ArrayList<>();
        Question q = new Question();
        q.setAnswerUrl("");
        q.setCreationTime("2018-04-28");
        q.setId("1");
        q.setTitle("问卷调查");
        q.setUrl("");
        questionList.add(q);
        return questionList;
    }

    private String buildCopyText(String answerUrl, String id) {
        return "";
    }
}
