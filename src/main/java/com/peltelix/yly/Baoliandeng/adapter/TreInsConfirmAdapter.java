/*
 * Fills the rows of an insurance order confirmation list from product line beans, using the
 * item_rv_treinsconfirm layout. convert hands each row to bindItem, which sets the picture, name,
 * function and price line. Unlike the drug confirmation rows, there is no category field.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.TreInsProduct;
import com.peltelix.yly.R;

import java.util.List;

public class TreInsConfirmAdapter extends BaseQuickAdapter<TreInsProduct.ProductlistBean,BaseViewHolder>{

    private Context context;

    public TreInsConfirmAdapter(Context context, @Nullable List<TreInsProduct.ProductlistBean> data) {
        super(R.layout.item_rv_treinsconfirm, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, TreInsProduct.ProductlistBean item) {
        bindItem(helper,item);
    }


    protected void bindItem(BaseViewHolder holder, TreInsProduct.ProductlistBean item) {
        // The ic_imgloading drawable is shown both while the picture loads and when loading fails.
        Glide.with(context).load(item.getPic()).placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) holder.getView(R.id.iv_pic_treinsconfirm));
        holder.setText(R.id.tv_name_treinsproductconfirm,item.getName());
        holder.setText(R.id.tv_function_treinsproductconfirm,item.getFunction());
        // The price and count are joined by "X", so price 99 with count 2 shows "￥99X2".
        holder.setText(R.id.tv_priceandcount_treinsproductconfirm,"￥"+item.getPrice()+"X"+item.getCount());
    }


}
