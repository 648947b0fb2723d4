/*
 * Shows each project as a list row with its project code and name. The library calls convert once
 * for each bound row, and convert hands the item to bindProject.
 */
package com.peltelix.yly.GMaster.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.GMaster.bean.ProjectManageDetail;
import com.peltelix.yly.R;

import java.util.List;

public class ProjectManageAdapter extends BaseQuickAdapter<ProjectManageDetail, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ProjectManageDetail item) {
        bindProject(helper,item);
    }

    public ProjectManageAdapter(@Nullable List<ProjectManageDetail> data) {
        super(R.layout.item_rv_projectmanage, data);
    }


    /**
     * Only the code and the name are shown; this method reads no other field of the project.
     */
    protected void bindProject(BaseViewHolder holder,ProjectManageDetail project){
        holder.setText(R.id.tv_number_item_projectmanage,project.getProjectCode());
        holder.setText(R.id.tv_name_item_projectmanage,project.getName());
    }
}
