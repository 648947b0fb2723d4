/*
 * Binds the goods of one self-product order: the picture, name, function text and a combined
 * price-and-count line. parentPosition, fixed at construction, tells click handlers which order in
 * the outer list these goods belong to.
 */
package com.peltelix.yly.SShop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.SelfProductOrder;

import java.util.List;

public class SelfProductOrderItemAdapter extends BaseQuickAdapter<SelfProductOrder.SelfProductOrderBean,BaseViewHolder> {
    private Context context;
    private int parentPosition;

    /**
     * parentPosition is the order's index in the outer list, or -1 when the outer adapter could
     * not find the order there.
     */
    public SelfProductOrderItemAdapter(Context context, @Nullable List<SelfProductOrder.SelfProductOrderBean> data,int parentPosition) {
        super(R.layout.item_rv_selfproductorderitem,data);
        this.context = context;
        this.parentPosition = parentPosition;
    }

    /**
     * Price and count are joined with no spacing, so price 9.9 and count 2 give ￥9.9X2. The
     * loading drawable stands in both while the picture loads and when loading fails.
     */
    @Override
    protected void convert(BaseViewHolder helper, SelfProductOrder.SelfProductOrderBean item){
         //填充pic
        Glide.with(context).load(item.getPic()).placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView)helper.getView(R.id.iv_pic_selfproductorderitem));
        //填充name
        helper.setText(R.id.tv_name_selfproductorderitem,item.getName());
        //填充function
        helper.setText(R.id.tv_function_selfproductorderitem,item.getFunction());
        //填充单价X数量
        helper.setText(R.id.tv_priceandcount_selfproductorderitem,"￥"+item.getPrice()+"X"+item.getCount());
    }

    /**
     * Read by the outer order list's click listener to map a goods click back to its order.
     */
    public int getParentPosition() {
        return parentPosition;
    }

}
