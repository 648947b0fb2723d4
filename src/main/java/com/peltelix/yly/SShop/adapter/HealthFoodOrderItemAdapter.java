/*
 * Binds the goods of one health food order into item_rv_healthfoodorderitem rows: a Glide image
 * with a loading placeholder, the name, the function text and a price-and-count line. It also
 * keeps the index of the parent order, so click handlers can map a tapped good back to its order.
 */
package com.peltelix.yly.SShop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.HealthFoodOrder;

import java.util.List;

public class HealthFoodOrderItemAdapter extends BaseQuickAdapter<HealthFoodOrder.HealthFoodOrderBean,BaseViewHolder> {
    private Context context;
    //绑定父Item 位置
    private int parentPosition;
    public HealthFoodOrderItemAdapter(Context context, @Nullable List<HealthFoodOrder.HealthFoodOrderBean> data,int parentPosition) {
        super(R.layout.item_rv_healthfoodorderitem, data);
        this.context = context;
        this.parentPosition = parentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthFoodOrder.HealthFoodOrderBean item) {
        bindBean(helper,item);

    }
    /**
     * The last text reads like ￥9.9X2, price then count; no line total is computed.
     */
    protected void bindBean(BaseViewHolder helper,HealthFoodOrder.HealthFoodOrderBean bean){
        //显示图片
        Glide.with(context)
                .load(bean.getPic())
                .placeholder(R.drawable.ic_imgloading)
                .error(R.drawable.ic_imgloading)
                .into((ImageView) helper.getView(R.id.iv_pic_healthfoodorderitem));
        //显示标题
        helper.setText(R.id.tv_name_healthfoodorderitem,bean.getName());
        //显示描述
        helper.setText(R.id.tv_function_healthfoodorderitem,bean.getFunction());
        //显示数量，价格
        helper.setText(R.id.tv_priceandcount_healthfoodorderitem,"￥"+bean.getPrice()+"X"+bean.getCount());


    }

    /**
     * The value is fixed at construction, so it reflects the parent list as it was when the order
     * row was bound.
     */
    public int getParentPosition(){
        return parentPosition;
    }
}
