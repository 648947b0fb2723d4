/*
 * Lets the user pick a disease from a list and sends the choice back to the caller. Rows are
 * DiseaseSearch items shown by a DiseaseAdapter in a vertical RecyclerView with dividers. Tapping
 * a row returns that item under "bean" with RESULT_OK and closes the screen. Tapping a child view
 * inside a row opens DiseaseDetailActivity for that item and leaves this screen open. The search
 * button and the keyboard's search action both call search, which hides the keyboard. initData
 * seeds the list with a single fixed entry.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.adapter.DiseaseAdapter;
import com.peltelix.yly.SAngel.bean.DiseaseSearch;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 疾病
 */
public class DiseaseSelectActivity extends BaseActivity {

    private String TAG = "DiseaseSelectActivity";
    private EditText keywordEdit;
    private TextView searchButton;
    private RecyclerView recyclerView;
    private DiseaseAdapter adapter;
    private List<DiseaseSearch> diseases;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diseaseselect;
    }

    @Override
    protected void initView() {
        TitleBuilder builder = new TitleBuilder(this);
        builder.setLeftImage(R.drawable.ic_back)
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyboard is hidden before finishing so it does not stay up over the
                        // previous screen.
                        hideKeyboard(recyclerView);
                        finish();
                    }
                })
                .setTitleText("病症选择")
                .build();

        keywordEdit = (EditText) findViewById(R.id.et_keyword_diseaseselect);
        searchButton = (TextView) findViewById(R.id.tv_search_diseaseselect);
        recyclerView = (RecyclerView) findViewById(R.id.rv_diseaseselect);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts with this empty list. setNewData later replaces the adapter's data
        // with another list.
        diseases = new ArrayList<>();
        adapter = new DiseaseAdapter(diseases);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = keywordEdit.getText().toString().trim();
                search();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The item is read from the adapter's current data at the tapped position, so the
                // returned bean is the one on screen, even after setNewData. The key "bean" is the
                // one the caller reads.
                DiseaseSearch diseaseSearch = (DiseaseSearch) adapter.getData().get(position);
                intent.putExtra("bean", diseaseSearch);
                setResult(RESULT_OK, intent);
                DiseaseSelectActivity.this.finish();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen is opened with startActivity, so this picker stays underneath,
                // and the user comes back to it to make a choice.
                DiseaseDetailActivity.start(DiseaseSelectActivity.this, (DiseaseSearch) adapter.getData().get(position));
            }
        });

        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers search. Returning false leaves the
                // event unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString().trim();
                    search();
                }
                return false;
            }
        });

        // Focus is placed on the keyword field so that typing can start at once.
        keywordEdit.requestFocus();

        String name = "感冒";
        List<DiseaseSearch> list = new ArrayList<>();
        // The arguments are the id "1", the name and a short code, and together they form the
        // single row shown before any search.
        DiseaseSearch d1 = new DiseaseSearch("1", name, "gm");
        list.add(d1);
        adapter.setNewData(list);
    }

    private void search() {
        hideKeyboard(recyclerView);
    }
}
