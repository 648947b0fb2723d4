/*
 * Fills RecyclerView rows from a list of Order items using the item_rv_order_hfood layout. The
 * library calls convert for each row, which casts the item and passes it to bindOrder.
 */
package com.peltelix.yly.HFoodManager.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HFoodManager.bean.Order;
import com.peltelix.yly.R;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter{

    public OrderAdapter(@Nullable List data) {
        super(R.layout.item_rv_order_hfood, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so any list element that is not an Order fails here with a
        // ClassCastException.
        Order order= (Order) item;
        bindOrder(helper,order);
    }

    protected void bindOrder(BaseViewHolder helper, Order order) {
        helper.setText(R.id.tv_num_item_order,"订单编号："+order.getNum());
        helper.setText(R.id.tv_paytime_item_order,"下单时间："+order.getPaytime());
        helper.setText(R.id.tv_state_item_order,order.getStateStr());
    }
}
