/*
 * Binds insurance items into item_rv_treins rows. BaseQuickAdapter calls convert for each shown
 * row, and convert passes it to bindIns, which sets the name, the function text and the picture.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.TreIns;
import com.peltelix.yly.R;

import java.util.List;

public class TreInsAdapter extends BaseQuickAdapter<TreIns,BaseViewHolder>{

    private Context context;

    public TreInsAdapter(Context context, @Nullable List<TreIns> data) {
        super(R.layout.item_rv_treins, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, TreIns item) {
        bindIns(helper,item);
    }


    protected void bindIns(BaseViewHolder holder,TreIns item) {
        holder.setText(R.id.tv_name_item_treins,item.getName());
        holder.setText(R.id.tv_function_item_treins,item.getFunction());
        // The ic_imgloading drawable stands in both while the picture loads and when loading
        // fails.
        Glide.with(context).load(item.getPic()).placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) holder.getView(R.id.iv_pic_item_treins));
    }


}
