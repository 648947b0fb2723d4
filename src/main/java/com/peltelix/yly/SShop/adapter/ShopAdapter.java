/*
 * Binds each Shop to an item_rv_shop row by setting only the merchant name text; no images or
 * click targets are set up here.
 */
package com.peltelix.yly.SShop.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.Shop;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<Shop,BaseViewHolder> {


    public ShopAdapter(@Nullable List<Shop> data) {
        super(R.layout.item_rv_shop,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Shop item){
        //填充商品商户名
        helper.setText(R.id.tv_name_item_shop,item.getName());
    }
}
