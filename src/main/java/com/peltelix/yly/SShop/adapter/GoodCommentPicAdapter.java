/*
 * Shows a list of Integer values, each loaded by Glide as an image into item_rv_goodcommentitem.
 * The only constructor is protected and passes no data, so rows must be supplied later through the
 * base class. Glide is given the base class's mContext.
 */
package com.peltelix.yly.SShop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;

public class GoodCommentPicAdapter extends BaseQuickAdapter<Integer,BaseViewHolder>{
    Context context;
    protected GoodCommentPicAdapter() {
        super(R.layout.item_rv_goodcommentitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        bindPic(helper,item);
    }

    //显示图片
    protected void  bindPic(BaseViewHolder helper,Integer resId){
        Glide.with(mContext)
                .load(resId)
                .into((ImageView) helper.getView(R.id.iv_pic_goodcommentitem));
    }
}
