/*
 * Binds the drugs of one order into the nested list that DrugOrderAdapter builds for each row. It
 * loads each picture with Glide and writes the name, the function and a price-times-count line.
 * parentIndex holds the position of the owning order in the outer list, so a click handler that
 * receives this adapter can find that order.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.DrugOrder;
import com.peltelix.yly.R;

import java.util.List;

public class DrugOrderItemAdapter extends BaseQuickAdapter {

    private Context context;

    private int parentIndex;


    public DrugOrderItemAdapter(Context context, @Nullable List<DrugOrder.DrugBean> data, int parentIndex) {
        super(R.layout.item_rv_drugorderitem_baoliandeng, data);
        this.context = context;
        this.parentIndex = parentIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDrug(helper, (DrugOrder.DrugBean) item);
    }


    protected void bindDrug(BaseViewHolder holder, DrugOrder.DrugBean drug) {

        Glide.with(context).load(drug.getPic())
                .placeholder(R.drawable.ic_imgloading)
                .error(R.drawable.ic_imgloading)
                .into((ImageView) holder.getView(R.id.iv_pic_drugorderitem));
        holder.setText(R.id.tv_name_drugorderitem, drug.getName());
        holder.setText(R.id.tv_function_drugorderitem, drug.getFunction());
        // This is plain concatenation: price 12.5, count 2 and unit 盒 give ￥12.5X2盒, and a null
        // unit prints as null.
        holder.setText(R.id.tv_priceandcount_drugorderitem, "￥" + drug.getPrice() + "X" + drug.getCount() + drug.getUnit());
    }

    public int getParentIndex() {
        return parentIndex;
    }
}
