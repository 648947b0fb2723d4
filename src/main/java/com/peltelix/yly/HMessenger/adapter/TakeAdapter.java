/*
 * Lists Take records in item_rv_take rows, showing each one's name in the company view and its
 * count. convert casts each raw item and delegates to bindTake.
 */
package com.peltelix.yly.HMessenger.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HMessenger.bean.Take;
import com.peltelix.yly.R;

import java.util.List;

/**
 * @Description: Take列表item
 */
public class TakeAdapter extends BaseQuickAdapter{

    public TakeAdapter(@Nullable List data) {
        super(R.layout.item_rv_take, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Take take = (Take) item;
        bindTake(helper, take);
    }

    protected void bindTake(BaseViewHolder helper, Take take){
        helper.setText(R.id.tv_company_item_take, take.getName());
        // Appending "" turns the count into text, so setText gets a CharSequence.
        helper.setText(R.id.tv_count_item_take, take.getGeneCount()+"");
    }
}
