/*
 * Renders SaleCountSelect items as list rows showing a name and a labelled count. It follows the
 * same path from convert to a bind method as the other adapters, but uses its own row layout.
 */
package com.peltelix.yly.GMaster.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.GMaster.bean.SaleCountSelect;
import com.peltelix.yly.R;

import java.util.List;

public class SaleCountSelectAdapter extends BaseQuickAdapter<SaleCountSelect, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, SaleCountSelect item) {
        bindSaleCountSelect(helper,item);
    }

    public SaleCountSelectAdapter(@Nullable List datas) {
        super(R.layout.item_rv_salecountselect, datas);
    }
    protected void bindSaleCountSelect(BaseViewHolder holder,SaleCountSelect saleCountSelect){
        holder.setText(R.id.tv_name_item_salecountselect,saleCountSelect.getName());
        // The count is appended to the same fixed label that SaleCountAdapter uses, so both lists
        // read alike.
        holder.setText(R.id.tv_count_item_salecountselect,"销售数量："+saleCountSelect.getCount());
    }
}
