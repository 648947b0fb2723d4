/*
 * Lists hospitals for the sales-count screens, one name and an icon per row. convert delegates to
 * bindHospital, which sets the name and starts a Glide load into the row's image view, using the
 * Context given at construction.
 */
package com.peltelix.yly.DrugManager.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.DrugManager.bean.SaleCountHospital;
import com.peltelix.yly.R;

import java.util.List;

public class SaleCountHospitalAdapter extends BaseQuickAdapter<SaleCountHospital, BaseViewHolder> {
    /**
     * Passed to Glide.with, so image requests follow this Context's lifecycle.
     */
    private Context context;

    public SaleCountHospitalAdapter(Context context, @Nullable List<SaleCountHospital> data) {
        super(R.layout.item_rv_salecounthospital, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleCountHospital hospital) {
        bindHospital(holder, hospital);
    }

    /**
     * 绑定医院信息
     *
     * @param holder   holder
     * @param hospital 医院
     */
    protected void bindHospital(BaseViewHolder holder, SaleCountHospital hospital) {
        // The name is the only field read from the hospital object. Glide cancels any earlier
        // request on the same ImageView, so a recycled row never finishes a previous load.
        holder.setText(R.id.tv_name_item_salecounthospital, hospital.getName());
        // Every row shows the same ic_hospital drawable, also its placeholder and error; no
        // per-hospital picture is read here.
        Glide.with(context).load(Integer.valueOf(R.drawable.ic_hospital)).dontAnimate().placeholder(R.drawable.ic_hospital).error(R.drawable.ic_hospital).into((ImageView) holder.getView(R.id.iv_pic_item_salecounthospital));
    }
}
