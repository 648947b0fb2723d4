/*
 * Binds the items of one insurance-type order into the nested list built by InsOrderAdapter. Each
 * row gets a Glide picture, the name, the function and a price-times-count line. parentIndex
 * records which outer order these items belong to, for click handlers that receive this adapter.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.InsOrder;
import com.peltelix.yly.R;

import java.util.List;

public class InsOrderItemAdapter extends BaseQuickAdapter {

    private Context context;

    private int parentIndex;


    public InsOrderItemAdapter(Context context, @Nullable List<InsOrder.InsBean> data, int parentIndex) {
        super(R.layout.item_rv_insorderitem_baoliandeng, data);
        this.context = context;
        this.parentIndex = parentIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindIns(helper, (InsOrder.InsBean) item);
    }


    protected void bindIns(BaseViewHolder holder, InsOrder.InsBean ins) {

        Glide.with(context).load(ins.getPic())
                .placeholder(R.drawable.ic_imgloading)
                .error(R.drawable.ic_imgloading)
                .into((ImageView) holder.getView(R.id.iv_pic_insorderitem));
        holder.setText(R.id.tv_name_insorderitem, ins.getName());
        holder.setText(R.id.tv_function_insorderitem, ins.getFunction());
        // No unit is appended, unlike the drug item row: price 99 and count 3 give ￥99X3.
        holder.setText(R.id.tv_priceandcount_insorderitem, "￥" + ins.getPrice() + "X" + ins.getCount());
    }

    public int getParentIndex() {
        return parentIndex;
    }
}
