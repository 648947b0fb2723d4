/*
 * Binds mall products to grid or list rows. Each row gets a Glide-loaded picture that falls back
 * to the loading drawable, plus the name, the function, and the price with its unit. convert casts
 * each item to Mall and hands it to bindMall.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.Mall;
import com.peltelix.yly.R;

import java.util.List;

public class MallAdapter extends BaseQuickAdapter {

    private Context context;

    public MallAdapter(Context context, @Nullable List<Mall> data) {
        super(R.layout.item_rv_mall, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMall(helper, (Mall) item);
    }


    protected void bindMall(BaseViewHolder holder, Mall mall) {
        Glide.with(context).load(mall.getPic())
                .placeholder(R.drawable.ic_imgloading)
                .error(R.drawable.ic_imgloading)
                .into((ImageView) holder.getView(R.id.iv_pic_item_mall));
        holder.setText(R.id.tv_name_item_mall, mall.getName());
        holder.setText(R.id.tv_function_item_mall, mall.getFunction());
        // The leading empty string forces string concatenation whatever type getPrice returns.
        // Price 25 with unit 瓶 gives 25/瓶, with no currency sign.
        holder.setText(R.id.tv_priceandunit_item_mall, "" + mall.getPrice() + "/" + mall.getUnit());
    }
}
