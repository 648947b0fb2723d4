/*
 * Lays out the function list: each row shows a function's icon and name. The name's top margin is
 * recomputed on every bind from the name's length. The icon is loaded by Glide as a drawable
 * resource id.
 */
package com.peltelix.yly.DrugManager.adapter;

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

/**
 * 功能列表适配器
 */
public class TreFunctionAdapter extends BaseQuickAdapter<Function, BaseViewHolder> {
    Context context;

    public TreFunctionAdapter(Context context, List<Function> functions) {
        super(R.layout.item_rv_trefunction, functions);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Function function) {
        bindFunction(holder, function);
    }

    /**
     * 绑定功能信息
     *
     * @param holder   holder
     * @param function 功能
     */
    protected void bindFunction(BaseViewHolder holder, Function function) {
        // The image view is looked up through the row's convert view, which holds the same child
        // that getView would return.
        Glide.with(context)
                .load(Integer.valueOf(function.getPic()))
                .into((ImageView) holder.getConvertView().findViewById(R.id.iv_pic_function));
        holder.setText(R.id.tv_name_function, function.getName());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((TextView) holder.getView(R.id.tv_name_function)).getLayoutParams();
        // Names longer than four characters get a 4 dp top margin, others 8 dp. For example, a
        // five-character name gets 4 dp and a four-character one gets 8 dp. Both branches are
        // needed because the LayoutParams belong to a recycled view that may hold the other
        // margin.
        if (function.getName().length() > 4) {
            layoutParams.setMargins(0, ScreenUtils.dp2px(context, 4), 0, 0);
        } else {
            layoutParams.setMargins(0, ScreenUtils.dp2px(context, 8), 0, 0);
        }
    }
}
