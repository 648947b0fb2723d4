/*
 * Shows InsOrderManageDetail orders in item_rv_insordermanage rows with id, formatted payment time
 * and a status label. convert casts each raw item, so the list must hold only that type, then
 * delegates to bindInsOrderManage.
 */
package com.peltelix.yly.HMessenger.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HMessenger.bean.InsOrderManageDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.util.StringUtils;

import java.util.List;

/**
 * @Description: 订单管理adapter
 */
public class InsOrderManageAdapter extends BaseQuickAdapter{

    public InsOrderManageAdapter(@Nullable List data) {
        super(R.layout.item_rv_insordermanage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InsOrderManageDetail detail = (InsOrderManageDetail) item;
        bindInsOrderManage(helper, detail);
    }

    /**
     * 绑定item
     */
    protected void bindInsOrderManage(BaseViewHolder helper, InsOrderManageDetail detail){
        helper.setText(R.id.tv_number_item_ordermanage, detail.getId());
        helper.setText(R.id.tv_time_item_ordermanage, StringUtils.formatDateTime(detail.getPaymentTime()));
        int state = detail.getOrderStatus();
        // The empty default blanks the label on recycled rows for codes other than 1, 2 and 3.
        // These codes map differently from the drug order list, where 2 has no label and 3 has
        // another one.
        String value = "";
        if (state == 1) value = "待收货";
        else if (state == 2) value = "已完成";
        else if (state == 3) value = "待邮寄";
        helper.setText(R.id.tv_state_item_ordermanage, value);

        detail.getTakeType();
    }


}
