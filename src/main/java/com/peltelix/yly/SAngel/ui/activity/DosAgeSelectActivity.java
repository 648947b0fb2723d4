/*
 * Shows a pick list of products for one category, drug (bigType 0) or consumable (bigType 1), and
 * hands the chosen item back to the caller. A caller launches it with start, which passes the
 * category as the "bigtype" extra along with a request code. initView reads that extra and builds
 * the list, initData wires the search controls and row taps, and onCreate fills the list through
 * loadData. Tapping a row ends the screen with RESULT_OK and the tapped Dosage; the detail button
 * opens a product detail screen instead.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.app.Activity;
import android.content.Context;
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
import com.peltelix.yly.SAngel.adapter.DosageSelectAdapter;
import com.peltelix.yly.SAngel.bean.Dosage;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class DosAgeSelectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private String tag = "DosAgeSelectActivity";

    private int pageSize = 20;
    private int pageNum = 1;
    /**
     * Read once in initView from the launching intent, and -1 when the extra is absent; both the
     * adapter and loadData branch on it.
     */
    private int bigType;//药品（0）或耗材（1）

    private EditText keywordEdit;
    private TextView searchButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DosageSelectAdapter adapter;


    /**
     * The context is cast to Activity, so any other Context, such as an application context,
     * throws ClassCastException. The result arrives in that activity's onActivityResult under
     * requestCode.
     */
    public static void start(Context context, int bigType, int requestCode) {
        Intent intent = new Intent(context, DosAgeSelectActivity.class);
        intent.putExtra("bigtype", bigType);
       ((Activity) context).startActivityForResult(intent, requestCode);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dosageselect;
    }

    @Override
    protected void initView() {

        // Must be read before the adapter is built below, since the adapter receives bigType when
        // it is constructed.
        bigType = getIntent().getIntExtra("bigtype", -1);

        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setTitleText("产品选择").build();

        keywordEdit = (EditText) findViewById(R.id.et_keyword_dosageselect);
        searchButton = (TextView) findViewById(R.id.tv_search_dosageselect);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_dosageselect);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_sangel));
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_dosageselect);
        // Built with no data; rows arrive later through setNewData in loadData.
        adapter = new DosageSelectAdapter(this, bigType,null);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping focus here means a later tap into the field fires the focus listener
                // again, which resets the button label to "搜索".
                keywordEdit.clearFocus();
                // The button label picks the action: "搜索" reloads with the trimmed keyword, and
                // "全部" empties the field and reloads with an empty keyword. Any other label does
                // nothing.
                if (searchButton.getText().toString().equals("搜索")) {
                    String keyword = keywordEdit.getText().toString().trim();
                    loadData(keyword);
                } else if (searchButton.getText().toString().equals("全部")) {
                    keywordEdit.setText("");
                    loadData("");
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_detail_item_dosageselect: // 点击查看详情
                        Dosage dosage = (Dosage)quickAdapter.getItem(position);
                        ProductDetailActivity.start(DosAgeSelectActivity.this, bigType, 0, dosage.getProductName(), R.color.maincolor_sangel);
                        break;


                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // putExtra accepts this object only as a Parcelable or Serializable, so Dosage
                // must stay one of those for the caller to receive it.
                intent.putExtra("bean", (Dosage)adapter.getData().get(position));
                setResult(RESULT_OK, intent);
                finish();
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

        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a reload. Returning false leaves the event
                // unconsumed, so the keyboard may still run its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(keywordEdit);
                    String keyword = v.getText().toString().trim();
                    loadData(keyword);
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData dereferences adapter and reads bigType, both assigned in initView, so it has to
        // run after super.onCreate rather than before it.
        loadData("");
    }



    /**
     * Builds exactly two Dosage rows for the current bigType and replaces the whole adapter list
     * with them. With bigType 0 the rows come from two drug products and carry the pharmaceutical
     * company name. With bigType 1 they come from the spray and elastic bandage consumables and
     * carry the consumables company name. For any other bigType, such as the -1 default, both
     * beans stay unfilled but are still added.
     */
    private void loadData(String name) {
        // 写死的数据，未使用关键字
        List<Dosage> dosageList = new ArrayList<>();
        Dosage bean1 = new Dosage();
        Dosage bean2 = new Dosage();
        // The two branches copy the same fields in the same order and differ only in the product
        // source and the enterprise name. Every bean gets productId and enterpriseId "1" and
        // prescription type 1.
        if (bigType == 0) {//模拟数据
            DrugProduct drugProduct1 = ProductProvider.createYianNingWanProduct();
            DrugProduct drugProduct2 = ProductProvider.createXiaoErGanMaoSanProduct();

            bean1.setApprovalNumber(drugProduct1.getLicense());
            bean1.setEnterpriseId("1");
            bean1.setEnterpriseName(Constants.medicalPharmaceuticalCompany);
            bean1.setPrescriptionType(1);
            bean1.setProductCode(drugProduct1.getCode());
            bean1.setProductId("1");
            bean1.setProductName(drugProduct1.getName());
            bean1.setUnit(drugProduct1.getUnit());

            bean2.setApprovalNumber(drugProduct2.getLicense());
            bean2.setEnterpriseId("1");
            bean2.setEnterpriseName(Constants.medicalPharmaceuticalCompany);
            bean2.setPrescriptionType(1);
            bean2.setProductCode(drugProduct2.getCode());
            bean2.setProductId("1");
            bean2.setProductName(drugProduct2.getName());
            bean2.setUnit(drugProduct2.getUnit());
        } else if (bigType == 1) {
            InsProduct insProduct1 = ProductProvider.createYiJieJiSprayInsProduct();
            InsProduct insProduct2 = ProductProvider.createElasticBandageInsProduct();

            bean1.setApprovalNumber(insProduct1.getLicense());
            bean1.setEnterpriseId("1");
            bean1.setEnterpriseName(Constants.consumablesCompany);
            bean1.setPrescriptionType(1);
            bean1.setProductCode(insProduct1.getCode());
            bean1.setProductId("1");
            bean1.setProductName(insProduct1.getName());
            bean1.setUnit(insProduct1.getUnit());

            bean2.setApprovalNumber(insProduct2.getLicense());
            bean2.setEnterpriseId("1");
            bean2.setEnterpriseName(Constants.consumablesCompany);
            bean2.setPrescriptionType(1);
            bean2.setProductCode(insProduct2.getCode());
            bean2.setProductId("1");
            bean2.setProductName(insProduct2.getName());
            bean2.setUnit(insProduct2.getUnit());
        }
        dosageList.add(bean1);
        dosageList.add(bean2);
        // setNewData swaps out the entire list, so each search replaces earlier results rather
        // than appending to them.
        adapter.setNewData(dosageList);
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once without calling loadData, so a pull gesture leaves the list
        // unchanged.
        refreshLayout.setRefreshing(false);
    }


}
