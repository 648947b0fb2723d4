/*
 * Renders a sales total for each project as a list row. The library calls convert for each row,
 * and bindSaleCount writes the project name and a labelled count.
 */
package com.peltelix.yly.GMaster.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.GMaster.bean.SaleCount;
import com.peltelix.yly.R;

import java.util.List;

public class SaleCountAdapter extends BaseQuickAdapter<SaleCount, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, SaleCount item) {
        bindSaleCount(helper,item);
    }

    public SaleCountAdapter(@Nullable List<SaleCount> data) {
        super(R.layout.item_rv_salecount, data);
    }


    protected void bindSaleCount(BaseViewHolder holder,SaleCount saleCount){
        holder.setText(R.id.tv_name_item_salecount,saleCount.getProjectName());
        // The int sum is appended to a fixed label by string concatenation, so a sum of 12
        // displays as the label followed by 12.
        holder.setText(R.id.tv_count_item_salecount,"销售数量："+saleCount.getSum());
    }
}
