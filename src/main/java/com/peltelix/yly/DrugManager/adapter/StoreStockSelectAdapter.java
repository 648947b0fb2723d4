/*
 * Binds the store-stock options, giving each row a name and a picture. The picture value is boxed
 * with Integer.valueOf, so Glide loads it as a drawable resource id.
 */
package com.peltelix.yly.DrugManager.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.DrugManager.bean.StoreStockSelect;
import com.peltelix.yly.R;

import java.util.List;

public class StoreStockSelectAdapter extends BaseQuickAdapter<StoreStockSelect, BaseViewHolder> {
    Context context;

    public StoreStockSelectAdapter(Context context, @Nullable List<StoreStockSelect> data) {
        super(R.layout.item_rv_storestockselect, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreStockSelect select) {
        bindSelect(holder, select);
    }

    protected void bindSelect(BaseViewHolder holder, StoreStockSelect select){
        holder.setText(R.id.tv_name_item_storestockselect, select.getName());
        // No placeholder or error drawable is set here, so nothing is shown while loading and
        // nothing replaces a failed load.
        Glide.with(context).load(Integer.valueOf(select.getPic())).into((ImageView) holder.getView(R.id.iv_pic_item_storestockselect));
    }

}
