/*
 * Shows one producer group's insurance product lines inside the nested list of
 * TreInsProductAdapter. Each row displays the picture, name, unit price, count, brand and
 * function, plus a selection checkbox. The add, count, reduce and checkbox views are registered
 * for child clicks, and getItemPosition reports the group this adapter was built for.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.TreInsProduct;
import com.peltelix.yly.R;

import java.util.List;

public class TreInsProductItemAdapter extends BaseQuickAdapter<TreInsProduct.ProductlistBean, BaseViewHolder> {

    private Context context;
    /**
     * The owning group's index in the outer adapter's data, not a row in this list.
     */
    private int groupPosition;

    public TreInsProductItemAdapter(Context context,int groupPosition, @Nullable List<TreInsProduct.ProductlistBean> data) {
        super(R.layout.item_rv_treinsproductitem, data);
        this.groupPosition=groupPosition;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TreInsProduct.ProductlistBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder, TreInsProduct.ProductlistBean item) {
        Glide.with(context).load(item.getPic()).into((ImageView) holder.getView(R.id.iv_pic_treinsproductitem));
        holder.setText(R.id.tv_name_treinsproductitem,item.getName());
        holder.setText(R.id.tv_price_treinsproductitem,"单价："+item.getPrice());
        // Joining with an empty string turns the count into text, so the CharSequence form of
        // setText is used.
        holder.setText(R.id.tv_count_treinsproductitem,""+item.getCount());
        // The brand is prefixed with 品牌名：, and the unit price above with 单价：.
        holder.setText(R.id.tv_brand_treinsproductitem,"品牌名："+item.getBrand());
        holder.setText(R.id.tv_function_treinsproductitem,item.getFunction());
        holder.setChecked(R.id.cb_isselect_treinsproductitem,item.isSelected());
        // All four registered views report to one child-click listener, which tells them apart by
        // view id.
        holder.addOnClickListener(R.id.btn_add_treinsproductitem);
        holder.addOnClickListener(R.id.tv_count_treinsproductitem);
        holder.addOnClickListener(R.id.btn_reduce_treinsproductitem);
        holder.addOnClickListener(R.id.cb_isselect_treinsproductitem);

    }

    /**
     * Returns the stored group index. A click handler pairs it with the row position, for example
     * group 1, row 3, to reach one product line.
     */
    public int getItemPosition() {
        return groupPosition;
    }
}
