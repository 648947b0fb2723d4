/*
 * Binds each DiseaseSearch to an item_rv_disease row, showing its name and registering the detail
 * button so that taps on it reach the adapter's item-child click listener.
 */
package com.peltelix.yly.SAngel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.DiseaseSearch;

import java.util.List;

public class DiseaseAdapter extends BaseQuickAdapter<DiseaseSearch, BaseViewHolder> {

    public DiseaseAdapter(@Nullable List<DiseaseSearch> data) {
        super(R.layout.item_rv_disease, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseSearch item) {
        bindItem(helper, item);
    }

    /**
     * Called from convert for every bound row, including recycled ones.
     */
    protected void bindItem(BaseViewHolder holder, DiseaseSearch bean) {

        holder.setText(R.id.tv_name_item_disease, bean.getName());
        holder.addOnClickListener(R.id.btn_seedetail_item_disease);

    }
}
