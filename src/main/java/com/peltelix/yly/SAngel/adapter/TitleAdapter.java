/*
 * Shows each Title's name in the single text view of item_rv_title.
 */
package com.peltelix.yly.SAngel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.Title;

import java.util.List;

public class TitleAdapter extends BaseQuickAdapter {

    public TitleAdapter(@Nullable List data) {
        super(R.layout.item_rv_title, data);
    }

    /**
     * The cast assumes every item is a Title; any other type throws ClassCastException when its
     * row is bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        this.bindTitleItem(helper, (Title) item);
    }

    protected void bindTitleItem(BaseViewHolder helper, Title item){
        helper.setText(R.id.tv_title_item_title, item.getTitleName());
    }
}
