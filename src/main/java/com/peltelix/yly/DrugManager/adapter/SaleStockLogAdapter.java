/*
 * Renders stock change log entries: old stock, change amount, resulting stock, remark and creation
 * time. It uses the same item_rv_stocklog layout and view ids as the store log adapter, so both
 * log lists look the same.
 */
package com.peltelix.yly.DrugManager.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.DrugManager.bean.SaleStockLog;
import com.peltelix.yly.R;
import com.peltelix.yly.common.util.StringUtils;

import java.util.List;

/**
 * 进销存日志适配器
 */
public class SaleStockLogAdapter extends BaseQuickAdapter<SaleStockLog, BaseViewHolder> {

    public SaleStockLogAdapter(@Nullable List<SaleStockLog> data) {
        super(R.layout.item_rv_stocklog, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleStockLog log) {
        bindLog(holder, log);
    }

    /**
     * 绑定日志信息
     *
     * @param holder holder
     * @param log    日志
     */
    protected void bindLog(BaseViewHolder holder, SaleStockLog log){
        holder.setText(R.id.tv_old_item_stockdetail, "原库存：" + log.getOldStock());
        holder.setText(R.id.tv_change_item_stockdetail, "变化量：" + log.getChangeValue());
        holder.setText(R.id.tv_new_item_stockdetail, "现库存：" + log.getBalanceStock());
        holder.setText(R.id.tv_remark_item_stockdetail, "备注：" + log.getRemark());
        // The creation time goes through StringUtils.formatDateTime rather than being shown raw.
        // Unlike the other fields, it gets no label.
        holder.setText(R.id.tv_time_item_stockdetail, StringUtils.formatDateTime(log.getCreationTime()));

    }
}
