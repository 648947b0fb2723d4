/*
 * Lists OutGoing stock-out records in item_rv_outgoing rows: product name, approval number,
 * company, outgoing quantity and an image. convert casts each raw item and calls bindOutGoing, and
 * the Context is kept for Glide.
 */
package com.peltelix.yly.HMessenger.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HMessenger.bean.OutGoing;
import com.peltelix.yly.R;

import java.util.List;

/**
 * @Description: 出库adapter
 */
public class OutGoingAdapter extends BaseQuickAdapter{
    private Context context;
    public OutGoingAdapter(Context context, @Nullable List<OutGoing> data) {
        super(R.layout.item_rv_outgoing, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any list element that is not an OutGoing makes this cast throw.
        OutGoing going = (OutGoing) item;
        bindOutGoing(helper, going);
    }

    protected void bindOutGoing(BaseViewHolder helper, OutGoing going){
        helper.setText(R.id.tv_name_item_outgoing, going.getProductName());
        helper.setText(R.id.tv_productcode_item_outgoing, "批准文号：" + going.getApprovalNumber());
        helper.setText(R.id.tv_company_item_outgoing, "供货公司：" + going.getCompanyName());
        helper.setText(R.id.tv_count_item_outgoing, "数量：" + going.getOutGoingCount());
        // getHeadImageUrl must return decimal integer text for Integer.valueOf, and Glide loads
        // the number as a resource; ic_imgloading fills the view while loading or after a failed
        // load, with no animation.
        Glide.with(context).load(Integer.valueOf(going.getHeadImageUrl())).dontAnimate().placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) helper.getView(R.id.iv_photo_item_outgoing));
    }
}
