/*
 * Shows one prescription template: its code, title, disease text, split flag, and products grouped
 * by enterprise. The template is assembled in buildTemplet from ProductProvider samples chosen by
 * bigType (drug products for 0, InsProduct items for 1). It replaces any "bean" extra once
 * initData runs. The title's QR action passes the template's condition code to
 * TempletQRCodeActivity. The copy and update buttons open TempletEditActivity with different mode
 * strings and request codes. Delete asks for confirmation, then finishes with RESULT_OK. A
 * successful edit result also closes this screen with RESULT_OK, so the caller can refresh.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.adapter.TempletDetailAdapter;
import com.peltelix.yly.SAngel.bean.MyTempletProduct;
import com.peltelix.yly.SAngel.bean.TempletDetail;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.util.DialogUtils;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class TempletDetailActivity extends BaseActivity implements View.OnClickListener {
    private static String tag = "TempletDetailActivity";

    /**
     * Request codes that tell the two TempletEditActivity launches apart in onActivityResult,
     * where only editRequestCode is acted on.
     */
    public static int editRequestCode = 0;
    public static int copyRequestCode = 1;

    /**
     * Defaults to 0 when no "bigtype" extra is given. It selects which sample template
     * buildTemplet returns and is passed on to the QR and edit screens.
     */
    private int bigType;

    private String templetId;
    private TempletDetail templet;

    private TextView conditionView, titleView, diseaseView, splitView;
    private RecyclerView recyclerView;

    private Button deleteButton, updateButton, copyButton;

    private TempletDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_templetdetail;
    }

    @Override
    protected void initView() {
        templetId = getIntent().getStringExtra("id");
        bigType = getIntent().getIntExtra("bigtype", 0);
        // May be null here; initData overwrites it with buildTemplet's result.
        templet = getIntent().getParcelableExtra("bean");

        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setTitleText("模板详情").setRightText("二维码").setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to a toast when templet is null instead of starting the QR screen.
                if (templet != null)
                    TempletQRCodeActivity.start(TempletDetailActivity.this, bigType, templet.getConditionCode());
                else
                    showToast("数据异常，请稍后再试");
            }
        }).build();

        conditionView = (TextView) findViewById(R.id.tv_no_templetdetail);
        titleView = (TextView) findViewById(R.id.tv_title_templetdetail);
        diseaseView = (TextView) findViewById(R.id.tv_disease_templetdetail);
        splitView = (TextView) findViewById(R.id.tv_issplit_templetdetail);
        deleteButton = (Button) findViewById(R.id.btn_delete_templetdetail);
        updateButton = (Button) findViewById(R.id.btn_update_templetdetail);
        copyButton = (Button) findViewById(R.id.btn_copy_templetdetail);
        recyclerView = (RecyclerView) findViewById(R.id.rv_templetdetail);

        // Starts with no data; bindViews supplies the grouped list.
        adapter = new TempletDetailAdapter(this, null);

        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        deleteButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);

        // bigType must be 0 or 1 here. For any other value, buildTemplet never calls setStatus,
        // and the status check below depends on it.
        templet = buildTemplet();

        // Status "0" hides the update button. Both sample templates set "0", so update is never
        // visible for them.
        if (templet.getStatus().equals("0")) {
            updateButton.setVisibility(View.GONE);
        } else {
            updateButton.setVisibility(View.VISIBLE);
        }

        bindViews();
    }

    private void bindViews() {
        conditionView.setText(templet.getConditionCode());
        titleView.setText(templet.getTitle());
        // A diseaseId of 0 shows the free textContent instead of diseaseName. For example, the
        // bigType 0 template shows "儿童感冒及神经衰弱" rather than "感冒".
        if (templet.getDiseaseId() == 0)
            diseaseView.setText(templet.getTextContent());
        else
            diseaseView.setText(templet.getDiseaseName());
        // 0 is shown as "是" and any other value as "否". So bigType 0 shows "是" and bigType 1 shows
        // "否".
        splitView.setText(templet.getIsSpit() == 0 ? "是" : "否");
        adapter.setNewData(groupByCompany(templet.getDetail()));
    }

    @Override
    public void onClick(View v) {
        // While offline, all three buttons do nothing and show no message.
        if (isNetworkConnected()) {
            switch (v.getId()) {
                case R.id.btn_copy_templetdetail:
                    if (templet != null)
                        TempletEditActivity.start(this, bigType, "copy", templet, copyRequestCode);
                    break;
                case R.id.btn_delete_templetdetail:
                    DialogUtils.buildDialog(this, "提示", "是否确认删除此模板？", "确定", "取消", false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Re-checks templet after confirmation before deleting.
                            if (templet != null)
                                deleteTemplet();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case R.id.btn_update_templetdetail:
                    if (templet != null) {
                        TempletEditActivity.start(this, bigType, "edit", templet, editRequestCode);
                    }
                    break;
            }
        }
    }

    /**
     * Makes no network or storage call. It reports success, returns RESULT_OK, and closes.
     */
    private void deleteTemplet() {
        showToast("删除成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds the groups with a linear search over the existing groups for each product, matching
     * on the enterprise id. A new group is inserted at the front. A later product of an existing
     * group goes to the front of that group's list. Both groups and products therefore come out in
     * reverse input order. Example: A(e1), B(e1), C(e2) gives [e2:{C}, e1:{B, A}]. An empty input
     * gives an empty list; products must be non-null.
     */
    public static List<MyTempletProduct> groupByCompany(List<TempletDetail.DetailBean> products) {
        List<MyTempletProduct> groupList = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            TempletDetail.DetailBean product = products.get(i);
            boolean isExisted = false;
            for (int j = 0; j < groupList.size(); j++) {
                // Calls equals on the stored group id, so every group's companyID must be
                // non-null.
                if (groupList.get(j).getCompanyID().equals(product.getEnterpriseId())) {
                    groupList.get(j).getProductList().add(0, product);
                    isExisted = true;
                    break;
                }
            }
            if (!isExisted) {
                MyTempletProduct group = new MyTempletProduct();
                group.setCompanyID(product.getEnterpriseId());
                group.setCompanyName(product.getEnterpriseName());
                group.setProductList(new ArrayList<TempletDetail.DetailBean>());
                group.getProductList().add(product);
                // Inserting at index 0 is what reverses the group order relative to first
                // appearance.
                groupList.add(0, group);
            }
        }
        return groupList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an edit result closes this screen. A copy result, or any non-OK result, leaves it
        // open.
        if (requestCode == editRequestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Returns fixed sample data. bigType 0 gives two drug items and bigType 1 gives two InsProduct
     * items, each pair under enterprise id "1". Any other bigType gets a TempletDetail with none
     * of its fields set.
     */
    public TempletDetail buildTemplet() {
        TempletDetail detailBean = new TempletDetail();
        if (bigType == 0) {
            DrugProduct product1 = ProductProvider.createYianNingWanProduct();
            DrugProduct product2 = ProductProvider.createXiaoErGanMaoSanProduct();

            detailBean.setStatus("0");
            detailBean.setTitle("儿童感冒及神经衰弱模板");
            detailBean.setId(1);
            detailBean.setDiseaseName("感冒");
            detailBean.setDiseaseId(0);
            // This code is shown in the header and passed to the QR screen.
            detailBean.setConditionCode("12345601");
            detailBean.setIsSpit(0);
            detailBean.setTemplateType(0);
            detailBean.setTextContent("儿童感冒及神经衰弱");

            List<TempletDetail.DetailBean> detailBeans = new ArrayList<>();
            TempletDetail.DetailBean detail2 = new TempletDetail.DetailBean();
            detail2.setUnit(product2.getUnit());
            detail2.setSaleCount("5");
            detail2.setPrescriptionType(0);
            detail2.setMedicineId(1);
            detail2.setIsGroup("0");
            detail2.setId(1);
            detail2.setEnterpriseName("***医药有限公司");
            detail2.setEnterpriseId("1");
            detail2.setConditionCode(product2.getCode());
            detail2.setGroupCount("1");
            detail2.setApprovalNumber(product2.getLicense());
            detail2.setName(product2.getName());
            detail2.setInstrumentId(1);

            TempletDetail.DetailBean detail1 = new TempletDetail.DetailBean();
            detail1.setUnit(product1.getUnit());
            detail1.setSaleCount("4");
            detail1.setPrescriptionType(0);
            detail1.setMedicineId(1);
            detail1.setIsGroup("0");
            detail1.setId(1);
            detail1.setEnterpriseName("***医药有限公司");
            detail1.setEnterpriseId("1");
            detail1.setConditionCode(product1.getCode());
            detail1.setGroupCount("1");
            detail1.setApprovalNumber(product1.getLicense());
            detail1.setName(product1.getName());
            detail1.setInstrumentId(1);

            // Added as detail2 then detail1. Both share enterprise "1", so groupByCompany makes
            // one group and reverses it to detail1, detail2 for display.
            detailBeans.add(detail2);
            detailBeans.add(detail1);

            detailBean.setDetail(detailBeans);
        } else if (bigType == 1) {
            InsProduct ip1 = ProductProvider.createYiJieJiSprayInsProduct();
            InsProduct ip2 = ProductProvider.createElasticBandageInsProduct();

            detailBean.setStatus("0");
            detailBean.setTitle("手部护理及抑菌模板");
            detailBean.setId(1);
            detailBean.setDiseaseName("骨折");
            detailBean.setDiseaseId(0);
            detailBean.setConditionCode("12345602");
            // isSpit 1 makes the split view show "否".
            detailBean.setIsSpit(1);
            detailBean.setTemplateType(0);
            detailBean.setTextContent("疾病护理");

            List<TempletDetail.DetailBean> detailBeans = new ArrayList<>();
            TempletDetail.DetailBean detail1 = new TempletDetail.DetailBean();
            detail1.setUnit(ip1.getUnit());
            detail1.setSaleCount("4");
            detail1.setPrescriptionType(0);
            detail1.setMedicineId(1);
            detail1.setIsGroup("0");
            detail1.setId(1);
            detail1.setEnterpriseName("***耗材有限公司");
            detail1.setEnterpriseId("1");
            detail1.setConditionCode(ip1.getCode());
            detail1.setGroupCount("1");
            detail1.setApprovalNumber(ip1.getLicense());
            detail1.setName(ip1.getName());
            detail1.setInstrumentId(1);

            TempletDetail.DetailBean detail2 = new TempletDetail.DetailBean();
            detail2.setUnit(ip2.getUnit());
            detail2.setSaleCount("5");
            detail2.setPrescriptionType(0);
            detail2.setMedicineId(1);
            detail2.setIsGroup("0");
            detail2.setId(1);
            detail2.setEnterpriseName("***耗材有限公司");
            detail2.setEnterpriseId("1");
            detail2.setConditionCode(ip2.getCode());
            detail2.setGroupCount("1");
            detail2.setApprovalNumber(ip2.getLicense());
            detail2.setName(ip2.getName());
            detail2.setInstrumentId(1);

            // Added as detail1 then detail2, so the single enterprise group displays detail2
            // first.
            detailBeans.add(detail1);
            detailBeans.add(detail2);

            detailBean.setDetail(detailBeans);
        }
        return detailBean;
    }
}
