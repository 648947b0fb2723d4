/*
 * Binds one hospital row under a chosen product: the hospital name, the product's sale count
 * there, and an image. convert hands each item to bindHospital, which writes all three row views,
 * so a recycled row is fully overwritten each time.
 */
package com.peltelix.yly.DrugManager.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.DrugManager.bean.SaleCountProductHospital;
import com.peltelix.yly.R;

import java.util.List;

public class SaleCountProductHospitalAdapter extends BaseQuickAdapter<SaleCountProductHospital, BaseViewHolder> {
    /**
     * Used only for Glide.with, which ties image requests to this Context's lifecycle.
     */
    private Context context;

    public SaleCountProductHospitalAdapter(Context context, @Nullable List<SaleCountProductHospital> data) {
        super(R.layout.item_rv_salecountproducthospital, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleCountProductHospital hospital) {
        bindHospital(holder, hospital);
    }

    /**
     * 绑定医院
     * @param holder holder
     * @param hospital 医院
     */
    protected void bindHospital(BaseViewHolder holder, SaleCountProductHospital hospital){
        holder.setText(R.id.tv_name_item_salecountproducthospital, hospital.getHospitalName());
        // Appending "" makes the count a String, so the text shown is the number itself; for
        // example, a count of 12 shows as "12".
        holder.setText(R.id.tv_count_item_salecountproducthospital, hospital.getSaleCount() + "");
        // headImageUrl is passed without Integer.valueOf here, so Glide picks the load overload by
        // its declared type; ic_hospital is placeholder and error.
        Glide.with(context).load(hospital.getHeadImageUrl()).dontAnimate().placeholder(R.drawable.ic_hospital).error(R.drawable.ic_hospital).into((ImageView) holder.getView(R.id.iv_pic_item_salecountproducthospital));

    }
}
