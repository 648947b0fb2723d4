/*
 * Binds GeneProduct rows into item_rv_geneproduct with name, description and ￥-prefixed price, and
 * no image. It uses the same view ids as the food product row, with getDec feeding the function
 * line.
 */
package com.peltelix.yly.SShop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.common.bean.GeneProduct;

import java.util.List;

public class GeneProductAdapter extends BaseQuickAdapter<GeneProduct,BaseViewHolder> {
    Context context;

    public GeneProductAdapter(Context context, @Nullable List<GeneProduct> data) {
        super(R.layout.item_rv_geneproduct, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneProduct item) {
        //bind data
        bindProduct(helper,item);
    }

    protected void bindProduct(BaseViewHolder helper,GeneProduct product){
        helper.setText(R.id.tv_name_item_product,product.getName());
        helper.setText(R.id.tv_function_item_product,product.getDec());
        helper.setText(R.id.tv_price_item_product,"￥"+product.getPrice());
        // The description line is visible only while getDec has text. Both branches set
        // visibility, so a recycled row never keeps the previous product's state.
        if (!TextUtils.isEmpty(product.getDec())){
            helper.setGone(R.id.tv_function_item_product,true);
        }else {
            helper.setGone(R.id.tv_function_item_product,false);
        }

    }
}
