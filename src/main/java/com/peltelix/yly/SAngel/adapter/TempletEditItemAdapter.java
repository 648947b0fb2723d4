/*
 * Binds each TempletDetail.DetailBean to an item_rv_templetedititem row, showing name, group flag,
 * group count, sale count and unit. It also registers the edit and delete buttons as child click
 * targets, so the owner's item-child click listener receives those taps. The parentPosition passed
 * in is only stored and handed back by getParentPosition.
 */
package com.peltelix.yly.SAngel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.TempletDetail;

import java.util.List;

public class TempletEditItemAdapter extends BaseQuickAdapter {

    private int parentPosition;
    public TempletEditItemAdapter(int parentPosition, @Nullable List data) {
        super(R.layout.item_rv_templetedititem, data);
        this.parentPosition = parentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        this.bindDetailItem(helper, (TempletDetail.DetailBean) item);
    }

    /**
     * IsGroup must be non-null, because equals is called on it. "0" shows 否 with "-" as the group
     * count, and "1" shows 是 with GroupCount. Any other value shows "-" as the flag but still
     * falls into the else branch and shows GroupCount.
     */
    protected void bindDetailItem(BaseViewHolder helper, TempletDetail.DetailBean item){
        helper.setText(R.id.tv_name_templetedititem, item.getName());
        helper.setText(R.id.tv_iscourse_templetedititem, item.getIsGroup().equals("0")?"否":item.getIsGroup().equals("1")?"是":"-");
        if(item.getIsGroup().equals("0")){
            helper.setText(R.id.tv_percourse_templetedititem, "-");
        }else{
            helper.setText(R.id.tv_percourse_templetedititem, item.getGroupCount());
        }
        helper.setText(R.id.tv_count_templetedititem, item.getSaleCount());
        helper.setText(R.id.tv_unit_templetedititem, item.getUnit());
        //设置相关点击监听
        helper.addOnClickListener(R.id.tv_edit_templetedititem);
        helper.addOnClickListener(R.id.tv_delete_templetedititem);
    }

    public int getParentPosition() {
        return parentPosition;
    }
}
