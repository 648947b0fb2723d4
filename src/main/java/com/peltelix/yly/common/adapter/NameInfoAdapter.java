/*
 * Renders NameInfoItem rows as a name label plus a value shown either as text or as an image. The
 * gravity code sets the alignment of the value text, and the type code decides which of the two
 * value views is shown. For type 1, the info string also serves as the image source.
 */
package com.peltelix.yly.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.common.bean.NameInfoItem;

import java.util.List;

public class NameInfoAdapter extends BaseQuickAdapter<NameInfoItem, BaseViewHolder> {
    private Context context;

    public NameInfoAdapter(Context context, @Nullable List<NameInfoItem> data) {
        super(R.layout.item_rv_nameinfo, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, NameInfoItem nameInfoItem) {
        bindNameInfo(holder, nameInfoItem);
    }

    protected void bindNameInfo(BaseViewHolder holder, NameInfoItem nameInfoItem) {
        holder.setText(R.id.tv_name_item_nameinfo, nameInfoItem.getName());
        holder.setText(R.id.tv_info_item_nameinfo, nameInfoItem.getInfo());
        // Codes 1, 0 and 2 map to center, left and right; any other code leaves whatever gravity
        // the recycled row had from its previous item.
        if (nameInfoItem.getGravity() == 1) {
            ((TextView) holder.getView(R.id.tv_info_item_nameinfo)).setGravity(Gravity.CENTER);
        } else if (nameInfoItem.getGravity() == 0) {
            ((TextView) holder.getView(R.id.tv_info_item_nameinfo)).setGravity(Gravity.LEFT);
        } else if (nameInfoItem.getGravity() == 2) {
            ((TextView) holder.getView(R.id.tv_info_item_nameinfo)).setGravity(Gravity.RIGHT);
        }
        // Type 1 shows the image and hides the text, and type 0 does the reverse; any other type
        // keeps the visibility from the row's previous binding.
        if (nameInfoItem.getType() == 1) {
            holder.setGone(R.id.iv_info_item_nameinfo, true);
            holder.setGone(R.id.tv_info_item_nameinfo, false);
            // Placeholder and error use the same drawable, so a failed load looks like one still
            // loading; dontAnimate skips the fade-in.
            Glide.with(context).load(nameInfoItem.getInfo()).dontAnimate().placeholder(R.drawable.ic_imgloading).
                    error(R.drawable.ic_imgloading).into((ImageView) holder.getView(R.id.iv_info_item_nameinfo));
        } else if (nameInfoItem.getType() == 0){
            holder.setGone(R.id.iv_info_item_nameinfo, false);
            holder.setGone(R.id.tv_info_item_nameinfo, true);
        }
    }
}
