/*
 * Binds gene test products into item_rv_tregeneproduct rows in one of two modes fixed at
 * construction. MODE_SELECTABLE shows the selection checkbox and hides the price and detail views;
 * MODE_PRICE hides the checkbox and shows the price and detail views. The name, company, sampling
 * method, picture and checked state are bound in every mode, and the checkbox is registered for
 * child clicks in both modes.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.TreGene;
import com.peltelix.yly.R;

import java.util.List;

public class TreGeneAdapter extends BaseQuickAdapter<TreGene, BaseViewHolder> {

    /**
     * Compared with mode in bindGene. For any other mode value, the checkbox, price and detail
     * views keep whatever visibility they already had.
     */
    public static int MODE_SELECTABLE=1;
    public static int MODE_PRICE=2;

    Context context;
    int mode;

    public TreGeneAdapter(Context context, @Nullable List<TreGene> data,int mode) {
        super(R.layout.item_rv_tregeneproduct, data);
        this.context=context;
        this.mode=mode;
    }


    @Override
    protected void convert(BaseViewHolder helper, TreGene item) {
        bindGene(helper,item);
    }

    protected void bindGene(BaseViewHolder holder, TreGene item) {

        if (mode==MODE_PRICE){
            // The flag passed to setGone means visible, so false hides the view. The checkbox is
            // hidden in this mode and shown in selectable mode; its checked state and click are bound below.
            holder.setGone(R.id.cb_isselect_item_tregeneproduct,false);
            holder.setGone(R.id.tv_price_item_tregeneproduct,true);
            holder.setText(R.id.tv_price_item_tregeneproduct,"￥"+item.getPrice());
        }else if (mode==MODE_SELECTABLE){
            holder.setGone(R.id.cb_isselect_item_tregeneproduct,true);
            holder.setGone(R.id.tv_price_item_tregeneproduct,false);
        }
        // The checked state is set on every bind in both branches, so a recycled holder cannot
        // keep the previous item's check.
        if (item.isSelected()){
            holder.setChecked(R.id.cb_isselect_item_tregeneproduct,true);
        }else {
            holder.setChecked(R.id.cb_isselect_item_tregeneproduct,false);
        }
        holder.setText(R.id.tv_name_item_tregeneproduct,item.getName());
        // The company is prefixed with 基因公司： and the sampling method with 取样方式：.
        holder.setText(R.id.tv_company_item_tregeneproduct,"基因公司："+item.getCompany());
        holder.setText(R.id.tv_sampling_item_tregeneproduct,"取样方式：" +item.getSampling());
        Glide.with(context).load(item.getPic()).placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) holder.getView(R.id.iv_pic_item_tregeneproduct));
        // The detail view follows the price view: it is hidden in selectable mode and shown in
        // price mode.
        if (mode==MODE_SELECTABLE){
            holder.setGone(R.id.tv_detail_item_tregeneproduct,false);
        }else if (mode==MODE_PRICE){
            holder.setGone(R.id.tv_detail_item_tregeneproduct,true);
        }
        // This is registered even in price mode, where the checkbox is hidden.
        holder.addOnClickListener(R.id.cb_isselect_item_tregeneproduct);

    }

}
