/*
 * Shows a health-food product passed in the Intent extra "bean". It has a banner, price, attribute
 * rows and buttons to buy, add to cart and collect. initView reads the product, binds the views
 * and wires two tabs that show or hide the scroll view, then selects the message tab. initData
 * makes this activity the click handler for the three buttons, loads the banner and fills the text
 * rows. The onClick method chooses each button's action by the clicked view's id.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.HealthFoodProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopImgBotTxt;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;
import com.peltelix.yly.common.cusview.banner.Banner;
import com.peltelix.yly.common.cusview.banner.BannerLayout;
import com.peltelix.yly.common.cusview.banner.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HealthFoodDetailActivity extends BaseActivity
        implements View.OnClickListener {


    /**
     * The only view the two tabs toggle: the message tab shows it and the detail tab hides it.
     */
    NestedScrollView scrollView;
    private TopTextBotViewLayout msgTab;
    private TopTextBotViewLayout detailTab;


    private BannerLayout bannerLayout;


    private TextView nameText;
    private TextView priceText;
    private TextView expressFeeText;

    private TextView typeText;
    private TextView isImportText;
    private TextView areaText;
    private TextView shelfLifeText;
    private TextView brandText;
    private TextView partText;
    private TextView producerText;


    private Button buyButton;
    private TopImgBotTxt collectButton;
    private TopImgBotTxt addCartButton;

    /**
     * Read from the "bean" extra in initView and read without a null check in initData and
     * loadBanner, so the extra is required.
     */
    private HealthFoodProduct product;


    private String tag = "GoodeDetailActivity";
    /**
     * Replaced with a new list each time loadBanner runs.
     */
    private List<Banner> banners = new ArrayList<>();

    public static void start(Context context, HealthFoodProduct product) {
        Intent intent = new Intent(context, HealthFoodDetailActivity.class);
        intent.putExtra("bean", product);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_healthfooddetail;
    }

    @Override
    protected void initView() {
        product = getIntent().getParcelableExtra("bean");
        new TitleBuilder(this)
                .setTitleText("产品详情")
                .setTitleColor(R.color.maincolor_hfoodmanager)
                .build();
        scrollView = (NestedScrollView) findViewById(R.id.ns_content);
        msgTab = (TopTextBotViewLayout) findViewById(R.id.c_msg);
        detailTab = (TopTextBotViewLayout) findViewById(R.id.c_detail);
        bannerLayout = (BannerLayout) findViewById(R.id.banner_gooddetail);
        nameText = (TextView) findViewById(R.id.tv_name_gooddeetail);
        priceText = (TextView) findViewById(R.id.tv_price_gooddetail);
        expressFeeText = (TextView) findViewById(R.id.tv_expressfee_gooddetail);

        buyButton = (Button) findViewById(R.id.btn_addtocar_gooddetail);
        addCartButton = (TopImgBotTxt) findViewById(R.id.c_addshopcar_gooddetail);
        collectButton = (TopImgBotTxt) findViewById(R.id.c_collection_gooddetail);
        typeText = (TextView) findViewById(R.id.tv_type);
        isImportText = (TextView) findViewById(R.id.tv_isimport);
        areaText = (TextView) findViewById(R.id.tv_area);
        shelfLifeText = (TextView) findViewById(R.id.tv_time);
        brandText = (TextView) findViewById(R.id.tv_brand);
        partText = (TextView) findViewById(R.id.tv_part);
        producerText = (TextView) findViewById(R.id.tv_producter);
        // Both tabs highlight with the shop colour, while the title uses the health-food manager
        // colour.
        msgTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgTab.setSelected(R.color.maincolor_sshop);
                detailTab.setSelectedFalse();
                scrollView.setVisibility(View.VISIBLE);
            }
        });
        detailTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailTab.setSelected(R.color.maincolor_sshop);
                msgTab.setSelectedFalse();
                scrollView.setVisibility(View.GONE);
            }
        });
        // Runs after both listeners are set, so the screen opens with the message tab selected and
        // the scroll view visible.
        msgTab.performClick();
    }


    @Override
    protected void initData() {
        // All three buttons share this activity's onClick, which tells them apart by view id.
        buyButton.setOnClickListener(this);
        addCartButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        setupBanner();
        // Every row except the name gets a fixed Chinese label before the product's value. For
        // example, the price becomes "￥：" followed by getPrice().
        nameText.setText(product.getName());
        priceText.setText("￥：" + product.getPrice());
        typeText.setText("分类：" + product.getClassify());
        isImportText.setText("是否进口：" + product.getIsimport());
        areaText.setText("原产地：" + product.getArea());
        shelfLifeText.setText("保质期：" + product.getShelflife());
        brandText.setText("品牌：" + product.getBrand());
        partText.setText("主要成分：" + product.getPart());
        producerText.setText("生产企业：" + product.getProducter());
    }

    /**
     * Only hands off to loadBanner.
     */
    private void setupBanner() {
        loadBanner();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by id. Add to cart and collect only show a toast. The btn_addtocar_gooddetail
        // button shows 购买成功 and closes the screen. Any other id does nothing.
        switch (v.getId()) {
            case R.id.c_addshopcar_gooddetail:
                showToast("加入购物车成功");
                break;
            case R.id.btn_addtocar_gooddetail:
                showToast("购买成功");
                finish();
                break;
            case R.id.c_collection_gooddetail:
                showToast("收藏成功");
                break;
        }
    }

    /**
     * Builds a one-entry banner list labelled "第一个" with the product's picture. It sets the
     * Glide-based loader first, then passes the list to the banner layout.
     */
    private void loadBanner() {
        banners = new ArrayList<>();
        banners.add(new Banner("第一个", product.getPic()));
        bannerLayout.setImageLoader(new GlideImageLoader());
        bannerLayout.setViewUrls(banners);
    }


}
