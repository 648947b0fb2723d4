/*
 * Shows one producer group's drug product lines inside the nested list of TreDrugProductAdapter.
 * Each row displays the picture, name, unit price, count, category and function, plus a selection
 * checkbox. The add, count, reduce and checkbox views are registered for child clicks, and the
 * outer adapter attaches itself to receive them. getItemPosition gives the click handler the group
 * index that this adapter was built with.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.TreDrugProduct;
import com.peltelix.yly.R;

import java.util.List;

public class TreDrugProductItemAdapter extends BaseQuickAdapter<TreDrugProduct.ProductlistBean, BaseViewHolder> {

    private Context context;
    private int groupPosition;

    /**
     * groupPosition is the owning group's index in the outer adapter, not an index into this list.
     */
    public TreDrugProductItemAdapter(Context context,int groupPosition, @Nullable List<TreDrugProduct.ProductlistBean> data) {
        super(R.layout.item_rv_tredrugproductitem, data);
        this.groupPosition=groupPosition;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TreDrugProduct.ProductlistBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder, TreDrugProduct.ProductlistBean item) {
        Glide.with(context).load(item.getPic()).into((ImageView) holder.getView(R.id.iv_pic_tredrugproductitem));
        holder.setText(R.id.tv_name_tredrugproductitem,item.getName());
        // The unit price is prefixed with the label 单价：.
        holder.setText(R.id.tv_price_tredrugproductitem,"单价："+item.getPrice());
        // Joining with an empty string turns the count into text, so the CharSequence form of
        // setText is used.
        holder.setText(R.id.tv_count_tredrugproductitem,""+item.getCount());
        holder.setText(R.id.tv_type_tredrugproductitem,"【"+item.getCategory()+"】");
        holder.setText(R.id.tv_function_tredrugproductitem,item.getFunction());
        holder.setChecked(R.id.cb_isselect_tredrugproductitem,item.isSelected());
        // The four registered views all report to the same child-click listener, which tells them
        // apart by view id.
        holder.addOnClickListener(R.id.btn_add_tredrugproductitem);
        holder.addOnClickListener(R.id.tv_count_tredrugproductitem);
        holder.addOnClickListener(R.id.btn_reduce_tredrugproductitem);
        holder.addOnClickListener(R.id.cb_isselect_tredrugproductitem);

    }

    /**
     * Returns the group index given at construction, not a row index. A click handler combines it
     * with the clicked row position to find one line, for example group 2, row 0.
     */
    public int getItemPosition() {
        return groupPosition;
    }
}
