/*
 * Renders GoodComment rows: an avatar through Glide with a default-user placeholder and error
 * image, the user name, the time, and the comment body in an ExpandableTextView. One
 * SparseBooleanArray is created in the constructor and lives as long as the adapter. It is handed
 * to every row's text view together with that row's list index. The comment picture list is always
 * hidden.
 */
package com.peltelix.yly.SShop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.GoodComment;
import com.peltelix.yly.common.cusview.ExpandableTextView;

import java.util.List;

public class GoodCommentAdapter extends BaseQuickAdapter<GoodComment,BaseViewHolder> {
    private Context context;
    private SparseBooleanArray expandStates;



    public GoodCommentAdapter(Context context, @Nullable List<GoodComment> data) {
        super(R.layout.item_rv_goodcomment, data);
        this.context = context;
        expandStates = new SparseBooleanArray();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodComment item) {
        //显示数据
        bindComment(helper,item);
    }

    protected void bindComment(BaseViewHolder helper, GoodComment comment){
        //显示用户图像
        Glide.with(context)
                .load(comment.getUserPic())
                .placeholder(R.drawable.ic_defaultuser)
                .error(R.drawable.ic_defaultuser)
                .into((ImageView) helper.getView(R.id.iv_userpic_item_goodcomment));
                //显示用户昵称
        helper.setText(R.id.tv_usernick_item_goodcomment,comment.getUserName());
        //显示评价时间
        helper.setText(R.id.tv_time_item_goodcomment,comment.getTime());
        //expandableinit
        ExpandableTextView expandableTextView = (ExpandableTextView)helper.getView(R.id.etv_comment_item_goodcomment);
        // The index comes from getData().indexOf, a linear scan that returns the first equal
        // element. Two equal comments would pass the same index with the shared state array, and
        // an item missing from the data gives -1.
        expandableTextView.setText(comment.getComment(), expandStates, getData().indexOf(comment));
        //不显示评价图片
        helper.setGone(R.id.rv_pics_item_goodcomment,false);



    }
}
