/*
 * Edits a medication template's title, split option, disease and a list of products grouped by
 * company, in the new, edit, copy or QR-import mode named by the "type" extra. start() launches it
 * for a result. initView reads the extras and binds the RecyclerView to productList, and for every
 * mode except "add" it fills the form from the passed TempletDetail. Products are added or edited
 * through DosAgeEditActivity and the disease is picked through DiseaseSelectActivity. Their
 * results come back to onActivityResult, which uses currentGroupIndex and currentItemIndex, set by
 * the click handlers, to know which entry is being replaced. Saving shows a toast and returns
 * RESULT_OK.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.adapter.TempletEditAdapter;
import com.peltelix.yly.SAngel.adapter.TempletEditItemAdapter;
import com.peltelix.yly.SAngel.bean.DiseaseSearch;
import com.peltelix.yly.SAngel.bean.MyTempletProduct;
import com.peltelix.yly.SAngel.bean.TempletDetail;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.util.DialogUtils;
import com.peltelix.yly.common.cusview.LeftTextRightTvEt;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 功能描述：用药模板编辑(包括新建/编辑/复制/二维码导入)
 *
 */
public class TempletEditActivity extends BaseActivity implements View.OnClickListener {

    private LeftTextRightTvEt titleEdit;
    private RadioGroup typeGroup;
    private RadioButton systemRadio, handRadio;
    private LinearLayout typeLayout, selectLayout, inputLayout;
    private LeftTextRightTvEt diseaseSelectEdit, diseaseInputEdit;
    private RadioGroup splitGroup;
    private RadioButton canSplitRadio, noSplitRadio;
    private Button addDosageButton;
    private View typeDivider;
    RecyclerView dosageList;
    TempletEditAdapter adapter;
    /**
     * Company groups, each holding its own products. The adapter holds this same list, so changes
     * made here appear on screen once notifyDataSetChanged is called.
     */
    List<MyTempletProduct> productList;
    /**
     * diseaseId "0" marks a hand-typed disease text; any other value is the id of a disease picked
     * from the system list.
     */
    private String type, diseaseId, diseaseName;
    /**
     * The group, and the position within that group, of the product now being edited. An item
     * index of -1 means no entry is being replaced, so the duplicate check in isProductExists
     * compares against every product.
     */
    private int bigType, currentGroupIndex = 0, currentItemIndex = -1;
    private TempletDetail detail;

    /**
     * The context is cast to Activity, so it must be one. The result comes back to that activity's
     * onActivityResult under reqCode.
     */
    public static void start(Context context, int bigType, String typeString, TempletDetail bean, int reqCode){
        Intent intent = new Intent(context, TempletEditActivity.class);
        intent.putExtra("bigtype", bigType);
        intent.putExtra("type", typeString);
        intent.putExtra("bean", bean);
        ((Activity)context).startActivityForResult(intent, reqCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_templetadd;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        // -1 is the default for a missing extra and is checked below.
        bigType = getIntent().getIntExtra("bigtype", -1);
        TitleBuilder builder = new TitleBuilder(this);
        builder.setLeftImage(R.drawable.ic_back).setTitleText("模板编辑")
                .setRightText("保存").setRightListener(this)
                .build();
        typeDivider = findViewById(R.id.v);
        titleEdit =  findViewById(R.id.ltrte_title_templetadd);
        typeLayout = findViewById(R.id.ll_type_templetadd);
        typeGroup = findViewById(R.id.rg_type_templetadd);
        systemRadio = findViewById(R.id.rb_system_templetadd);
        handRadio =  findViewById(R.id.rb_hand_templetadd);
        selectLayout =  findViewById(R.id.ll_select_templetadd);
        inputLayout =  findViewById(R.id.ll_input_templetadd);
        diseaseSelectEdit =  findViewById(R.id.ltrte_diseaseselect_templetadd);
        diseaseInputEdit =  findViewById(R.id.ltrte_diseaseinput_templetadd);
        splitGroup =  findViewById(R.id.rg_split_templetadd);
        canSplitRadio =  findViewById(R.id.rb_cansplit_templetadd);
        noSplitRadio =  findViewById(R.id.rb_nosplit_templetadd);
        addDosageButton =  findViewById(R.id.btn_adddosage_templetadd);
        dosageList =  findViewById(R.id.rv_dosage);
        productList = new ArrayList<>();
        adapter = new TempletEditAdapter(this, productList);
        dosageList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);//让RecyclerView自己测量View
        dosageList.setHasFixedSize(true);//如果你确定RecyclerView的大小不会变，可以避免RecyclerView尝试 来重新计算大小
        dosageList.setNestedScrollingEnabled(false);
        dosageList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        dosageList.setLayoutManager(manager);

        // With no bigType, only a toast is shown and the form stays empty.
        if (bigType == -1){
            showToast("当前数据有误，请稍后再试");
        }else {
            if (bigType == 0){
                addDosageButton.setText("产品选择");
            }else if (bigType == 1){
                addDosageButton.setText("产品选择");
                handRadio.setChecked(true);
                inputLayout.setVisibility(View.VISIBLE);
                selectLayout.setVisibility(View.GONE);
                diseaseId = "0";
                diseaseInputEdit.setRightText("治疗护理");
                diseaseInputEdit.setEditTextEnabled(false);
                typeLayout.setVisibility(View.GONE);
                typeDivider.setVisibility(View.GONE);
            }
            // type must be non-null here. In these three modes the "bean" extra must be present,
            // because detail is dereferenced right away.
            if (type.equals("edit") || type.equals("qradd") || type.equals("copy")) {
                detail = getIntent().getParcelableExtra("bean");
                // groupByCompany in TempletDetailActivity turns the flat detail list into the
                // company groups that productList holds.
                productList.addAll(TempletDetailActivity.groupByCompany(detail.getDetail()));
                adapter.notifyDataSetChanged();
                titleEdit.setRightText(detail.getTitle());
                // isSpit 0 selects "can split"; any other value selects "no split".
                if (detail.getIsSpit() == 0) {
                    canSplitRadio.setChecked(true);
                }else {
                    noSplitRadio.setChecked(true);
                }
                // A disease id of 0 means the disease was typed by hand, so its text comes from
                // getTextContent. Otherwise the system disease's id and name are restored.
                if (detail.getDiseaseId() == 0) {
                    handRadio.setChecked(true);
                    inputLayout.setVisibility(View.VISIBLE);
                    selectLayout.setVisibility(View.GONE);
                    diseaseId = "0";
                    diseaseInputEdit.setRightText(detail.getTextContent());
                }else {
                    systemRadio.setChecked(true);
                    inputLayout.setVisibility(View.GONE);
                    selectLayout.setVisibility(View.VISIBLE);
                    // Stored as a string; for example, id 15 becomes "15".
                    diseaseId = detail.getDiseaseId() + "";
                    diseaseName = detail.getDiseaseName();
                    diseaseSelectEdit.setRightText(diseaseName);
                }
            }
        }
    }

    @Override
    protected void initData() {
        diseaseSelectEdit.setOnClickListener(this);
        addDosageButton.setOnClickListener(this);
        // These listeners are attached after initView has already called setChecked, so initView
        // sets the layout visibility itself. From here on, the radios switch between the select
        // layout and the input layout.
        handRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectLayout.setVisibility(View.GONE);
                    inputLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        systemRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectLayout.setVisibility(View.VISIBLE);
                    inputLayout.setVisibility(View.GONE);
                }
            }
        });
        adapter.setOnTempletEditItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Each child adapter holds one company group, and its getParentPosition() is taken as that
                // group's index in productList.
                currentGroupIndex = ((TempletEditItemAdapter)adapter).getParentPosition();
                switch (view.getId()){
                    case R.id.tv_edit_templetedititem:
                        // Remembered so the edited product returned under 0x00 replaces this
                        // position in the group given by currentGroupIndex.
                        currentItemIndex = position;
                        DosAgeEditActivity.start(TempletEditActivity.this, bigType, "edit",
                                (TempletDetail.DetailBean) ((TempletEditItemAdapter)adapter).getData().get(position), 0x00);
                        break;
                    case R.id.tv_delete_templetedititem:
                        DialogUtils.buildDialog(TempletEditActivity.this,
                                "提示","是否确认删除此项？","确定","取消",
                                true,new DialogInterface.OnClickListener(){
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Removes the product from the group's own child adapter.
                                        // If that leaves the group empty, the outer adapter drops
                                        // the group at currentGroupIndex.
                                        adapter.remove(position);
                                        // 公司下已无产品时，移除该公司分组
                                        if (adapter.getData().size() == 0) {
                                            TempletEditActivity.this.adapter.remove(currentGroupIndex);
                                        }
                                    }
                                },null).create().show();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One Intent is shared; only the disease branch uses it.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.ltrte_diseaseselect_templetadd:
                intent.setClass(this, DiseaseSelectActivity.class);
                startActivityForResult(intent, 0x02);
                break;
            case R.id.btn_adddosage_templetadd: // 添加产品
                // -1 means nothing is being replaced, so a new product is checked against every
                // existing one.
                currentItemIndex = -1;
                DosAgeEditActivity.start(this, bigType, "add", null, 0x01);
                break;
            case R.id.rl_right_title: // 保存模板
                saveAndFinish();
                break;
        }
    }

    private void saveAndFinish(){
        // The message is chosen by substring: "add" and "qradd" give 添加成功, "copy" gives 复制成功, and
        // "edit" gives 编辑成功.
        showToast(type.contains("add")?"添加成功":(type.contains("copy")?"复制成功":"编辑成功"));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x00){ //编辑
            if (resultCode == RESULT_OK){
                // The edited product is checked for a duplicate approval number, excluding the
                // slot being edited. It is then removed from its old slot and inserted again
                // according to its possibly changed company.
                TempletDetail.DetailBean bean = data.getParcelableExtra("bean");
                if (!isProductExists(bean)){
                    productList.get(currentGroupIndex).getProductList().remove(currentItemIndex);
                    int index = -1;
                    for (int i = 0; i < productList.size(); i++) {
                        if (bean.getEnterpriseId().equals(productList.get(i).getCompanyID())){
                            index = i;
                            break;
                        }
                    }
                    if (index == -1){
                        MyTempletProduct product = new MyTempletProduct();
                        product.setCompanyName(bean.getEnterpriseName());
                        product.setCompanyID(bean.getEnterpriseId());
                        product.setProductList(new ArrayList<TempletDetail.DetailBean>());
                        product.getProductList().add(bean);
                        // An unknown company becomes a new group at the top of the list.
                        productList.add(0, product);
                    }else {
                        productList.get(index).getProductList().add(0, bean);
                    }
                    // Removes groups left empty after the product moved to another company.
                    for (int i = 0; i < productList.size(); i++) {
                        if (productList.get(i).getProductList().size() == 0){
                            productList.remove(i);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }else if (requestCode == 0x01){ //产品选择
            if (resultCode == RESULT_OK){
                // Both indices are reset to -1 so no existing entry is exempt from the duplicate
                // check.
                currentGroupIndex = -1;
                currentItemIndex = -1;
                TempletDetail.DetailBean bean = data.getParcelableExtra("bean");
                if (!isProductExists(bean)){
                    // Looks up the group whose company ID matches the product's enterprise ID. The
                    // first match wins.
                    int index = -1;
                    for (int i = 0; i < productList.size(); i++) {
                        if (bean.getEnterpriseId().equals(productList.get(i).getCompanyID())){
                            index = i;
                            break;
                        }
                    }
                    if (index == -1){
                        MyTempletProduct product = new MyTempletProduct();
                        product.setCompanyName(bean.getEnterpriseName());
                        product.setCompanyID(bean.getEnterpriseId());
                        product.setProductList(new ArrayList<TempletDetail.DetailBean>());
                        product.getProductList().add(bean);
                        productList.add(0, product);
                    }else {
                        productList.get(index).getProductList().add(0, bean);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }else if (requestCode == 0x02){ // 疾病选择
            if (resultCode == RESULT_OK){
                DiseaseSearch bean = data.getParcelableExtra("bean");
                // The picked disease replaces the stored id and name. The input layout's text is
                // left unchanged.
                diseaseId = bean.getId();
                diseaseName = bean.getName();
                diseaseSelectEdit.setRightText(diseaseName);
            }
        }
    }

    /**
     * Compares the approval number against every product in every group, skipping the slot at
     * (currentGroupIndex, currentItemIndex) so an edited product does not match itself. On the
     * first match it shows a toast and returns true. For example, re-saving group 0, item 2
     * unchanged skips that slot and returns false.
     */
    private boolean isProductExists(TempletDetail.DetailBean bean){
        boolean result = false;
        for (int i = 0; i < productList.size(); i++) {
            MyTempletProduct product = productList.get(i);
            for (int j = 0; j < product.getProductList().size(); j++) {
                if (i == currentGroupIndex && j == currentItemIndex){
                    result = false;
                }else if (product.getProductList().get(j).getApprovalNumber().equals(bean.getApprovalNumber())){
                    result = true;
                    break;
                }
            }
            if (result){
                showToast("当前模板的列表中已有该产品，不允许重复添加");
                break;
            }
        }
        return result;
    }

}
