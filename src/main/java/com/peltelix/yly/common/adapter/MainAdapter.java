/*
 * Binds Main items to item_rv_main rows. It loads each item's picture into the logo view through a
 * CornerTransform built with 20 and CornerType.ALL, then sets the name text.
 */
package com.peltelix.yly.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.common.bean.Main;
import com.peltelix.yly.common.tools.CornerTransform;

import java.util.List;

public class MainAdapter extends BaseQuickAdapter<Main, BaseViewHolder> {
    Context context;

    public MainAdapter(Context context, @Nullable List<Main> data) {
        super(R.layout.item_rv_main, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Main main) {
        bindMain(holder, main);
    }

    protected void bindMain(BaseViewHolder holder, Main main) {
        // A new transform is created on every bind, once for each row shown; bitmapTransform
        // applies it to the loaded bitmap before Glide puts the bitmap in the view.
        CornerTransform cornerTransform = new CornerTransform(context, 20, CornerTransform.CornerType.ALL);
        Glide.with(context).load(main.getPic()).bitmapTransform(cornerTransform).into((ImageView) holder.getView(R.id.iv_logo_item_main));
        holder.setText(R.id.tv_name_item_main, main.getName());
    }
}
