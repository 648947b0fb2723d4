/*
 * Shows the line items of one order in RecyclerView rows built from item_rv_orderdetail. The
 * stored Context feeds Glide for each row's picture. convert casts every element to OrderDetail,
 * and bindDetail then fills the image, name and count views.
 */
package com.peltelix.yly.HFoodManager.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HFoodManager.bean.OrderDetail;
import com.peltelix.yly.R;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter {
    private Context context;

    public OrderDetailAdapter(Context context, @Nullable List<OrderDetail> data) {
        super(R.layout.item_rv_orderdetail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OrderDetail detail= (OrderDetail) item;
        bindDetail(helper,detail);
    }

    protected void bindDetail(BaseViewHolder helper, OrderDetail detail) {
        // Glide loads whatever getPic returns into the row's image and shows the ic_imgloading
        // drawable until the load finishes.
        Glide.with(context).load(detail.getPic()).placeholder(R.drawable.ic_imgloading).into((ImageView) helper.getView(R.id.iv_pic_item_orderdetail));
        helper.setText(R.id.tv_name_item_orderdetail,detail.getName());
        helper.setText(R.id.tv_num_item_orderdetail,"数量："+detail.getCount());
    }

}
