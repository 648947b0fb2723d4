/*
 * Shows a drug stock screen with a list of stock rows, a supplier picker and a help pop-up.
 * initView binds the views and attaches an empty adapter to the list, and initData wires the three
 * clickable views and fills the list through loadStock. After the parent setup, onCreate adds the
 * company entries and builds the picker from them. A search tap rebuilds the rows, a picker choice
 * updates selectedCompanyId and the company label, and the question-mark tap shows a pop-up that
 * is built once. The companies list is read by both the click handler and the picker callback.
 */
package com.peltelix.yly.HMessenger.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.peltelix.yly.HMessenger.adapter.StockAdapter;
import com.peltelix.yly.HMessenger.bean.Company;
import com.peltelix.yly.HMessenger.bean.Stock;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.cusview.PopUp.PopUp;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.util.PickerHelper;
import com.peltelix.yly.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品库存
 */

public class DrugStockActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Opens this screen. The title is stored under the "title" key, and initView reads it back for
     * the title bar.
     */
    public static void start(Context context, String title) {
        Intent starter = new Intent(context, DrugStockActivity.class);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    private RelativeLayout rlCompanyStock;
    private TextView companyText;
    private EditText productNameEdit;
    private TextView searchButton;
    private ImageView questionMarkIcon;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView stockList;

    private StockAdapter stockAdapter;

    private OptionsPickerView companyPicker;
    private ArrayList<Company> companies = new ArrayList<>();
    /**
     * Holds -1 when the all choice is active; otherwise it holds the chosen Company's id, copied
     * in the picker callback.
     */
    private int selectedCompanyId = -1;

    /**
     * Created by initPopUp on the first help tap and reused on every later tap.
     */
    private PopUp popUp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setHMessenger()
                .build();
        rlCompanyStock = (RelativeLayout) findViewById(R.id.rl_company_stock);
        companyText = (TextView) findViewById(R.id.tv_company_stock);
        productNameEdit = (EditText) findViewById(R.id.et_productname_stock);
        searchButton = (TextView) findViewById(R.id.btn_search_stock);
        questionMarkIcon = (ImageView) findViewById(R.id.iv_questionmark_stock);
        stockList = (RecyclerView) findViewById(R.id.rv_stock);
        // The adapter starts with no rows; loadStock supplies them later through setNewData.
        stockAdapter = new StockAdapter(null);
        stockList.setAdapter(stockAdapter);
        stockList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        stockList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_stock);
        // getColor takes a color resource id here and resolves it to the actual color value that
        // the spinner needs.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_hmessenger));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        rlCompanyStock.setOnClickListener(this);
        questionMarkIcon.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // Fills the list once on entry with an empty name and skips the connection check that the
        // search button applies.
        loadStock("");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so companies receives its single entry and the picker is
        // built once per instance. Calling loadCompanies again would add a second, identical
        // company and replace the picker.
        loadCompanies();
    }

    @Override
    public void onRefresh() {
        // Turns the indicator off at once, so the spinner does not stay after a pull. The list
        // keeps its current rows.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search_stock:
                // With no connection, the tap does nothing and shows no message.
                if (isNetworkConnected()) {
                    loadStock(productNameEdit.getText().toString());
                }
                break;
            case R.id.iv_questionmark_stock:
                // initPopUp returns at once after the first call, so every tap shows the same
                // pop-up.
                initPopUp();
                popUp.setAnimStyle(3);
                popUp.setPreferredDirection(2);
                popUp.show(v);
                break;
            case R.id.rl_company_stock:
                // companies and companyPicker are filled together in loadCompanies, so a non-empty
                // list means the picker exists.
                if (companies.isEmpty()) {
                    showToast("数据有误");
                } else {
                    companyPicker.show();
                }
                break;
        }
    }

    private void loadStock(String productName) {
        // Closes the soft keyboard first, because this runs from the search button while the name
        // box may still have focus.
        hideKeyboard(searchButton);
        DrugProduct drugProduct = ProductProvider.createXiaoErGanMaoSanProduct();
        DrugProduct drugProduct1 = ProductProvider.createYianNingWanProduct();

        // Two fixed rows are built from ProductProvider products, and both use the same company
        // constant. In each row, actual and balance stock are equal: 170 and 170, then 181 and
        // 181.
        List<Stock> list = new ArrayList<>();
        Stock stock = new Stock();
        stock.setActualStock(170);
        stock.setApprovalNumber(drugProduct.getLicense());
        stock.setBalanceStock(170);
        stock.setId("1");
        stock.setName(drugProduct.getName());
        stock.setProductCode(drugProduct.getCode());
        stock.setProductCompany(Constants.medicalPharmaceuticalCompany);
        Stock stock1 = new Stock();
        stock1.setActualStock(181);
        stock1.setApprovalNumber(drugProduct1.getLicense());
        stock1.setBalanceStock(181);
        stock1.setId("1");
        stock1.setName(drugProduct1.getName());
        stock1.setProductCode(drugProduct1.getCode());
        stock1.setProductCompany(Constants.medicalPharmaceuticalCompany);

        list.add(stock);
        list.add(stock1);

        // setNewData replaces the adapter's rows, so a repeated search does not append to the old
        // ones.
        stockAdapter.setNewData(list);
    }

    private void loadCompanies() {
        Company company = new Company();
        company.setCompanyId(1);
        company.setCompanyName(Constants.medicalPharmaceuticalCompany);
        companies.add(company);

        initCompanyPicker();
    }

    private void initCompanyPicker() {
        // The picker shows companies in list order, and options1 is used as an index into that
        // same list. So companies must not change between building the picker and a selection.
        companyPicker = PickerHelper.showCompanyPicker(this, "供货公司", companies, R.color.maincolor_hmessenger, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // An options1 of -1 is treated as the all choice: the id goes back to -1 and the
                // label shows 全部.
                if (options1 == -1) {
                    selectedCompanyId = -1;
                    companyText.setText("全部");
                } else {
                    selectedCompanyId = companies.get(options1).getCompanyId();
                    companyText.setText(companies.get(options1).getCompanyName());
                }
            }
        });
    }

    private void initPopUp() {
        // The guard builds the text view and the listener only once; later calls leave the
        // existing PopUp as it is.
        if (popUp == null) {
            popUp = new PopUp(this, 2);
            TextView textView = new TextView(this);
            // -2 matches Android's ViewGroup.LayoutParams.WRAP_CONTENT value, used for both width
            // and height.
            textView.setLayoutParams(popUp.generateLayoutParam(-2, -2));
            // Adds 4dp of extra space between lines, converted to pixels, and keeps the
            // line-height multiplier at 1.
            textView.setLineSpacing(ScreenUtils.dp2px(this, 4), 1f);
            int padding = ScreenUtils.dp2px(this, 20);
            textView.setPadding(padding, padding, padding, padding);
            // The help text defines two figures: actual stock is what is in the warehouse, and
            // sales stock is actual stock minus items ordered but not yet shipped.
            String str = "实际库存：当前仓库中实际存在的产品数量。\n销售库存：实际库存 - 已下单未出库的产品数量";
            textView.setText(str);
            popUp.setContentView(textView);
            popUp.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

        }
    }
}
