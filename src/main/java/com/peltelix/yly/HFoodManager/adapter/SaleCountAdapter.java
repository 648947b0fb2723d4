/*
 * Fills rows of item_rv_salecount_hfoodmanager from SaleCount items. convert casts each element,
 * and bindSaleCount copies its name, code and count into three text views with no label or
 * formatting.
 */
package com.peltelix.yly.HFoodManager.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HFoodManager.bean.SaleCount;
import com.peltelix.yly.R;

import java.util.List;

public class SaleCountAdapter extends BaseQuickAdapter {

    public SaleCountAdapter(@Nullable List data) {
        super(R.layout.item_rv_salecount_hfoodmanager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SaleCount saleCount= (SaleCount) item;
        bindSaleCount(helper,saleCount);
    }

    /**
     * Values go to setText as returned, unlike the other adapters here, which add a label prefix.
     */
    protected void bindSaleCount(BaseViewHolder helper, SaleCount saleCount) {
        helper.setText(R.id.tv_name_item_salecount,saleCount.getName());
        helper.setText(R.id.tv_number_item_salecount,saleCount.getCode());
        helper.setText(R.id.tv_count_item_salecount,saleCount.getCount());
    }
}
