/*
 * Binds one shop's goods in the cart: picture, name, unit price, count and a selection checkbox.
 * The add, count, reduce, delete and select views are registered as child-click targets, and their
 * taps go to whatever item-child listener is set on this adapter.
 */
package com.peltelix.yly.SShop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.ShopCar;

import java.util.List;

public class ShopCarItemAdapter extends BaseQuickAdapter<ShopCar.DataBean.ShopgoodBean,BaseViewHolder> {
    private Context context;
    //父类的位置
    private int parentPosition;
    public ShopCarItemAdapter(Context context, int parentPosition, @Nullable List<ShopCar.DataBean.ShopgoodBean> data) {
        super(R.layout.item_rv_shopcaritem,data);
        this.parentPosition = parentPosition;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCar.DataBean.ShopgoodBean item){
        Glide.with(context).load(item.getPic()).into((ImageView)helper.getView(R.id.iv_pic_shopcaritem));
        helper.setText(R.id.tv_name_shopcaritem,item.getGoodname());
        helper.setText(R.id.tv_price_shopcaritem,"单价："+item.getGoodprice());
        // Prefixing an empty string turns the count into text; passing the int directly would pick
        // the setText overload that treats it as a string resource id.
        helper.setText(R.id.tv_count_shopcaritem,""+item.getCount());
        helper.setChecked(R.id.cb_isselect_shopcaritem,item.isSelected());


        //为item设置逻辑事件
        helper.addOnClickListener(R.id.btn_add_shopcaritem);
        helper.addOnClickListener(R.id.tv_count_shopcaritem);
        helper.addOnClickListener(R.id.btn_reduce_shopcaritem);
        helper.addOnClickListener(R.id.tv_delete_shopcaritem);
        helper.addOnClickListener(R.id.cb_isselect_shopcaritem);
    }

    /**
     * Lets a child-click handler know which shop in the outer cart this good belongs to.
     */
    public int getParentPosition() {
        return parentPosition;
    }
}
