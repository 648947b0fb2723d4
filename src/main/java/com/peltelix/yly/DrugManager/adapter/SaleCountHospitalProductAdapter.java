/*
 * Binds one product row for a chosen hospital: product name, approval number, sale count and a
 * picture. The picture value is boxed with Integer.valueOf, so Glide treats it as a drawable
 * resource id. ic_imgloading serves as the placeholder while loading and as the fallback when the
 * load fails.
 */
package com.peltelix.yly.DrugManager.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.DrugManager.bean.SaleCountHospitalProduct;
import com.peltelix.yly.R;

import java.util.List;

public class SaleCountHospitalProductAdapter extends BaseQuickAdapter<SaleCountHospitalProduct, BaseViewHolder> {
    private Context context;

    public SaleCountHospitalProductAdapter(Context context, @Nullable List<SaleCountHospitalProduct> data) {
        super(R.layout.item_rv_salecounthospitalproduct, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleCountHospitalProduct product) {
        bindHospitalProduct(holder, product);
    }

    /**
     * 绑定
     *
     * @param holder holder
     */
    protected void bindHospitalProduct(BaseViewHolder holder, SaleCountHospitalProduct product) {
        holder.setText(R.id.tv_name_item_salecounthospitalproduct, product.getProductName());
        holder.setText(R.id.tv_license_item_salecounthospitalproduct, product.getApprovalNumber());
        // Appending "" turns the count into a String, so it is shown as text. BaseViewHolder also
        // has a setText overload that takes an int as a string resource id.
        holder.setText(R.id.tv_count_item_salecounthospitalproduct, product.getSaleCount() + "");
        Glide.with(context).load(Integer.valueOf(product.getHeadImageUrl())).dontAnimate().placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) holder.getView(R.id.iv_photo_item_salecounthospitalproduct));
    }

}
