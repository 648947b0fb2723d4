/*
 * Shows one gene-test item passed in by start, lets the user pick a sampling institution and a
 * patient through header rows, and totals the price of the ticked items. initView reads the bean,
 * builds the list and its headers, and initData then wires the item, checkbox and next-button
 * listeners. Selection state lives in each TreGene's selected flag and is mirrored in
 * selectedGenes, which updateSummary and isAllSelected read. Results from the two picker screens
 * come back through onActivityResult and fill the header texts. The next button checks those texts
 * before it opens the order screen and closes every activity in the shared static list.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.Baoliandeng.adapter.TreGeneAdapter;
import com.peltelix.yly.Baoliandeng.bean.MyPatient;
import com.peltelix.yly.Baoliandeng.bean.TreGene;
import com.peltelix.yly.GMaster.bean.ProjectManageDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.GeneProjectDetailActivity;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.util.PriceCalculator;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class TreGeneProductActivity extends BaseActivity {

    private String tag = "TreGeneProductActivity";
    private RecyclerView recyclerView;
    private TreGeneAdapter adapter;
    private TextView totalPriceText, countText;
    private Button nextButton;
    private LayoutInflater inflater;
    private View hospitalHeader, patientHeader, allHeader;
    private TextView stationText, patientText;
    private CheckBox selectAllBox;

    TreGene gene;

    /**
     * The gene travels as a Parcelable extra under "bean", which initView reads back with
     * getParcelableExtra.
     */
    public static void start(Context context, TreGene gene) {
        Intent intent = new Intent(context, TreGeneProductActivity.class);
        intent.putExtra("bean", gene);
        context.startActivity(intent);
    }


    /**
     * Each instance adds itself in onCreate and removes itself in onDestroy, so the list holds the
     * screens the next button must close when the order is placed.
     */
    public static List<Activity> activities = new ArrayList<>();
    /**
     * Static and set by buildGeneList, so it describes the list most recently built by any
     * instance; isAllSelected compares the selection size against it.
     */
    public static int totalGeneCount = 0;
    /**
     * Kept in step with each gene's selected flag: a gene is added only when its flag turns on and
     * removed when it turns off, so it holds no duplicates.
     */
    private List<TreGene> selectedGenes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tregeneproduct;
    }

    @Override
    protected void initView() {
        // Must run before buildGeneList and the price text below, both of which use this field.
        gene = getIntent().getParcelableExtra("bean");
        TitleBuilder builder = new TitleBuilder(this);
        builder.setTitleText("项目选择").setBaoliandeng().build();
        recyclerView = (RecyclerView) findViewById(R.id.rv_tregeneproduct);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts with no data; headers are attached in initHeaders and the single gene
        // is set afterwards.
        adapter = new TreGeneAdapter(this, null, TreGeneAdapter.MODE_PRICE);
        recyclerView.setAdapter(adapter);
        totalPriceText = (TextView) findViewById(R.id.tv_totalprice_tregeneproduct);
        countText = (TextView) findViewById(R.id.tv_count_tregeneproduct);
        nextButton = (Button) findViewById(R.id.btn_next_tregeneproduct);
        initHeaders();

        adapter.setNewData(buildGeneList());
        // Shows the one gene's price before anything is ticked; the first call to updateSummary
        // replaces this text with the selection total.
        totalPriceText.setText("￥：" + gene.getPrice());

    }

    /**
     * The headers are inflated without a parent, and the adapter sizes them when they are
     * attached. Only the hospital and patient headers are added, in that order, so data rows start
     * after two header rows.
     */
    private void initHeaders() {
        inflater = LayoutInflater.from(this);
        hospitalHeader = inflater.inflate(R.layout.header_hospital_tregeneproduct, null);
        patientHeader = inflater.inflate(R.layout.header_patient_tregeneproduct, null);
        allHeader = inflater.inflate(R.layout.header_all_tregeneproduct, null);
        stationText = (TextView) hospitalHeader.findViewById(R.id.tv_station_tregeneproduct);
        patientText = (TextView) patientHeader.findViewById(R.id.tv_patient_tregeneproduct);
        selectAllBox = (CheckBox) allHeader.findViewById(R.id.cb_all_tregeneproduct);

        hospitalHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 0 passed here matches the request-code 0 branch of onActivityResult, which
                // writes the chosen institution into stationText.
                StationSelectActivity.start(TreGeneProductActivity.this, "取样机构", 0, R.color.maincolor_baoliandeng);
            }
        });
        patientHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is handled in onActivityResult, which shows the chosen patient's
                // name, phone and ID number.
                MyPatientActivity.startForResult(TreGeneProductActivity.this, 1);
            }
        });
        allHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is flipped by hand because the whole header row takes the click; the
                // loop below then follows the box's new state.
                selectAllBox.setChecked(!selectAllBox.isChecked());
                List<TreGene> genes = adapter.getData();
                for (int i = 0; i < genes.size(); i++) {
                    TreGene gene = genes.get(i);
                    if (selectAllBox.isChecked()) {
                        // Skips genes that are already selected, so selectedGenes gets no second
                        // copy of a gene the user ticked before.
                        if (!gene.isSelected()) {
                            gene.setSelected(true);
                            selectedGenes.add(gene);
                        }
                    } else {
                        gene.setSelected(false);
                        selectedGenes.remove(gene);
                    }
                }
                updateSummary();
                adapter.notifyDataSetChanged();

            }
        });

        adapter.addHeaderView(hospitalHeader);
        adapter.addHeaderView(patientHeader);

    }

    private boolean isAllSelected() {
        // With the single gene built by buildGeneList, this is true once that gene is ticked (1 ==
        // 1) and false once it is cleared (0 == 1).
        return selectedGenes.size() == totalGeneCount;
    }

    /**
     * Recomputes from scratch on each call, so it stays correct after any mix of single toggles
     * and select-all changes.
     */
    private void updateSummary() {
        double totalPrice = 0;
        int count = 0;
        for (int i = 0; i < selectedGenes.size(); i++) {
            // Each selected gene counts as quantity 1, and its price is a double. Example: prices
            // 12.5 and 30 give a count of 2 and a total of 42.5.
            totalPrice = PriceCalculator.add(totalPrice, PriceCalculator.multiply(1, selectedGenes.get(i).getPrice()));
            count++;
        }
        countText.setText("共选择了：" + count + "件商品");
        totalPriceText.setText("总价格：" + totalPrice);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback position indexes the data list, so no header offset is needed when
                // reading the item here.
                TreGene gene = (TreGene) adapter.getData().get(position);
                // Copies only the display fields the detail screen reads from a
                // ProjectManageDetail; the price and the selection flag are not passed on.
                ProjectManageDetail detail = new ProjectManageDetail();
                detail.setProjectCode(gene.getCode());
                detail.setRemark(gene.getRemark());
                detail.setDetail(gene.getDetail());
                detail.setSampleType(gene.getSampling());
                detail.setCompanyName(gene.getCompany());
                detail.setName(gene.getName());
                GeneProjectDetailActivity.start(TreGeneProductActivity.this, detail, R.color.maincolor_baoliandeng);

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TreGene gene = (TreGene) adapter.getData().get(position);
                switch (view.getId()) {
                    //如果选中就加入缓存中
                    case R.id.cb_isselect_item_tregeneproduct:
                        gene.setSelected(!gene.isSelected());
                        if (gene.isSelected()) {
                            selectedGenes.add(gene);
                        } else {
                            selectedGenes.remove(gene);
                        }
                        // Adapter positions count the header rows first, so with the two headers
                        // data index 0 is refreshed at adapter position 2.
                        adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
                        updateSummary();
                        // Keeps the select-all box in step when the last item is ticked or any
                        // item is cleared by hand.
                        selectAllBox.setChecked(isAllSelected());
                        break;

                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测是否已经选择了取样机构
                if (TextUtils.isEmpty(stationText.getText().toString()) || stationText.getText().toString().contains("选择")) {
                    showToast("请选择取样机构");
                    return;
                }
                showToast("加入订单成功");
                // The order screen is started before the loop so it remains open once this screen
                // and the others in the list are finished.
                MyOrderActivity.start(TreGeneProductActivity.this,3);
                // finish
                for (int i = 0; i < activities.size() ; i++) {
                    Activity activity = activities.get(i);
                    // Entries that are already finishing are skipped, so each screen gets finish
                    // called at most once from here.
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }

            }
        });
    }


    private List<TreGene> buildGeneList() {
        List<TreGene> genes = new ArrayList<>();
        genes.add(gene);
        // Always 1 here, since the list holds only the gene passed in through the intent.
        totalGeneCount = genes.size();
        return genes;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The picker returns the institution as a plain string under "bean"; it is shown
                // as is and later checked by the next button.
                String bean = data.getStringExtra("bean");
                stationText.setText(bean);
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                MyPatient patient = data.getParcelableExtra("bean");
                // Puts the patient's name, phone and ID number on three lines in the patient
                // header.
                patientText.setText(patient.getName() + "\n" + patient.getPhone() + "\n" + patient.getIdcard());
            }
        }
    }
}
