/*
 * Shows stock levels per product, with a supplier-company picker, a product-name search and a help
 * popup that explains the two stock figures. onCreate calls super and then loadCompanies, which
 * adds one company and builds the picker. initData wires the click handlers and loads the list
 * with an empty name. onClick dispatches by view id: search reloads when the network is up, the
 * help icon shows a popup built on first use, and the company row opens the picker. The stock list
 * is a fixed pair of entries built from ProductProvider products.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.peltelix.yly.HMessenger.adapter.InsStockAdapter;
import com.peltelix.yly.HMessenger.bean.Company;
import com.peltelix.yly.HMessenger.bean.InsStock;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.PopUp.PopUp;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.util.PickerHelper;
import com.peltelix.yly.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class InsStockActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private RelativeLayout companyLayout;
    private TextView companyView;
    private EditText productNameInput;
    private TextView searchButton;
    private ImageView helpIcon;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView stockList;
    private InsStockAdapter stockAdapter;

    private OptionsPickerView companyPicker;
    /**
     * Supplier list read by the picker's selection callback and by onClick's empty check; only
     * loadCompanies fills it.
     */
    private ArrayList<Company> companies = new ArrayList<>();
    /**
     * -1 means no particular company, matching the "全部" text set when the picker returns position
     * -1.
     */
    private int selectedCompanyId = -1;

    /**
     * Created on the first help tap and reused after that.
     */
    private PopUp helpPopup;

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, InsStockActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock;
    }

    @Override
    protected void initView() {
        // The title bar takes no color from the intent; setHMessenger is used instead, and "title"
        // is the only extra read.
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setTitleText(getIntent().
                getStringExtra("title")).setHMessenger().build();
        companyLayout = (RelativeLayout) findViewById(R.id.rl_company_stock);
        companyView = (TextView) findViewById(R.id.tv_company_stock);
        productNameInput = (EditText) findViewById(R.id.et_productname_stock);
        searchButton = (TextView) findViewById(R.id.btn_search_stock);
        helpIcon = (ImageView) findViewById(R.id.iv_questionmark_stock);
        stockList = (RecyclerView) findViewById(R.id.rv_stock);
        stockAdapter = new InsStockAdapter(this, null);
        stockList.setAdapter(stockAdapter);
        stockList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        stockList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_stock);
        // The spinner color is the fixed maincolor_hmessenger resource rather than an intent
        // extra.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_hmessenger));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        companyLayout.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // Loads with an empty name so the list is filled on first display.
        loadStock("");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Companies are loaded right after super.onCreate, so the picker exists before a tap on
        // the company row reaches onClick.
        loadCompanies();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search_stock:
                // Without a connection the tap does nothing. The input text is passed untrimmed.
                if (isNetworkConnected()) {
                    loadStock(productNameInput.getText().toString());
                }
                break;
            case R.id.iv_questionmark_stock:
                // Builds the popup only on the first call. The animation style and direction are
                // set again on every tap before the popup is shown anchored to the icon.
                initHelpPopup();
                helpPopup.setAnimStyle(3);
                helpPopup.setPreferredDirection(2);
                helpPopup.show(v);
                break;
            case R.id.rl_company_stock:
                if (companies.isEmpty()) {
                    showToast("数据有误");
                } else {
                    companyPicker.show();
                }
                break;
        }
    }

    private void loadStock(String name) {
        // Hides the keyboard on every load, including the first one from initData.
        hideKeyboard(searchButton);

        InsProduct product1 = ProductProvider.createYiJieJiSprayInsProduct();
        InsProduct product2 = ProductProvider.createElasticBandageInsProduct();

        // The list order is bandage then spray, because bean1 takes its data from product2 and
        // bean2 from product1.
        List<InsStock> stocks = new ArrayList<>();
        InsStock bean1 = new InsStock();
        // Actual and sales stock are equal in both entries (170 and 181). The help text defines
        // sales stock as actual stock minus ordered-but-unshipped units, so equal values mean no
        // units are pending.
        bean1.setActualStock(170);
        bean1.setApprovalNumber(product2.getLicense());
        bean1.setBalanceStock(170);
        bean1.setId("1");
        bean1.setName(product2.getName());
        bean1.setProductCode(product2.getCode());
        bean1.setHeadImageUrl(product2.getPic());
        bean1.setProductCompany(Constants.consumablesCompany);
        InsStock bean2 = new InsStock();
        bean2.setActualStock(181);
        bean2.setApprovalNumber(product1.getLicense());
        bean2.setBalanceStock(181);
        bean2.setId("1");
        bean2.setName(product1.getName());
        bean2.setProductCode(product1.getCode());
        bean2.setHeadImageUrl(product1.getPic());
        bean2.setProductCompany(Constants.consumablesCompany);

        stocks.add(bean1);
        stocks.add(bean2);
        // Replaces the adapter's data on each call rather than appending.
        stockAdapter.setNewData(stocks);

    }

    private void loadCompanies() {
        Company company = new Company();
        company.setCompanyId(1);
        company.setCompanyName(Constants.consumablesCompany);
        this.companies.add(company);
        // Called after the add so the company is already in the list handed to the picker.
        initCompanyPicker();
    }

    private void initCompanyPicker() {
        companyPicker = PickerHelper.showCompanyPicker(this, "供货公司", this.companies, R.color.maincolor_hmessenger, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                if (options1 == -1) {
                    selectedCompanyId = -1;
                    companyView.setText("全部");
                } else {
                    selectedCompanyId = companies.get(options1).getCompanyId();
                    companyView.setText(companies.get(options1).getCompanyName());
                }
            }
        });
    }

    /**
     * @descirption 初始化帮助窗口
     **/
    private void initHelpPopup() {
        // The null check keeps a single popup instance, so the text view and its content are set
        // up only once.
        if (helpPopup == null) {
            helpPopup = new PopUp(this, 2);
            TextView tv = new TextView(this);
            tv.setLayoutParams(helpPopup.generateLayoutParam(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
            // Line spacing and the padding on all four sides come from ScreenUtils.dp2px with 4
            // and 20.
            tv.setLineSpacing(ScreenUtils.dp2px(this, 4), 1f);
            int dp = ScreenUtils.dp2px(this, 20);
            tv.setPadding(dp, dp, dp, dp);
            tv.setText("实际库存：当前仓库中实际存在的产品数量。\n销售库存：实际库存 - 已下单未出库的产品数量");
            helpPopup.setContentView(tv);
            helpPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Stops the spinner immediately without reloading.
        refreshLayout.setRefreshing(false);
    }
}
