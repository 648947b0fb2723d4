/*
 * Binds each SaleDetail to one row of item_rv_saledetail, writing the name, approval number,
 * salesperson ID and sales count as labelled text, while the type given at construction decides
 * whether the approval-number line is visible.
 */
package com.peltelix.yly.Marrival.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Marrival.bean.SaleDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.Constants;

import java.util.List;

/**
 * 销售明细列表的适配器
 */
public class SaleDetailAdapter extends BaseQuickAdapter<SaleDetail, BaseViewHolder> {

    /**
     * Category code supplied by the caller and compared with Constants.codeTwo, codeThree and
     * codeFour each time a row is bound.
     */
    int type;

    public SaleDetailAdapter(@Nullable List<SaleDetail> data, int type) {
        // Every row uses the same layout; null data is accepted, and BaseQuickAdapter then starts
        // with an empty list.
        super(R.layout.item_rv_saledetail, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDetail item) {
        // convertDetail is protected, so a subclass can replace the binding while convert keeps
        // delegating to it.
        convertDetail(helper, item);
    }

    protected void convertDetail(BaseViewHolder helper, SaleDetail item) {
        helper.setText(R.id.tv_name_item_saledetail, item.getName());
        helper.setText(R.id.tv_license_item_saledetail, "批准文号：" + item.getLicense());
        helper.setText(R.id.tv_peopleid_item_saledetail, "销售人员ID：" + item.getPeopleid());
        // Values are concatenated as they are, so a null field shows as the word null after its
        // label.
        helper.setText(R.id.tv_count_item_saledetail, "销售数量：" + item.getCount());

        // Rows are recycled, so each handled type sets visibility explicitly (setGone(id, visible)):
        // codeTwo and codeThree show the approval number and codeFour hides it.
        if (type == Constants.codeTwo || type == Constants.codeThree) {
            helper.setGone(R.id.tv_license_item_saledetail, true);
        } else if (type == Constants.codeFour) {
            helper.setGone(R.id.tv_license_item_saledetail, false);
        }
    }
}
