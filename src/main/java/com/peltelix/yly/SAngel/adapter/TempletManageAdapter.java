/*
 * Binds each Templet to an item_rv_templetmanage row with its title, condition code and a status
 * label. The mode given at construction decides whether that label is visible.
 */
package com.peltelix.yly.SAngel.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.Templet;

import java.util.List;

public class TempletManageAdapter extends BaseQuickAdapter {

    private int mode;
    private Context context;

    public TempletManageAdapter(Context context, int mode, @Nullable List<Templet> data) {
        super(R.layout.item_rv_templetmanage, data);
        this.mode = mode;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        this.bindTempletItem(helper, (Templet) item);
    }

    protected void bindTempletItem(BaseViewHolder helper, Templet item){
        helper.setText(R.id.tv_title_item_templetmanage, item.getTitle());
        helper.setText(R.id.tv_number_item_templetmanage, item.getConditionCode());
        //根据返回值0/1 显示未审核/已审核
        int status = item.getStatus();
        if(status == 0) {
            helper.setText(R.id.tv_state_item_templetmanage, "未审核");
        }else if(status ==1){
            helper.setText(R.id.tv_state_item_templetmanage, "已审核");
        }
        // In this adapter library setGone(id, false) sets the view to GONE and true makes it
        // visible. So mode 2 hides the status label, modes 0 and 1 show it, and any other mode
        // keeps its current visibility.
        if(mode == 2)
            helper.setGone(R.id.tv_state_item_templetmanage, false);
        else if(mode == 0 || mode == 1)
            helper.setGone(R.id.tv_state_item_templetmanage, true);
    }
}
