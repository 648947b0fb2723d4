/*
 * Binds TempletDetail.DetailBean items to product rows inside a company's nested list. Each row
 * shows the name, a yes/no flag from isGroup, the group count, the sale count and the unit.
 */
package com.peltelix.yly.SAngel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.TempletDetail;

import java.util.List;

public class TempletDetailItemAdapter extends BaseQuickAdapter<TempletDetail.DetailBean, BaseViewHolder> {

    public TempletDetailItemAdapter(@Nullable List<TempletDetail.DetailBean> data) {
        super(R.layout.item_rv_templetdetailitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TempletDetail.DetailBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, TempletDetail.DetailBean bean) {

        holder.setText(R.id.tv_name_templetdetailitem, bean.getName());
        // An isGroup of "0" shows 否, "1" shows 是 and anything else shows "-". getIsGroup is
        // dereferenced, so a null value throws here.
        holder.setText(R.id.tv_iscourse_templetdetailitem,
                bean.getIsGroup().equals("0") ? "否" :
                        (bean.getIsGroup().equals("1") ? "是" : "-"));
        // Only "0" replaces the group count with "-". Both "1" and any other value show
        // getGroupCount().
        if (bean.getIsGroup().equals("0")) {
            holder.setText(R.id.tv_percourse_templetdetailitem, "-");
        } else {
            holder.setText(R.id.tv_percourse_templetdetailitem, bean.getGroupCount());
        }
        holder.setText(R.id.tv_count_templetdetailitem, bean.getSaleCount());
        holder.setText(R.id.tv_unit_templetdetailitem, bean.getUnit());
    }
}
