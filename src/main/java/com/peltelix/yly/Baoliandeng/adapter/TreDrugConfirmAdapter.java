/*
 * Fills the rows of a drug order confirmation list from product line beans, using the
 * item_rv_tredrugconfirm layout. BaseQuickAdapter calls convert for each row it shows, and convert
 * hands the work to bindItem, which sets the picture, the text fields and the price line.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.TreDrugProduct;
import com.peltelix.yly.R;

import java.util.List;

public class TreDrugConfirmAdapter extends BaseQuickAdapter<TreDrugProduct.ProductlistBean,BaseViewHolder>{

    private Context context;

    public TreDrugConfirmAdapter(Context context, @Nullable List<TreDrugProduct.ProductlistBean> data) {
        super(R.layout.item_rv_tredrugconfirm, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, TreDrugProduct.ProductlistBean item) {
        bindItem(helper,item);
    }


    protected void bindItem(BaseViewHolder holder, TreDrugProduct.ProductlistBean item) {
        // The ic_imgloading drawable is shown both while the picture loads and when loading fails.
        Glide.with(context).load(item.getPic()).placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) holder.getView(R.id.iv_pic_tredrugconfirm));
        holder.setText(R.id.tv_name_tredrugproductconfirm,item.getName());
        holder.setText(R.id.tv_function_tredrugproductconfirm,item.getFunction());
        // The category is wrapped in 【】 brackets.
        holder.setText(R.id.tv_type_tredrugproductconfrim,"【"+item.getCategory()+"】");
        // The price and the count are joined by "X", so price 12.5 with count 3 shows "￥12.5X3".
        holder.setText(R.id.tv_priceandcount_tredrugproductconfirm,"￥"+item.getPrice()+"X"+item.getCount());
    }


}
