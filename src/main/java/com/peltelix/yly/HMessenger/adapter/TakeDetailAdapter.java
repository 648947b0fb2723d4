/*
 * Shows the project list entries of a Take in item_rv_takedetail rows with project code, name and
 * count. convert casts each raw item to Take.ProjectListBean and passes it to bindTakeDetail.
 */
package com.peltelix.yly.HMessenger.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HMessenger.bean.Take;
import com.peltelix.yly.R;

import java.util.List;

/**
 * @Description: Take项目明细item
 */
public class TakeDetailAdapter extends BaseQuickAdapter{

    public TakeDetailAdapter(@Nullable List data) {
        super(R.layout.item_rv_takedetail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be Take.ProjectListBean and not Take itself, or this cast throws.
        Take.ProjectListBean bean = (Take.ProjectListBean) item;
        bindTakeDetail(helper, bean);
    }

    protected void bindTakeDetail(BaseViewHolder helper, Take.ProjectListBean bean){
        helper.setText(R.id.tv_id_item_takedetail, bean.getProjectCode());
        helper.setText(R.id.tv_name_item_takedetail, bean.getName());
        // The count is joined with "" so that setText receives text.
        helper.setText(R.id.tv_count_item_takedetail, bean.getGeneCount()+"");
    }
}
