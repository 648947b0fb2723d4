/*
 * Binds products to item_rv_product rows: a picture loaded through Glide, the name, the
 * introduction and a price with a currency sign, hiding the introduction view when it is empty.
 */
package com.peltelix.yly.SShop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.SelfProduct;

import java.util.List;

public class SelfProductAdapter extends BaseQuickAdapter<SelfProduct,BaseViewHolder> {

    Context context;

    public SelfProductAdapter(Context mContext, @Nullable List<SelfProduct> data) {
        super(R.layout.item_rv_product,data);
        context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfProduct item){
        //填充pic
        Glide.with(context).load(item.getPic()).into((ImageView)helper.getView(R.id.iv_pic_item_product));
        helper.setText(R.id.tv_name_item_product,item.getName());   //填充name
        helper.setText(R.id.tv_function_item_product,item.getIntroduce());    //填充function
        // The price is appended exactly as getPrice returns it, so 12.5 shows as ￥12.5, with no
        // rounding or fixed decimals.
        helper.setText(R.id.tv_price_item_product,"￥"+item.getPrice());

        // TextUtils.isEmpty treats null and "" alike, so a missing introduction collapses the view
        // instead of leaving a blank line.
        if(!TextUtils.isEmpty(item.getIntroduce())){
            helper.setGone(R.id.tv_function_item_product,true);
        }else{
            helper.setGone(R.id.tv_function_item_product,false);

        }
    }
}
