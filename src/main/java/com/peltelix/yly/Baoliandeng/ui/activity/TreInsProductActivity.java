/*
 * Lets the user pick treatment supplies and sends the picked items to the confirm screen.
 * buildProducts fills the adapter with producer groups of item beans. Three click paths change
 * selection: the header select-all box, a group's select-all box, and an item's checkbox or
 * quantity buttons. Each flips the selected flags on the beans, adds or removes them in
 * selectedBeans, then calls updateSummary to redraw the count and price. selectedBeans and the
 * static totalCount drive the header box, which shows checked when the list holds as many beans as
 * there are items.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.app.Activity;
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.Baoliandeng.adapter.TreInsProductAdapter;
import com.peltelix.yly.Baoliandeng.adapter.TreInsProductItemAdapter;
import com.peltelix.yly.Baoliandeng.bean.TreInsProduct;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.ui.activity.ProductDetailActivity;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.util.PriceCalculator;

import java.util.ArrayList;
import java.util.List;

public class TreInsProductActivity extends BaseActivity {

    /**
     * Number of items across all groups. buildProducts sets it, and isAllSelected compares the
     * selection size against it.
     */
    public static int totalCount = 0;

    private String TAG = "InsTreProAct";

    private TextView countText;
    private TextView totalPriceText;

    private RecyclerView recyclerView;
    private TreInsProductAdapter adapter;

    private LayoutInflater inflater;
    private View headerView;

    private CheckBox selectAllBox;

    private Button nextButton;

    /**
     * Beans currently checked, in the order they were checked; the next button passes this list on
     * and updateSummary totals it. Each path adds a bean only when it changes from unselected to
     * selected, which keeps the size comparable with totalCount.
     */
    private List<TreInsProduct.ProductlistBean> selectedBeans = new ArrayList<>();

    /**
     * Starts the screen for a result under requestcode; context is cast to Activity, so passing
     * any other Context throws ClassCastException.
     */
    public static void start(Context context, int requestcode) {
        Intent intent = new Intent(context, TreInsProductActivity.class);
        ((Activity) context).startActivityForResult(intent, requestcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this instance to the shared list in TreInsConfirmActivity; onDestroy takes it out
        // again, pairing each add with a remove.
        TreInsConfirmActivity.activities.add(this);
    }

    @Override
    protected void onDestroy() {
        TreInsConfirmActivity.activities.remove(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_treinsproduct;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this)
                .setTitleText("选择产品")
                .setBaoliandeng().build();

        countText = (TextView) findViewById(R.id.tv_count_treinsproduct);
        totalPriceText = (TextView) findViewById(R.id.tv_totalprice_treinsproduct);
        recyclerView = (RecyclerView) findViewById(R.id.rv_treinsproduct);

        // The adapter starts with no data and must exist before initHeader, which attaches the
        // header view to it.
        adapter = new TreInsProductAdapter(TreInsProductActivity.this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(TreInsProductActivity.this));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        initHeader();

        nextButton = (Button) findViewById(R.id.btn_next_treinsproduct);

        // Also sets totalCount to the number of items built.
        adapter.setNewData(buildProducts());
    }

    /**
     * Inflates the select-all header and wires its box. Checking it marks every group and every
     * still-unselected item as selected and appends those items to selectedBeans. Unchecking
     * clears every flag and removes every item. On the checking path a group already flagged
     * selectAll is skipped, since its items are expected to be selected already. The whole list is
     * then redrawn and the totals recomputed.
     */
    private void initHeader() {
        inflater = LayoutInflater.from(TreInsProductActivity.this);
        // With no parent passed, layout params declared on the header's root in XML are not
        // applied.
        headerView = inflater.inflate(R.layout.header_all_treinsproduct, null);
        selectAllBox = (CheckBox) headerView.findViewById(R.id.cb_all_treinsproduct);
        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectAllBox.isChecked()) {//选择全部
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        TreInsProduct product = adapter.getData().get(i);
                        if (!product.isSelectAll()) {
                            product.setSelectAll(true);
                            for (int j = 0; j < product.getProductlist().size(); j++) {
                                TreInsProduct.ProductlistBean bean = product.getProductlist().get(j);
                                if (!bean.isSelected()) {
                                    bean.setSelected(true);
                                    selectedBeans.add(bean);
                                }
                            }
                        }
                    }
                } else {//取消全部
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        TreInsProduct product = adapter.getData().get(i);
                        product.setSelectAll(false);
                        for (int j = 0; j < product.getProductlist().size(); j++) {
                            TreInsProduct.ProductlistBean bean = product.getProductlist().get(j);
                            bean.setSelected(false);
                            selectedBeans.remove(bean);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                updateSummary();
            }
        });
        adapter.addHeaderView(headerView);
    }

    @Override
    protected void initData() {
        // Handles the two clickable views inside a group row: the group's select-all box, and the
        // header area that opens ShopActivity.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position here is an index into the data list, which does not include the header
                // view.
                TreInsProduct product = (TreInsProduct) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cb_isselectall_item_treinsproduct:
                        // Toggles the group flag, then brings every item in the group into line.
                        // On select, only unselected items are flagged and appended, so none is
                        // added twice. On deselect, each item is removed and cleared.
                        product.setSelectAll(!product.isSelectAll());
                        if (product.isSelectAll()) {
                            for (int i = 0; i < product.getProductlist().size(); i++) {
                                TreInsProduct.ProductlistBean bean = product.getProductlist().get(i);
                                if (!bean.isSelected()) {
                                    bean.setSelected(true);
                                    selectedBeans.add(product.getProductlist().get(i));
                                }
                            }
                        } else {
                            for (int i = 0; i < product.getProductlist().size(); i++) {
                                selectedBeans.remove(product.getProductlist().get(i));
                                product.getProductlist().get(i).setSelected(false);
                            }
                        }
                        // Adding the header count turns the data index into the adapter position;
                        // with one header, group 0 sits at adapter position 1.
                        adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
                        // Re-syncs the header box, which ends up checked only when the selection
                        // size matches totalCount.
                        selectAllBox.setChecked(isAllSelected());
                        updateSummary();
                        break;
                    case R.id.rl_head_item_treinsproduct:
                        ShopActivity.start(TreInsProductActivity.this, ShopActivity.TYPE_PRODUCT);
                        break;
                }
            }
        });

        // Clicking an item row, rather than one of its buttons, opens the detail screen for that
        // item by name.
        adapter.setOnShopCarItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TreInsProduct.ProductlistBean bean = (TreInsProduct.ProductlistBean) adapter.getData().get(position);
                ProductDetailActivity.start(TreInsProductActivity.this, 1, 0, bean.getName(), R.color.maincolor_baoliandeng);
            }
        });

        // Handles the add, reduce and select views inside an item row. The adapter passed in is
        // the inner item adapter of one group, and its getItemPosition gives that group's index in
        // the outer adapter, so product is the group that owns bean.
        adapter.setOnShopCarItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TreInsProduct.ProductlistBean bean = (TreInsProduct.ProductlistBean) adapter.getData().get(position);

                TreInsProductItemAdapter itemAdapter = (TreInsProductItemAdapter) adapter;
                int index = itemAdapter.getItemPosition();
                TreInsProduct product = TreInsProductActivity.this.adapter.getData().get(index);
                switch (view.getId()) {
                    case R.id.btn_add_treinsproductitem:
                        // updateSummary sums only selected beans, so changing the count of an
                        // unselected item leaves the totals unchanged until that item is selected.
                        bean.setCount(bean.getCount() + 1);
                        adapter.notifyDataSetChanged();
                        updateSummary();
                        break;
                    case R.id.btn_reduce_treinsproductitem:
                        // Keeps the count at 1 or more: at count 1, 1 - 1 is 0, so the click does
                        // nothing.
                        if (bean.getCount() - 1 != 0) {
                            bean.setCount(bean.getCount() - 1);
                            adapter.notifyDataSetChanged();
                            updateSummary();
                        }
                        break;
                    case R.id.cb_isselect_treinsproductitem:
                        // The flag is flipped before the list update so the branch below reads the
                        // new state.
                        bean.setSelected(!bean.isSelected());
                        adapter.notifyDataSetChanged();
                        if (bean.isSelected()) {
                            selectedBeans.add(bean);
                            // After a select, the group is flagged selectAll only if none of its
                            // items is still unselected; with the two built items, selecting the
                            // second one flips the group flag.
                            boolean allSelected = true;

                            for (int i = 0; i < product.getProductlist().size(); i++) {
                                TreInsProduct.ProductlistBean item = product.getProductlist().get(i);
                                if (!item.isSelected()) {
                                    allSelected = false;
                                    break;
                                }
                            }

                            if (allSelected) {
                                product.setSelectAll(true);
                                TreInsProductActivity.this.adapter.notifyDataSetChanged();
                            }

                        } else {
                            selectedBeans.remove(bean);

                            // Any deselect clears the group flag, and the outer list is redrawn
                            // only when the flag was set.
                            if (product.isSelectAll()) {
                                product.setSelectAll(false);
                                TreInsProductActivity.this.adapter.notifyDataSetChanged();
                            }
                        }
                        selectAllBox.setChecked(isAllSelected());
                        updateSummary();
                        break;
                }

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection shows a toast asking the user to pick goods and stays on this
                // screen.
                if (selectedBeans.size() == 0) {
                    showToast("请选择商品");
                } else {
                    TreInsConfirmActivity.start(TreInsProductActivity.this, selectedBeans);
                }
            }
        });
    }


    /**
     * True when the selection size equals totalCount; with the two built items, that means both
     * are checked.
     */
    private boolean isAllSelected() {
        return selectedBeans.size() == totalCount;
    }

    /**
     * Recomputes the summary from selectedBeans alone. The piece count is the sum of counts, and
     * the price is the sum of count times price, converted with Double.valueOf and combined
     * through PriceCalculator. With both built items selected at counts 4 and 5, the count text
     * reads 9.
     */
    private void updateSummary() {
        double total = 0;
        int count = 0;
        for (int i = 0; i < selectedBeans.size(); i++) {
            total = PriceCalculator.add(total, PriceCalculator.multiply(selectedBeans.get(i).getCount(), Double.valueOf(selectedBeans.get(i).getPrice())));
            count += selectedBeans.get(i).getCount();
        }
        countText.setText("共选择了：" + count + "件商品");
        totalPriceText.setText("总价格：" + total);
    }

    /**
     * Builds one producer group with two items at starting quantities 4 and 5, then sets totalCount
     * to the item count.
     */
    private List<TreInsProduct> buildProducts() {

        InsProduct insProduct = ProductProvider.createYiJieJiSprayInsProduct();
        InsProduct elasticBandage = ProductProvider.createElasticBandageInsProduct();

        List<TreInsProduct> allProducts = new ArrayList<>();


        // The group's producer name comes from Constants.consumablesCompany; each bean copies
        // name, brand, picture, price and function from the provider's product.
        TreInsProduct treInsProduct = new TreInsProduct();
        treInsProduct.setProductername(Constants.consumablesCompany);
        List<TreInsProduct.ProductlistBean> products = new ArrayList<>();
        TreInsProduct.ProductlistBean productlistBean = new TreInsProduct.ProductlistBean();
        productlistBean.setName(insProduct.getName());
        productlistBean.setBrand(insProduct.getBrand());
        productlistBean.setCount(4);
        productlistBean.setPic(insProduct.getPic());
        productlistBean.setPrice(insProduct.getPrice());
        productlistBean.setFunction(insProduct.getFunction());

        TreInsProduct.ProductlistBean productlistBean2 = new TreInsProduct.ProductlistBean();
        productlistBean2.setName(elasticBandage.getName());
        productlistBean2.setBrand(elasticBandage.getBrand());
        productlistBean2.setPic(elasticBandage.getPic());
        productlistBean2.setPrice(elasticBandage.getPrice());
        productlistBean2.setCount(5);
        productlistBean2.setFunction(elasticBandage.getFunction());

        products.add(productlistBean);
        products.add(productlistBean2);
        treInsProduct.setProductlist(products);
        allProducts.add(treInsProduct);


        // Reset before counting because the field is static and outlives any one instance; with
        // one group of two beans it ends at 2.
        totalCount = 0;
        for (int i = 0; i < allProducts.size(); i++) {
            totalCount += allProducts.get(i).getProductlist().size();
        }

        return allProducts;
    }
}
