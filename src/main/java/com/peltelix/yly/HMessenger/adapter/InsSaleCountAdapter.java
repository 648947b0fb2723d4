/*
 * Displays InsSaleCount records in item_rv_inssalecount rows: product name, approval number,
 * quantity, supplier and an image. Each row goes through convert, which casts the raw item and
 * calls bindSaleCount; the saved Context is used only by Glide.
 */
package com.peltelix.yly.HMessenger.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HMessenger.bean.InsSaleCount;
import com.peltelix.yly.R;

import java.util.List;

/**
 * @Description: 销售数量adapter
 */
public class InsSaleCountAdapter extends BaseQuickAdapter{
    private Context context;
    public InsSaleCountAdapter(Context context, @Nullable List<InsSaleCount> data) {
        super(R.layout.item_rv_inssalecount, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Only InsSaleCount items may be in the list, since this cast throws on any other type.
        InsSaleCount count = (InsSaleCount) item;
        bindSaleCount(helper, count);
    }

    protected void bindSaleCount(BaseViewHolder helper, InsSaleCount count){
        helper.setText(R.id.tv_name_item_salecount, count.getProductName());
        // Every text field except the name gets a fixed Chinese label joined in front, so a null
        // value appears as the word null after the label.
        helper.setText(R.id.tv_license_item_salecount, "批准文号：" + count.getApprovalNumber());
        helper.setText(R.id.tv_count_item_salecount, "数量：" + count.getSaleCount());
        helper.setText(R.id.tv_company_item_salecount, "供货公司："+count.getIncompany());
        // Integer.valueOf needs the image field to hold decimal integer text; Glide treats that
        // value as a resource, uses ic_imgloading as placeholder and error image, and skips the
        // fade.
        Glide.with(context).load(Integer.valueOf(count.getHeadImageUrl())).dontAnimate().placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) helper.getView(R.id.iv_photo_item_salecount));
    }
}
