/*
 * Shows inventory items for the sale-stock query: picture, name, approval number, count and retail
 * terminal. The stock type and a color resource are fixed at construction. As a result, every row
 * in one adapter gets the same color on tv_note and the same visibility choice for the
 * approval-number line. bindStock writes every view on each call, which keeps recycled rows
 * consistent.
 */
package com.peltelix.yly.DrugManager.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.DrugManager.bean.SaleStock;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.Constants;

import java.util.List;

/**
 * 进销存查询类型适配器
 */
public class SaleStockAdapter extends BaseQuickAdapter<SaleStock, BaseViewHolder> {
    private Context context;
    /**
     * Compared with Constants.codeTwo and codeThree in bindStock to choose the approval-number
     * line's visibility.
     */
    private int stockType;
    /**
     * Color resource id, resolved through the Context's Resources on each bind.
     */
    private int textColorRes;

    public SaleStockAdapter(Context context, int stockType, @Nullable List<SaleStock> data, int textColorRes) {
        super(R.layout.item_rv_salestock, data);
        this.context = context;
        this.stockType = stockType;
        this.textColorRes = textColorRes;
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleStock saleStock) {
        bindStock(holder, saleStock);

    }

    /**
     * 绑定信息
     * @param holder holder
     * @param saleStock stock
     */
    protected void bindStock(BaseViewHolder holder, SaleStock saleStock){
        Glide.with(context).load(Integer.valueOf(saleStock.getPic())).dontAnimate().placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) holder.getView(R.id.iv_photo_item_salestock));
        holder.setText(R.id.tv_name_item_salestock, saleStock.getName());
        holder.setText(R.id.tv_productcode_item_salestock, "批准文号：" + saleStock.getApprovalnumber());
        holder.setText(R.id.tv_count_item_salestock, "库存：" + saleStock.getCount());
        holder.setText(R.id.tv_station_item_salestock, "零售终端：" + saleStock.getStation());

        holder.setTextColor(R.id.tv_note, context.getResources().getColor(textColorRes));

        // Both branches call setGone explicitly: true for codeTwo or codeThree, false for any
        // other type. This way the view state never depends on what a recycled holder showed
        // before.
        if (stockType == Constants.codeTwo || stockType == Constants.codeThree) {
            holder.setGone(R.id.tv_productcode_item_salestock, true);
        } else {
            holder.setGone(R.id.tv_productcode_item_salestock, false);
        }

    }
}
