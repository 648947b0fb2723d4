/*
 * Binds Homologous items to cards that show a picture, a name and a time text. convert casts each
 * item and hands it to bindHomologous.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.Homologous;
import com.peltelix.yly.R;
import com.peltelix.yly.common.tools.CornerTransform;

import java.util.List;

public class HomologousAdapter extends BaseQuickAdapter {

    private Context context;

    public HomologousAdapter(Context context, List<Homologous> data) {
        super(R.layout.item_rv_homologous, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHomologous(helper, (Homologous) item);
    }


    protected void bindHomologous(BaseViewHolder holder, Homologous homologous) {
        // The picture passes through a CornerTransform built with 10 and CornerType.TOP. Unlike
        // the other adapters, no placeholder or error drawable is given.
        Glide.with(mContext).load(homologous.getPic())
                .bitmapTransform(new CornerTransform(context, 10, CornerTransform.CornerType.TOP))
                .into((ImageView) holder.getView(R.id.iv_pic_homologous));
        holder.setText(R.id.tv_name_homologous, homologous.getName());
        holder.setText(R.id.tv_time_homologous, homologous.getTime());
    }
}
