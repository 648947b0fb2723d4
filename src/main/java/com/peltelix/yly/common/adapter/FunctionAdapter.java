/*
 * Binds Function items to item_rv_function rows. convert forwards to bindFunction, which loads the
 * item's picture with Glide, sets its name and chooses the name's top margin from the name's
 * length.
 */
package com.peltelix.yly.common.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.common.bean.Function;
import com.peltelix.yly.common.util.ScreenUtils;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<Function, BaseViewHolder> {
    Context context;

    public FunctionAdapter(Context context, List<Function> data) {
        super(R.layout.item_rv_function, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Function function) {
        bindFunction(holder, function);
    }

    protected void bindFunction(BaseViewHolder holder, Function function) {
        ImageView imageView = (ImageView) holder.getConvertView().findViewById(R.id.iv_pic_function);
        Glide.with(context).load(function.getPic()).into(imageView);
        holder.setText(R.id.tv_name_function, function.getName());
        TextView tv_name = holder.getView(R.id.tv_name_function);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_name.getLayoutParams();
        // Names longer than four characters get a 4dp top margin and shorter ones get 8dp, so a
        // five-character name gets 4dp and a four-character name gets 8dp. Both branches set the
        // margin on the view's own params object, so a recycled row never keeps the previous
        // item's margin.
        if (function.getName().length() > 4) {
            lp.setMargins(0, ScreenUtils.dp2px(context, 4), 0, 0);
        } else {
            lp.setMargins(0, ScreenUtils.dp2px(context, 8), 0, 0);
        }
    }
}
