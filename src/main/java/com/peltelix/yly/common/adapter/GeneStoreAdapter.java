/*
 * Shows GeneStoreDetail entries as item_rv_genestore rows with the project code, name and company
 * name. Each row has a detail button and an add button, and the add button's visibility depends on
 * the mode passed to the constructor.
 */
package com.peltelix.yly.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.GeneStoreDetail;

import java.util.List;

public class GeneStoreAdapter extends BaseQuickAdapter<GeneStoreDetail, BaseViewHolder> {
    private Context context;
    /**
     * This is fixed for the adapter's lifetime: 0 hides the add button on every row, and any other
     * value such as 1 or -1 shows it.
     */
    private int showAddButtonMode;

    public GeneStoreAdapter(Context context, int showAddButtonMode, @Nullable List<GeneStoreDetail> data) {
        super(R.layout.item_rv_genestore, data);
        this.context = context;
        this.showAddButtonMode = showAddButtonMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, GeneStoreDetail geneStoreDetail) {
        bindGeneStore(holder, geneStoreDetail);
    }

    protected void bindGeneStore(BaseViewHolder holder, GeneStoreDetail geneStoreDetail) {
        holder.setText(R.id.tv_number_item_genestore, geneStoreDetail.getProjectCode());
        holder.setText(R.id.tv_project_item_genestore, geneStoreDetail.getName());
        holder.setText(R.id.tv_company_item_genestore, geneStoreDetail.getCompanyName());
        if (showAddButtonMode == 0) {
            holder.setGone(R.id.btn_add_item_genestore, false);
        } else {
            holder.setGone(R.id.btn_add_item_genestore, true);
        }
        // Registering both ids routes taps on either button to the adapter's item-child click
        // listener, where the handler tells them apart by view id.
        holder.addOnClickListener(R.id.btn_detail_item_genestore);
        holder.addOnClickListener(R.id.btn_add_item_genestore);
    }
}
