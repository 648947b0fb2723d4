/*
 * Binds order records to the rows of a RecyclerView list. For each row the adapter library calls
 * convert, and bindOrder fills in the order number, the project name, the formatted payment time
 * and a status label.
 */
package com.peltelix.yly.GMaster.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.GMaster.bean.OrderManageDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.util.StringUtils;

import java.util.List;

public class OrderManageAdapter extends BaseQuickAdapter<OrderManageDetail, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, OrderManageDetail item) {
        bindOrder(helper,item);
    }

    public OrderManageAdapter(@Nullable List<OrderManageDetail> data) {
        super(R.layout.item_rv_ordermanage, data);
    }


    /**
     * Each call sets all four text views, so a recycled row never keeps text from the order it
     * showed before.
     */
    protected void bindOrder(BaseViewHolder holder,OrderManageDetail orderManage){
        holder.setText(R.id.tv_number_item_ordermanage,orderManage.getId());
        holder.setText(R.id.tv_project_item_ordermanage,orderManage.getTemplateName());
        holder.setText(R.id.tv_time_item_ordermanage, StringUtils.formatDateTime(orderManage.getPaymentTime()));
        int orderStatus = orderManage.getOrderStatus();
        // Status codes 1, 2 and 3 map to three fixed labels. Any other code, such as 0 or 4,
        // leaves status empty, so the state view shows blank text.
        String status = "";
        if(orderStatus == 1){
            status = "待取样";
        }else if(orderStatus == 2){
            status = "测序中";
        }else if(orderStatus == 3){
            status = "已完成";
        }
        holder.setText(R.id.tv_state_item_ordermanage,status);
    }
}
