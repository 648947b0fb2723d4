/*
 * Turns each StockLog into a row of item_rv_stocklog_hfood showing the stock before and after a
 * change, the change amount, a remark and a formatted time. convert casts the element, and
 * bindStockLog writes the five text views.
 */
package com.peltelix.yly.HFoodManager.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HFoodManager.bean.StockLog;
import com.peltelix.yly.R;
import com.peltelix.yly.common.util.StringUtils;

import java.util.List;

public class StockLogAdapter extends BaseQuickAdapter {

    public StockLogAdapter(@Nullable List data) {
        super(R.layout.item_rv_stocklog_hfood, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        StockLog stockLog= (StockLog) item;
        bindStockLog(helper,stockLog);
    }

    protected void bindStockLog(BaseViewHolder helper, StockLog stockLog) {
        helper.setText(R.id.tv_old_item_stocklog,"原库存："+stockLog.getOldStock());
        helper.setText(R.id.tv_change_item_stocklog,"变化量："+stockLog.getChangeValue());
        helper.setText(R.id.tv_new_item_stocklog,"现库存："+stockLog.getBalanceStock());
        helper.setText(R.id.tv_remark_item_stocklog,"备注："+stockLog.getRemark());
        // The raw CreationTime string goes through StringUtils.formatDateTime. The other fields
        // are shown as stored, so a null remark reads as null.
        helper.setText(R.id.tv_time_item_stocklog, StringUtils.formatDateTime(stockLog.getCreationTime()));
    }
}
