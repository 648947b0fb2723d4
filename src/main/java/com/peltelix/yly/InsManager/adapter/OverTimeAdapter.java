/*
 * Renders overdue-order rows. convert casts each item to OverTime, and bindOverTime writes the
 * order number, the overdue day count and the formatted payment time, each behind a fixed label.
 */
package com.peltelix.yly.InsManager.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.InsManager.bean.OverTime;
import com.peltelix.yly.R;
import com.peltelix.yly.common.util.StringUtils;

import java.util.List;

public class OverTimeAdapter extends BaseQuickAdapter {

    public OverTimeAdapter(@Nullable List data) {
        super(R.layout.item_rv_overtime, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list passed in must hold only OverTime objects, or this cast throws
        // ClassCastException.
        OverTime overTime = (OverTime) item;
        bindOverTime(helper, overTime);
    }

    protected void bindOverTime(BaseViewHolder helper, OverTime overTime) {
        helper.setText(R.id.tv_num_item_overtime, "订单号：" + overTime.getOrderNo());
        // A timeOutDay of 5 shows as "超时天数：5天".
        helper.setText(R.id.tv_day_item_overtime, "超时天数：" + overTime.getTimeOutDay() + "天");
        helper.setText(R.id.tv_paytime_item_overtime, "支付时间：" + StringUtils.formatDateTime(overTime.getPaymentTime()));
    }
}
