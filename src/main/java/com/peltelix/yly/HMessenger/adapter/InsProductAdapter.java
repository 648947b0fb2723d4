/*
 * Shows InsProduct entries in item_rv_insproduct rows: name, license, supplier and a picture.
 * convert casts each raw item to InsProduct and hands it to bindInsProduct, and the constructor
 * keeps the Context that Glide needs.
 */
package com.peltelix.yly.HMessenger.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.common.bean.InsProduct;

import java.util.List;

/**
 * @Description: 产品adapter
 */
public class InsProductAdapter extends BaseQuickAdapter{
    private Context context;
    public InsProductAdapter(Context context, @Nullable List<InsProduct> data) {
        super(R.layout.item_rv_insproduct, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InsProduct product = (InsProduct) item;
        bindInsProduct(helper, product);
    }

    /**
     * The three text fields are written as raw values with no label prefix, unlike the stock and
     * sale lists.
     */
    protected void bindInsProduct(BaseViewHolder helper, InsProduct product){
        helper.setText(R.id.tv_name_item_product, product.getName());
        helper.setText(R.id.tv_license_item_product, product.getLicense());
        helper.setText(R.id.tv_company_item_product, product.getIncompany());
        // getPic must return decimal integer text for Integer.valueOf; Glide then loads that
        // number as a resource, showing ic_imgloading while loading or on failure, without
        // animation.
        Glide.with(context).load(Integer.valueOf(product.getPic())).dontAnimate().placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) helper.getView(R.id.iv_pic_item_product));
    }
}
