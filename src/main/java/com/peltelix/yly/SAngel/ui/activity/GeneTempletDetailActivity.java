/*
 * Shows one gene test template as a labelled list and lets the user delete it or open it for
 * editing. initView reads the template id and case code from the launching Intent, sets up the
 * title bar and a vertical list, and adds the case code row. initData wires the two tabs and both
 * buttons, then appends the product rows built by loadProductInfo. Both delete and a successful
 * edit end this screen with RESULT_OK, so the caller can refresh. initData uses the views and
 * adapter assigned in initView, so it must run after it.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.GeneStoreDetail;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板详情
 */
public class GeneTempletDetailActivity extends BaseActivity{

    /**
     * Read from the "id" extra and handed unchanged to the edit screen; it is not used to look
     * anything up here.
     */
    private String templetId;
    private String caseCode;

    TopTextBotViewLayout detailTab;

    TopTextBotViewLayout imageTextTab;

    RecyclerView infoList;

    /**
     * Backing list shared with the adapter by reference, so every add must be followed by
     * notifyDataSetChanged for the rows to appear.
     */
    private List<NameInfoItem> items;
    private NameInfoAdapter adapter;
    private Button deleteButton;
    private Button updateButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_genetempletdetail;
    }

    @Override
    protected void initView() {

        templetId = getIntent().getStringExtra("id");
        caseCode = getIntent().getStringExtra("number");

        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder
                .setLeftImage(R.drawable.ic_back)
                .setTitleText("模板详情")
                .build();

        detailTab = (TopTextBotViewLayout) findViewById(R.id.c_detail_genetempletdetail);
        imageTextTab = (TopTextBotViewLayout) findViewById(R.id.c_imgandtxt_genetempletdetail);
        infoList = (RecyclerView) findViewById(R.id.rv_genetempletdetail);

        items = new ArrayList<>();
        adapter = new NameInfoAdapter(this, items);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        infoList.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        infoList.addItemDecoration(itemDecoration);
        infoList.setAdapter(adapter);

        deleteButton = (Button) findViewById(R.id.btn_delete_genetempletdetail);
        updateButton = (Button) findViewById(R.id.btn_update_genetempletdetail);

        // Added before loadProductInfo runs, so the case code is always the first of the six rows.
        items.add(new NameInfoItem("病案编码", caseCode));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        detailTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail tab shows the list and the image-and-text tab hides it with GONE, so
                // the two tabs only switch the list's visibility.
                detailTab.setSelected(R.color.maincolor_sangel);
                imageTextTab.setSelectedFalse();
                infoList.setVisibility(View.VISIBLE);
            }
        });
        imageTextTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailTab.setSelectedFalse();
                imageTextTab.setSelected(R.color.maincolor_sangel);
                infoList.setVisibility(View.GONE);
            }
        });
        // Sets detail before any button listener exists, so the update click below never passes a
        // null detail.
        loadProductInfo();
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network connection the click does nothing; no message is shown from
                // here.
                if (isNetworkConnected()){
                    showDeleteDialog();
                }
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the value onActivityResult checks to know the edit screen
                // returned.
                GeneTempletEditActivity.launch(GeneTempletDetailActivity.this, templetId, detail, 1);
            }
        });
        // Runs the detail tab's listener so the screen opens with that tab selected and the list
        // visible.
        detailTab.performClick();
    }

    private String tag = "GeneTempletDetail";

    public static int mode = 0;

    /**
     * Built in loadProductInfo and passed as a Parcelable extra to the edit screen.
     */
    private GeneStoreDetail detail;

    /**
     * Takes the cardiovascular product from ProductProvider, wraps its fields in a GeneStoreDetail
     * with id "1", and appends five rows after the case code row, so the list holds six rows in
     * this order.
     */
    private void loadProductInfo(){
        GeneProduct product = ProductProvider.createCardiovascularGeneProduct();
        detail = new GeneStoreDetail("1", product.getName(), product.getDec(), product.getSample(), product.getCode(), product.getCompany(), product.getRemark(),1);
        items.add(new NameInfoItem("项目名称", detail.getName()));
        items.add(new NameInfoItem("取样方式", detail.getSampleType()));
        items.add(new NameInfoItem("项目编号", detail.getProjectCode()));
        items.add(new NameInfoItem("基因公司", detail.getCompanyName()));
        items.add(new NameInfoItem("备注", detail.getRemark()));
        adapter.notifyDataSetChanged();
    }

    /**
     * The listener passed to DialogUtils only shows a toast, sets RESULT_OK and finishes; no
     * delete request is made in this code.
     */
    private void showDeleteDialog(){
        DialogUtils.buildDialog(this,
                "提示",
                "是否确认删除模板？",
                "确定",
                "取消",
                false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showToast("删除成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                },
                null).create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the edit screen saves (RESULT_OK for request 1), this screen passes RESULT_OK back
        // and closes too, so the caller sees the change instead of this screen's old rows.
        if (requestCode == 1 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
