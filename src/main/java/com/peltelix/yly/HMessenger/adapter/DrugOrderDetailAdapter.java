/*
 * Lists the products of one drug order in item_rv_drugorderdetail rows: name, sale count, supplier
 * line and an image. convert casts each item to DrugOrderDetail.ProductsBean and delegates to
 * bindProduct, and the stored Context serves only to start Glide loads.
 */
package com.peltelix.yly.HMessenger.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HMessenger.bean.DrugOrderDetail;
import com.peltelix.yly.R;

import java.util.List;

/**
 * @Description: 订单明细adapter
 */
public class DrugOrderDetailAdapter extends BaseQuickAdapter{
    private Context context;
    public DrugOrderDetailAdapter(Context context, @Nullable List<DrugOrderDetail.ProductsBean> data) {
        super(R.layout.item_rv_drugorderdetail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        DrugOrderDetail.ProductsBean bean = (DrugOrderDetail.ProductsBean) item;
        bindProduct(helper, bean);
    }

    /**
     * 绑定
     */
    protected void bindProduct(BaseViewHolder helper, DrugOrderDetail.ProductsBean bean){
        helper.setText(R.id.tv_name_item_sasorderetail, bean.getProductName());
        // Appending "" turns the count into text, so the CharSequence form of setText is used.
        helper.setText(R.id.tv_count_item_sasorderetail, bean.getSaleCount()+"");
        helper.setText(R.id.tv_company_item_sasorderetail, "供货公司：" + bean.getInCompany());
        // The image field is parsed with Integer.valueOf, so it must hold decimal integer text,
        // and Glide loads that number as a resource; ic_imgloading shows while loading and on a
        // failed load, and dontAnimate skips the fade-in.
        Glide.with(context).load(Integer.valueOf(bean.getHeadImageUrl())).dontAnimate().placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) helper.getView(R.id.iv_photo_item_sasorderetail));

        // Registers the photo as a child view, so taps on it go to an item-child click listener
        // set on this adapter rather than to the row click.
        helper.addOnClickListener(R.id.iv_photo_item_sasorderetail);
    }
}
