/*
 * Fills item_rv_foodproduct rows from HealthFoodProduct objects. Glide loads the picture with the
 * stored Context, and the name, function text and ￥-prefixed price go into text views. The
 * function line is shown only when it has text.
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
import com.peltelix.yly.common.bean.HealthFoodProduct;

import java.util.List;

public class FoodProductAdapter extends BaseQuickAdapter<HealthFoodProduct,BaseViewHolder>{
    Context context;


    public FoodProductAdapter(Context context, @Nullable List<HealthFoodProduct> data) {
        super(R.layout.item_rv_foodproduct, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthFoodProduct item) {
        //bind data
        bindProduct(helper,item);

    }

    protected void bindProduct(BaseViewHolder helper,HealthFoodProduct product){
        Glide.with(context)
                .load(product.getPic())
                .into((ImageView) helper.getView(R.id.iv_pic_item_product));
        helper.setText(R.id.tv_name_item_product,product.getName());
        helper.setText(R.id.tv_function_item_product,product.getFunction());
        // The price is concatenated as returned after a ￥ sign, so a price of 12.5 reads ￥12.5,
        // with no rounding or formatting here.
        helper.setText(R.id.tv_price_item_product,"￥"+product.getPrice());
        // setGone with true makes the view visible, so null or empty function text removes the
        // line from the layout.
        if (!TextUtils.isEmpty(product.getFunction())){
            helper.setGone(R.id.tv_function_item_product,true);
        }else {
            helper.setGone(R.id.tv_function_item_product,false);
        }

    }
}
