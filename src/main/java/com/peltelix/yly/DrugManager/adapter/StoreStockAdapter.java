/*
 * Shows store inventory rows: picture, name, approval number and count. Like the sale-stock
 * adapter, it takes a stock type and a color resource at construction. The color goes to the
 * tv_stock view, and the stock type decides the approval-number line's visibility, identically for
 * all rows of one adapter. bindStock sets every view each time, so recycled holders carry nothing
 * over.
 */
package com.peltelix.yly.DrugManager.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.DrugManager.bean.StoreStock;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.Constants;

import java.util.List;

/**
 * 库存类型
 */
public class StoreStockAdapter extends BaseQuickAdapter<StoreStock, BaseViewHolder> {
    private Context context;
    int textColorRes;
    /**
     * Fixed per adapter and read only in bindStock, where it is compared with Constants.codeTwo
     * and codeThree.
     */
    int stockType;

    public StoreStockAdapter(Context context, int stockType, @Nullable List<StoreStock> data, int textColorRes) {
        super(R.layout.item_rv_storestock, data);
        this.context = context;
        this.textColorRes = textColorRes;
        this.stockType = stockType;
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreStock storeStock) {
        bindStock(holder, storeStock);

    }

    /**
     * 绑定库存信息
     *
     * @param holder holder
     * @param store  store
     */
    protected void bindStock(BaseViewHolder holder, StoreStock store) {
        Glide.with(context).load(Integer.valueOf(store.getPic())).dontAnimate().placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) holder.getView(R.id.iv_photo_item_storestock));
        holder.setText(R.id.tv_name_item_storestock, store.getName());
        holder.setText(R.id.tv_productcode_item_storestock, "批准文号：" + store.getApprovalnumber());
        holder.setText(R.id.tv_count_item_storestock, "库存：" + store.getCount());

        holder.setTextColor(R.id.tv_stock_item_storestock, context.getResources().getColor(textColorRes));

        // true is passed for codeTwo or codeThree and false for any other value. Setting both
        // cases keeps a reused holder from keeping an earlier visibility.
        if (stockType == Constants.codeTwo || stockType == Constants.codeThree) {
            holder.setGone(R.id.tv_productcode_item_storestock, true);
        } else {
            holder.setGone(R.id.tv_productcode_item_storestock, false);
        }

    }
}
