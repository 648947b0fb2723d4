/*
 * Lists gene test items, and the "type" extra decides what the user does with them: browse (0),
 * add one to a template (1) or pick one to send back (2). start launches the screen for browsing
 * or adding, and startForResult launches it for picking. initView reads type and hands it to the
 * adapter, initData wires search, row taps and row buttons, and onCreate loads the list. loadData
 * builds the items and passes them to updateList, which filters by type and either replaces or
 * extends the adapter's data. Type stays fixed for the screen's lifetime and decides both which
 * items show and what the add button does.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.peltelix.yly.SAngel.bean.GeneStoreDetail;
import com.peltelix.yly.common.adapter.GeneStoreAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class GeneStoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Used when the intent carries no "type" extra, so a launch without it opens in browse mode.
     */
    private final int defaultType = 0;// 默认非选择
    private int type;// 选择类型， 0: 查看基因产品，1： 添加到模版， 2：点击选中
    private EditText keywordEdit;
    private TextView searchButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private GeneStoreAdapter adapter;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, GeneStoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Casts the context to Activity, so it must be called from an activity. Pair it with type 2,
     * so the picked item comes back to that activity's onActivityResult under requestCode.
     */
    public static void startForResult(Context context, int type, int requestCode) {
        Intent intent = new Intent(context, GeneStoreActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_genestore;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", defaultType);
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText("基因目录")
                .build();
        keywordEdit = (EditText) findViewById(R.id.et_keyword_genestore);
        searchButton = (TextView) findViewById(R.id.tv_search_genestore);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_genestore);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_sangel));
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_genestore);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Created empty; updateList supplies the rows later.
        adapter = new GeneStoreAdapter(this, type,null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keywordEdit.clearFocus();
                // "搜索" and "全部" both end in a full reload, and "全部" also empties the field first.
                // Any other label does nothing.
                if (searchButton.getText().toString().equals("搜索")) {
                    String keyword = keywordEdit.getText().toString().trim();
                    loadData();
                } else if (searchButton.getText().toString().equals("全部")) {
                    keywordEdit.setText("");
                    loadData();
                }
            }
        });

        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString().trim();
                    loadData();
                }
                // Returning false leaves the IME action unconsumed.
                return false;
            }
        });

        keywordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchButton.setText("搜索");
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                GeneStoreDetail detail = (GeneStoreDetail)quickAdapter.getData().get(position);
                // Only browse mode opens the detail screen on a row tap. In modes 1 and 2 a row
                // tap does nothing, and the row buttons drive the action.
                if (type == 0)
                    GeneStoreDetailActivity.start(GeneStoreActivity.this, detail);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                GeneStoreDetail bean = (GeneStoreDetail)quickAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_add_item_genestore:
                        int state = bean.getStatus(); // 0可以添加
                        bean.getId();
                        // The add button follows type: 0 opens the detail screen, and 1 asks for
                        // confirmation before adding to the template. 2 returns the item as the
                        // "bean" extra with RESULT_OK and closes. Any other type does nothing.
                        if (type == 0) {
                            GeneStoreDetailActivity.start(GeneStoreActivity.this, bean);
                        } else if (type == 1) {
                            showAddConfirm(bean);
                        } else if (type == 2) {
                            Intent intent = new Intent();
                            intent.putExtra("bean", bean);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                    // The detail button opens the detail screen in every mode.
                    case R.id.btn_detail_item_genestore:
                        GeneStoreDetailActivity.start(GeneStoreActivity.this, bean);
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData uses adapter and type, both set in initView, so it comes after super.onCreate.
        loadData();
    }


    /**
     * Each call builds the same two items from the product provider and replaces the list with
     * them through updateList with op 1.
     */
    private void loadData() {
        hideKeyboard(recyclerView);
        //模拟数据
        GeneProduct severeIllness = ProductProvider.createSevereIllnessGeneProduct();
        GeneProduct cardiovascular = ProductProvider.createCardiovascularGeneProduct();


        List<GeneStoreDetail> model = new ArrayList<>();
        GeneStoreDetail detail = new GeneStoreDetail("1", severeIllness.getName(), severeIllness.getDec(), severeIllness.getSample(), severeIllness.getCode(), severeIllness.getCompany(), severeIllness.getRemark(), 0);
        GeneStoreDetail detail1 = new GeneStoreDetail("1", cardiovascular.getName(), cardiovascular.getDec(), cardiovascular.getSample(), cardiovascular.getCode(), cardiovascular.getCompany(), cardiovascular.getRemark(), 0);
        model.add(detail);
        model.add(detail1);

        updateList(model, 1);
    }

    /**
     * Copies the items to show into a new list: all of them in browse mode, otherwise only those
     * whose status is 0. For example, with statuses 0, 1, 0 and type 1, two items reach the
     * adapter, while type 0 passes all three. An op of 1 replaces the adapter data, 2 appends to
     * it, and any other op leaves the adapter untouched. An empty input yields an empty list,
     * which with op 1 clears the screen.
     */
    private void updateList(List<GeneStoreDetail> list, int op) {
        List<GeneStoreDetail> resList = new ArrayList<>();
        if (type == 0) {
            resList.addAll(list);
        }else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStatus() == 0) {
                    resList.add(list.get(i));
                }
            }
        }

        if (op == 1) {
            adapter.setNewData(resList);
        } else if (op == 2) {
            adapter.addData(resList);
        }
    }

    /**
     * Shows a two-button dialog naming the item. The confirm button shows a success toast and
     * closes the screen, and the cancel button gets a null listener.
     */
    private void showAddConfirm(final GeneStoreDetail detail) {
        DialogUtils.buildDialog(this,
                "提示",
                "是否将基因项目\"" + detail.getName() +  "\"添加到您的模板中？",
                "确定",
                "取消",
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showToast("添加成功");
                        // Closing here returns to the caller without setting a result.
                        finish();
                    }
                }, null
        ).create().show();
    }


    @Override
    public void onRefresh() {
        // Stops the spinner immediately without reloading the list.
        refreshLayout.setRefreshing(false);
    }
}
