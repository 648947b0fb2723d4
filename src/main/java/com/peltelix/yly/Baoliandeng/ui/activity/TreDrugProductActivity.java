/*
 * Runs a drug-picking screen: one producer group holding two preset products is shown in a
 * RecyclerView below a notice and a select-all header, and the user ticks products, changes their
 * quantities and moves on with the selection. Three click paths, the select-all header, each
 * producer's header and each product's checkbox, keep the beans' selected flags, each producer's
 * selectAll flag and the shared selectedList in step, then refresh the select-all box and call
 * updateTotal. selectedList alone feeds the totals and the confirm screen, and isAllSelected
 * compares its size with the static totalCount that buildProductList sets. While alive, the
 * activity sits in TreDrugConfirmActivity.activities, and it shows the patient returned by
 * MyPatientActivity.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.Baoliandeng.adapter.TreDrugProductAdapter;
import com.peltelix.yly.Baoliandeng.adapter.TreDrugProductItemAdapter;
import com.peltelix.yly.Baoliandeng.bean.MyPatient;
import com.peltelix.yly.Baoliandeng.bean.TreDrugProduct;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.ui.activity.ProductDetailActivity;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.util.PriceCalculator;
import com.peltelix.yly.common.cusview.DropDownMenu.util.UIUtil;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class TreDrugProductActivity extends BaseActivity {
    private TextView tvCount, tvTotalPrice;
    private RecyclerView recyclerView;
    private TreDrugProductAdapter adapter;
    private Button btnNext;
    private String logTag = "DrugTreProAct";

    private LayoutInflater inflater;

    private View allHeader, patientHeader, cityHeader;
    private RelativeLayout rlCity, rlPatient;
    private LinearLayout llAll;


    private TextView tvPatient, tvCity;
    private CheckBox cbAll;

    /**
     * Holds the same bean objects the adapter shows, in the order they were ticked, so every
     * change to a bean's selected flag is paired with an add or remove here; updateTotal and the
     * next button read only this list.
     */
    private List<TreDrugProduct.ProductlistBean> selectedList = new ArrayList<>();

    // Number of products offered on the page, compared with the selection to drive the "select all" box
    public static int totalCount = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, TreDrugProductActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays in the shared confirm-screen list until onDestroy removes it, so the two calls
        // must stay paired.
        TreDrugConfirmActivity.activities.add(this);
    }

    @Override
    protected void onDestroy() {
        TreDrugConfirmActivity.activities.remove(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tredrugproduct;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this).setTitleText("病症药品").setBaoliandeng().build();
        tvCount = (TextView) findViewById(R.id.tv_count_tredrugproduct);
        tvTotalPrice = (TextView) findViewById(R.id.tv_totalprice_tredrugproduct);
        recyclerView = (RecyclerView) findViewById(R.id.rv_tredrugproduct);
        // Starts with no data; rows arrive through setNewData at the end of initView, after the
        // header views have been added.
        adapter = new TreDrugProductAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turning off change animations makes notifyItemChanged and notifyDataSetChanged rebind
        // rows in place instead of cross-fading them on every tick or count change.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        initHeaders();
        // initData attaches its listener to this button and to adapter, so initView must have run
        // before initData.
        btnNext = (Button) findViewById(R.id.btn_next_tredrugproduct);
        adapter.setNewData(buildProductList());
    }

    private void initHeaders() {
        inflater = LayoutInflater.from(this);
        // Only the notice and allHeader are added to the adapter below; the patient and city
        // header views are inflated here and their text and layout fields are looked up.
        patientHeader = inflater.inflate(R.layout.header_patient_tredrugproduct, null);
        cityHeader = inflater.inflate(R.layout.header_city_tredrugproduct, null);
        allHeader = inflater.inflate(R.layout.header_all_tredrugproduct, null);
        rlPatient = (RelativeLayout) patientHeader.findViewById(R.id.rl_patient);
        rlCity = (RelativeLayout) cityHeader.findViewById(R.id.rl_city);
        tvPatient = (TextView) patientHeader.findViewById(R.id.tv_patient_tredrugproduct);
        tvCity = (TextView) cityHeader.findViewById(R.id.tv_city_tredrugproduct);
        llAll = (LinearLayout) allHeader.findViewById(R.id.ll_all);
        cbAll = (CheckBox) allHeader.findViewById(R.id.cb_all_tredrugproduct);

        rlPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 is the one onActivityResult checks for when it reads the chosen
                // patient.
                MyPatientActivity.startForResult(TreDrugProductActivity.this, 0);
            }
        });

        rlCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole header row is clickable, so the checkbox is flipped by hand and the
                // branch then follows its new state.
                cbAll.setChecked(!cbAll.isChecked());
                if (cbAll.isChecked()) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        TreDrugProduct product = adapter.getData().get(i);
                        // A producer already marked selectAll has all its beans in selectedList,
                        // and unticked beans are skipped too, so nothing is added twice.
                        if (!product.isSelectAll()) {
                            product.setSelectAll(true);
                            for (int j = 0; j < product.getProductlist().size(); j++) {
                                TreDrugProduct.ProductlistBean bean = product.getProductlist().get(j);
                                if (!bean.isSelected()) {
                                    bean.setSelected(true);
                                    selectedList.add(bean);
                                }
                            }
                        }
                    }
                } else {
                    // Clearing resets every flag without checking it first; removing a bean that
                    // is not in selectedList leaves the list as it was.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        TreDrugProduct product = adapter.getData().get(i);
                        product.setSelectAll(false);
                        for (int j = 0; j < product.getProductlist().size(); j++) {
                            TreDrugProduct.ProductlistBean bean = product.getProductlist().get(j);
                            bean.setSelected(false);
                            selectedList.remove(bean);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                updateTotal();
            }
        });

        // The notice is added first and allHeader second, which gives the adapter two header views
        // in that order.
        int padding = UIUtil.dp(this, 8);
        TextView tip = new TextView(this);
        tip.setText("此页面仅限于针对病症的部分品牌（生产厂家）药品");
        tip.setTextColor(getResources().getColor(R.color.red_button));
        tip.setPadding(padding, padding, padding, padding);
        adapter.addHeaderView(tip);
        adapter.addHeaderView(allHeader);
    }

    @Override
    protected void initData() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which excludes the headers.
                final TreDrugProduct product = (TreDrugProduct) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_head_item_tredrugproduct:
                        product.setSelectAll(!product.isSelectAll());
                        if (product.isSelectAll()) {
                            for (int i = 0; i < product.getProductlist().size(); i++) {
                                TreDrugProduct.ProductlistBean bean = product.getProductlist().get(i);
                                if (!bean.isSelected()) {
                                    bean.setSelected(true);
                                    selectedList.add(product.getProductlist().get(i));
                                }
                            }
                        } else {
                            for (int i = 0; i < product.getProductlist().size(); i++) {
                                selectedList.remove(product.getProductlist().get(i));
                                product.getProductlist().get(i).setSelected(false);
                            }
                        }
                        // Adds the header count to turn the data index into an adapter position:
                        // with the notice and allHeader in place, the first producer (data index
                        // 0) is refreshed at position 2.
                        adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
                        // Recomputed from the list size rather than set directly, so ticking the
                        // last producer by hand also checks the select-all box.
                        cbAll.setChecked(isAllSelected());
                        updateTotal();
                        break;
                }
            }
        });
        adapter.setOnShopCarItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here adapter is a producer's inner item adapter, so the position and the bean
                // refer to that producer's own product list.
                TreDrugProduct.ProductlistBean bean = (TreDrugProduct.ProductlistBean) adapter.getData().get(position);
                ProductDetailActivity.start(TreDrugProductActivity.this, 0, 0, bean.getName(), R.color.maincolor_baoliandeng);
            }
        });
        adapter.setOnShopCarItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TreDrugProduct.ProductlistBean bean = (TreDrugProduct.ProductlistBean) adapter.getData().get(position);
                // The inner adapter reports which producer it belongs to; the outer adapter is
                // reached through TreDrugProductActivity.this because the parameter hides the
                // field.
                int currentPosition = ((TreDrugProductItemAdapter) adapter).getItemPosition();
                TreDrugProduct product = TreDrugProductActivity.this.adapter.getData().get(currentPosition);
                switch (view.getId()) {
                    case R.id.cb_isselect_tredrugproductitem:
                        bean.setSelected(!bean.isSelected());
                        // Refreshes only the inner list; the outer adapter is refreshed below, and
                        // only when the producer's selectAll flag changes.
                        adapter.notifyDataSetChanged();
                        if (bean.isSelected()) {
                            selectedList.add(bean);
                            // A producer becomes selectAll only when every one of its products is
                            // ticked; with two products, ticking the second one flips the header.
                            boolean allSelected = true;
                            for (int i = 0; i < product.getProductlist().size(); i++) {
                                if (!product.getProductlist().get(i).isSelected()) {
                                    allSelected = false;
                                    break;
                                }
                            }
                            if (allSelected) {
                                product.setSelectAll(true);
                                TreDrugProductActivity.this.adapter.notifyDataSetChanged();
                            }
                        } else {
                            selectedList.remove(bean);
                            // Unticking any single product clears the producer's flag, so its
                            // header no longer shows as fully selected.
                            if (product.isSelectAll()) {
                                product.setSelectAll(false);
                                TreDrugProductActivity.this.adapter.notifyDataSetChanged();
                            }
                        }
                        cbAll.setChecked(isAllSelected());
                        updateTotal();
                        break;
                    case R.id.btn_add_tredrugproductitem:
                        // Counts change even on unticked beans, but the total only counts beans in
                        // selectedList.
                        bean.setCount(bean.getCount() + 1);
                        adapter.notifyDataSetChanged();
                        updateTotal();
                        break;
                    case R.id.btn_reduce_tredrugproductitem:
                        // A count never drops below 1: at 1, one less would be 0, so the tap is
                        // ignored and the count, the row and the total stay as they are.
                        if (bean.getCount() - 1 == 0) {
                            break;
                        } else {
                            bean.setCount(bean.getCount() - 1);
                            adapter.notifyDataSetChanged();
                            updateTotal();
                        }
                        break;
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection stops here with a toast, so the confirm screen always
                // receives at least one product.
                if (selectedList.size() == 0) {
                    showToast("请选择商品");
                    return;
                }
                TreDrugConfirmActivity.start(TreDrugProductActivity.this, selectedList);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // MyPatientActivity returns the chosen patient under the "bean" key; name, phone and
            // ID number are shown on three lines.
            MyPatient patient = data.getParcelableExtra("bean");
            StringBuilder sb = new StringBuilder();
            sb.append(patient.getName()).append("\n");
            sb.append(patient.getPhone()).append("\n");
            sb.append(patient.getIdcard());
            tvPatient.setText(sb.toString());
        }
    }

    private boolean isAllSelected() {
        // With one producer holding two products, totalCount is 2, so the box is checked only once
        // both beans are in selectedList.
        return selectedList.size() == totalCount;
    }

    private void updateTotal() {
        double total_price = 0;
        int total_count = 0;
        for (int i = 0; i < selectedList.size(); i++) {
            // Adds count times price for each selected bean; with both beans at their preset
            // counts of 5 and 4, the label reads 9 items.
            total_price = PriceCalculator.add(total_price, PriceCalculator.multiply(selectedList.get(i).getCount(), selectedList.get(i).getPrice()));
            total_count += selectedList.get(i).getCount();
        }
        tvCount.setText("共选择了：" + total_count + "件商品");
        tvTotalPrice.setText("总价格：" + total_price);
    }

    private List<TreDrugProduct> buildProductList() {
        // Both beans are filled from ProductProvider entries; the price strings go through
        // Double.valueOf, which throws NumberFormatException on text that is not a number.
        DrugProduct yiannin = ProductProvider.createYianNingWanProduct();
        DrugProduct xrm = ProductProvider.createXiaoErGanMaoSanProduct();
        List<TreDrugProduct> list = new ArrayList<>();
        TreDrugProduct product = new TreDrugProduct();
        product.setProductername(Constants.medicalPharmaceuticalCompany + "  提供药品流通配送");
        List<TreDrugProduct.ProductlistBean> beans = new ArrayList<>();
        TreDrugProduct.ProductlistBean bean1 = new TreDrugProduct.ProductlistBean();
        bean1.setSelected(false);
        // Starting counts are preset, 5 for this product and 4 for the next, and every bean starts
        // unticked.
        bean1.setCount(5);
        bean1.setFunction(xrm.getFunction());
        bean1.setPrice(Double.valueOf(xrm.getPrice()));
        bean1.setName(xrm.getName());
        bean1.setPic(xrm.getPic());
        bean1.setCategory(xrm.getPrescriptiontype());
        TreDrugProduct.ProductlistBean bean2 = new TreDrugProduct.ProductlistBean();
        bean2.setSelected(false);
        bean2.setCount(4);
        bean2.setFunction(yiannin.getFunction());
        bean2.setPrice(Double.valueOf(yiannin.getPrice()));
        bean2.setName(yiannin.getName());
        bean2.setPic(yiannin.getPic());
        bean2.setCategory(yiannin.getPrescriptiontype());

        beans.add(bean1);
        beans.add(bean2);
        product.setProductlist(beans);
        list.add(product);
        // Counts every producer's products into the static total, from 0 on each visit. One
        // producer with two products gives 2.
        totalCount = 0;
        for (int i = 0; i < list.size(); i++) {
            totalCount += list.get(i).getProductlist().size();
        }
        return list;
    }
}
