/*
 * Shows one self-operated product that arrives through the launching Intent. start packs the
 * product as the "bean" extra, and initView reads it back and wires the message/detail tab pair.
 * initData then attaches the action handlers and calls bindProduct, which fills the banner and
 * text fields. The two tabs share one scroll container: the message tab shows it and the detail
 * tab hides it. The buy, cart and collection actions only show a toast, and buy also closes the
 * screen; the comment button opens the comment list.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.SelfProduct;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopImgBotTxt;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;
import com.peltelix.yly.common.cusview.banner.Banner;
import com.peltelix.yly.common.cusview.banner.BannerLayout;
import com.peltelix.yly.common.cusview.banner.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SelfProductDetailActivity extends BaseActivity implements View.OnClickListener {


    private String TAG = "SelfProductDetailActivity";

    private TopTextBotViewLayout msgTab, detailTab;
    private BannerLayout banner;

    private TextView nameText, priceText;
    private TextView typeText, methodText;
    private TextView postFeeText, addressText;
    private Button buyButton, allCommentButton;

    private TopImgBotTxt collectionTab, addCartTab;

    private SelfProduct product;
    /**
     * Replaced with a fresh list on each initBanner call, so slides never pile up if the banner is
     * rebuilt.
     */
    private List<Banner> banners = new ArrayList<>();

    NestedScrollView scrollContent;
    /**
     * The product travels as a Parcelable extra under the key "bean", the same key initView reads
     * with getParcelableExtra; both sides must keep that key in step.
     */
    public static void start(Context context, SelfProduct product) {
        Intent it = new Intent(context, SelfProductDetailActivity.class);
        it.putExtra("bean", product);
        context.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selfproductdetail_sshop;
    }

    @Override
    protected void initView() {
        // This is null when the activity starts without the "bean" extra, and the product calls in
        // bindProduct would then throw.
        product = getIntent().getParcelableExtra("bean");

        TitleBuilder builder = new TitleBuilder(this);
        builder.setTitleText("产品详情")
                .setTitleColor(R.color.maincolor_sshop)
                .build();
        msgTab =  findViewById(R.id.c_msg);
        detailTab =  findViewById(R.id.c_detail);

        scrollContent=findViewById(R.id.ns_content);

        banner =  findViewById(R.id.banner_gooddetail);
        nameText = findViewById(R.id.tv_name_gooddeetail);
        priceText =  findViewById(R.id.tv_price_gooddetail);
        typeText =  findViewById(R.id.tv_type_gooddetail);
        methodText = findViewById(R.id.tv_method_gooddetail);
        postFeeText =  findViewById(R.id.tv_postfee_gooddetail);
        addressText =  findViewById(R.id.tv_address_gooddetail);
        buyButton =  findViewById(R.id.btn_addtocar_gooddetail);
        allCommentButton =  findViewById(R.id.btn_allcomment_gooddetail);

        addCartTab = findViewById(R.id.c_addshopcar_gooddetail);
        collectionTab = findViewById(R.id.c_collection_gooddetail);

        msgTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting one tab always clears the other, so exactly one tab is highlighted at
                // a time, and the scroll content is visible only under the message tab.
                msgTab.setSelected(R.color.maincolor_sshop);
                detailTab.setSelectedFalse();
                scrollContent.setVisibility(View.VISIBLE);
            }
        });

        detailTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailTab.setSelected(R.color.maincolor_sshop);
                msgTab.setSelectedFalse();
                scrollContent.setVisibility(View.GONE);

            }
        });
        // Runs the listener set just above, so the screen opens on the message tab with the
        // content shown. It must come after scrollContent is found and after the listener is
        // attached, or the click would do nothing or throw.
        msgTab.performClick();
    }

    @Override
    protected void initData() {

        allCommentButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        addCartTab.setOnClickListener(this);
        collectionTab.setOnClickListener(this);
        // Runs last because it needs the product read in initView and every text view found there.
        bindProduct();
    }


    /**
     * Fills the banner first, then the labels. The price is prefixed with the yuan sign, so a
     * price of 12 shows as "￥：12". The method is shown as-is after the delivery-method label.
     */
    private void bindProduct() {
        initBanner();
        nameText.setText(product.getName());
        priceText.setText("￥：" + product.getPrice());

        methodText.setText("配送方式：" + product.getMethod());

        // A self-pickup method hides the address row and a delivery method hides the postage row.
        // Any other value leaves both rows visible. getMethod must not be null here, or equals
        // throws.
        if (product.getMethod().equals("自提")) {
            addressText.setVisibility(View.GONE);
        } else if (product.getMethod().equals("配送")) {
            postFeeText.setVisibility(View.GONE);
        } else if (product.getMethod().contains("可")) {

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_addtocar_gooddetail: {
                showToast("购买成功");
                // Buying only confirms with a toast and then closes the detail screen; cart and
                // collection stay on this screen.
                finish();
                break;
            }
            case R.id.btn_allcomment_gooddetail: {
                GoodCommentActivity.start(this);
                break;
            }
            case R.id.c_addshopcar_gooddetail: {
                showToast("加入购物车成功");
                break;
            }
            case R.id.c_collection_gooddetail: {
                showToast("收藏成功");
                break;
            }
        }
    }


    /**
     * Builds a two-slide banner: the product's main picture first, then img1. The image loader is
     * set before the URLs so the slides can be loaded when they are handed over.
     */
    private void initBanner() {
        banners = new ArrayList<>();
        banners.add(new Banner("第一个", product.getPic()));
        banners.add(new Banner("第二个", product.getImg1()));

        banner.setImageLoader(new GlideImageLoader());
        banner.setViewUrls(banners);
    }

}
