/*
 * Binds one product row for the sales-count list: name, approval number, total count and a
 * picture. It follows the per-hospital product rows but reads getTotalcount and getPic. The
 * picture is boxed as an Integer, so Glide resolves it as a drawable resource id, and dontAnimate
 * stops the fade when the image replaces the placeholder.
 */
package com.peltelix.yly.DrugManager.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.DrugManager.bean.SaleCountProduct;
import com.peltelix.yly.R;

import java.util.List;

public class SaleCountProductAdapter extends BaseQuickAdapter<SaleCountProduct, BaseViewHolder> {
    private Context context;

    public SaleCountProductAdapter(Context context, @Nullable List<SaleCountProduct> data) {
        super(R.layout.item_rv_salecountproduct, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleCountProduct product) {
        bindProduct(holder, product);
    }

    /**
     * 绑定产品信息
     *
     * @param holder holder
     */
    protected void bindProduct(BaseViewHolder holder, SaleCountProduct product) {
        holder.setText(R.id.tv_name_item_salecountproduct, product.getName());
        holder.setText(R.id.tv_license_item_salecountproduct, product.getApprovalNumber());
        // Concatenating with "" selects the text overload of setText, so the total is displayed
        // rather than looked up as a resource id.
        holder.setText(R.id.tv_count_item_salecountproduct, product.getTotalcount() + "");
        Glide.with(context).load(Integer.valueOf(product.getPic())).dontAnimate().placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) holder.getView(R.id.iv_photo_item_salecountproduct));

    }
}
