package com.peltelix.yly.Marrival.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Marrival.bean.SaleTotal;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.Constants;

import java.util.List;

/**
 * 销售列表的适配器
 */
public class SaleTotalAdapter extends BaseQuickAdapter<SaleTotal, BaseViewHolder> {

    int type;

    public SaleTotalAdapter(@Nullable List<SaleTotal> data, int type) {
        super(R.layout.item_rv_saletotal, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SaleTotal item) {
        convertTotal(helper, item);
    }

    protected void convertTotal(BaseViewHolder helper, SaleTotal item) {
        helper.setText(R.id.tv_name_item_saletotal, item.getName());
        helper.setText(R.id.tv_license_item_saletotal, "批准文号：" + item.getLicense());
        helper.setText(R.id.tv_company_item_saletotal, "产品公司：" + item.getCompany());
        helper.setText(R.id.tv_count_item_saletotal, "销售数量：" + item.getCount());
        // Visibility is set on both branches because rows are recycled. setGone(id, visible):
        // only codeFour (gene rows, which have no approval number) hides it; every other type
        // shows it, as in SaleDetailAdapter.
        if (type == Constants.codeFour) {
            helper.setGone(R.id.tv_license_item_saletotal, false);
        } else {
            helper.setGone(R.id.tv_license_item_saletotal, true);
        }
    }
}
