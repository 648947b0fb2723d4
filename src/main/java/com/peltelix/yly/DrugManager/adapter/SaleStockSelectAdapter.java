package com.peltelix.yly.DrugManager.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.DrugManager.bean.SaleStockSelect;
import com.peltelix.yly.R;

import java.util.List;

/**
 * Selectable stock query options, each a picture and a name.
 */
public class SaleStockSelectAdapter extends BaseQuickAdapter<SaleStockSelect, BaseViewHolder> {
    Context context;

    public SaleStockSelectAdapter(Context context, @Nullable List<SaleStockSelect> data) {
        super(R.layout.item_rv_salestockselect, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleStockSelect select) {
        bindSelect(holder, select);
    }

    /**
     * 绑定选项
     *
     * @param holder holder
     * @param select 选项
     */
    protected void bindSelect(BaseViewHolder holder, SaleStockSelect select) {
        // The picture is passed as an Integer, so Glide loads it as a resource id; no
        // placeholder() or error() drawables are set here.
        Glide.with(context).load(Integer.valueOf(select.getPic())).into((ImageView) holder.getView(R.id.iv_pic_item_salestockselect));
        holder.setText(R.id.tv_name_item_salestockselect, select.getName());
    }
}
