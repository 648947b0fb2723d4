/*
 * Binds gene orders to a simpler detail row. Glide loads the picture and uses the loading drawable
 * both while it loads and if it fails. The name, the labeled company, the labeled sampling type
 * and the price are written as text. No click listeners are registered and no views are shown or
 * hidden here, unlike GeneOrderAdapter.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.GeneOrder;
import com.peltelix.yly.R;

import java.util.List;

public class GeneOrderDetailAdapter extends BaseQuickAdapter {

    private Context context;


    public GeneOrderDetailAdapter(Context context, @Nullable List<GeneOrder> data) {
        super(R.layout.item_rv_geneorderdetail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder(helper, (GeneOrder) item);
    }

    protected void bindOrder(BaseViewHolder holder, GeneOrder geneOrder) {
        Glide.with(context).load(geneOrder.getPic())
                .placeholder(R.drawable.ic_imgloading)
                .error(R.drawable.ic_imgloading)
                .into((ImageView) holder.getView(R.id.iv_pic_item_geneorderdetail));
        holder.setText(R.id.tv_name_item_geneorderdetail, geneOrder.getName());
        holder.setText(R.id.tv_company_item_geneorderdetail, "基因公司：" + geneOrder.getCompany());
        holder.setText(R.id.tv_type_item_geneorderdetail, "取样方式：" + geneOrder.getType());
        // The price is appended after ￥ as it is, with no formatting or rounding.
        holder.setText(R.id.tv_price_item_geneorderdetail, "￥" + geneOrder.getPrice());

    }
}
