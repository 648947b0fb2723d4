/*
 * Shows one disease name per row in a list of plain strings: convert casts each item to String and
 * passes it to bindDiseaseName, which writes it into the row's text view.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;

import java.util.List;

public class DiseaseSearchAdapter extends BaseQuickAdapter {

    public DiseaseSearchAdapter( @Nullable List data) {
        super(R.layout.item_rv_diseasesearch_baoliandeng, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be a String, or this cast throws ClassCastException.
        bindDiseaseName(helper, (String) item);
    }

    protected void bindDiseaseName(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_diseasename_item_diseasesearch, s);
    }
}
