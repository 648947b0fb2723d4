package com.peltelix.yly.DrugManager.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.common.bean.DrugProduct;

import java.util.List;

/**
 * 产品适配器
 */
public class DrugProductAdapter extends BaseQuickAdapter<DrugProduct, BaseViewHolder> {
    /**
     * Used by Glide for the product picture on each bind.
     */
    Context context;

    /**
     * Rows use item_rv_drugproduct; the list, which may be null, goes to the base adapter
     * unchanged.
     */
    public DrugProductAdapter(Context context, @Nullable List<DrugProduct> data) {
        super(R.layout.item_rv_drugproduct, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DrugProduct product) {
        bindProduct(holder, product);
    }

    /**
     * 绑定产品信息
     *
     * @param holder  holder
     * @param product 产品
     */
    protected void bindProduct(BaseViewHolder holder, DrugProduct product) {
        holder.setText(R.id.tv_name_item_drugproduct, product.getName());
        holder.setText(R.id.tv_license_item_drugproduct, "批准文号：" + product.getLicense());
        holder.setText(R.id.tv_code_item_drugproduct, "产品编码：" + product.getCode());
        // The picture value is wrapped as an Integer, so Glide loads it as a drawable resource id
        // rather than a URL; ic_imgloading is both placeholder and error.
        Glide.with(context).load(Integer.valueOf(product.getPic())).dontAnimate().placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) holder.getView(R.id.iv_pic_item_drugproduct));
    }
}
