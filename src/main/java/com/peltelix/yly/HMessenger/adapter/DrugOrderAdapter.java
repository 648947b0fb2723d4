/*
 * Binds each drug order to an item_rv_drugorder row showing its id, its formatted payment time and
 * a status label. BaseQuickAdapter calls convert once per row to be drawn, and convert casts the
 * raw item and passes it to bindDrugOrder.
 */
package com.peltelix.yly.HMessenger.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HMessenger.bean.DrugOrderDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.util.StringUtils;

import java.util.List;

/**
 * @Description: 订单管理adapter
 */
public class DrugOrderAdapter extends BaseQuickAdapter{

    public DrugOrderAdapter(@Nullable List data) {
        super(R.layout.item_rv_drugorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so every list element must be a DrugOrderDetail or this cast
        // throws ClassCastException.
        DrugOrderDetail detail = (DrugOrderDetail) item;
        bindDrugOrder(helper, detail);
    }

    /**
     * 绑定item
     */
    protected void bindDrugOrder(BaseViewHolder helper, DrugOrderDetail detail){
        helper.setText(R.id.tv_number_item_sasorder, detail.getId());
        helper.setText(R.id.tv_time_item_sasorder, StringUtils.formatDateTime(detail.getPaymentTime()));
        int state = detail.getOrderStatus();
        // Starting from an empty string means a status other than 1, 3 or 4, such as 2, blanks the
        // label rather than leaving text behind in a recycled row.
        String value = "";
        if (state == 1) value = "待挂号";
        else if (state == 3) value = "待取货";
        else if (state == 4) value = "已完成";
        helper.setText(R.id.tv_state_item_sasorder, value);
    }
}
