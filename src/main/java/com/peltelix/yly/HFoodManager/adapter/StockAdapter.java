/*
 * Renders Stock items in rows of item_rv_stock_hfood with a picture, the name and two labelled
 * stock figures. convert casts each element to Stock, and bindStock fills the row using the
 * Context kept from the constructor to drive Glide.
 */
package com.peltelix.yly.HFoodManager.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HFoodManager.bean.Stock;
import com.peltelix.yly.R;

import java.util.List;

public class StockAdapter extends BaseQuickAdapter {

    private Context context;

    public StockAdapter(Context context, @Nullable List<Stock> data) {
        super(R.layout.item_rv_stock_hfood, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Stock stock= (Stock) item;
        bindStock(helper,stock);
    }

    protected void bindStock(BaseViewHolder helper, Stock stock) {
        // pic is an int resource id, and ic_imgloading is shown both while loading and if the load
        // fails. dontAnimate skips the fade, so recycled rows swap images at once.
        Glide.with(context).load(stock.getPic()).dontAnimate().placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) helper.getView(R.id.iv_photo_item_storestock));
        helper.setText(R.id.tv_name_item_storestock,stock.getName());
        helper.setText(R.id.tv_salestock_item_storestock,"销售库存："+stock.getSalestock());
        helper.setText(R.id.tv_actstock_item_storestock,"实际库存："+stock.getActstock());
    }
}
