/*
 * Renders the product lines of an InsOrderManageDetail order in item_rv_insordermanagedetail rows,
 * with name, quantity, supplier and image. convert casts each item to
 * InsOrderManageDetail.ProductsBean and passes it to bindProductDetail, and the Context field is
 * kept only for Glide.
 */
package com.peltelix.yly.HMessenger.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HMessenger.bean.InsOrderManageDetail;
import com.peltelix.yly.R;

import java.util.List;

/**
 * @Description: 订单明细adapter
 */
public class InsOrderManageDetailAdapter extends BaseQuickAdapter{
    private Context context;
    public InsOrderManageDetailAdapter(Context context, @Nullable List<InsOrderManageDetail.ProductsBean> data) {
        super(R.layout.item_rv_insordermanagedetail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InsOrderManageDetail.ProductsBean detail = (InsOrderManageDetail.ProductsBean) item;
        bindProductDetail(helper, detail);
    }

    /**
     * 绑定item
     */
    protected void bindProductDetail(BaseViewHolder helper, InsOrderManageDetail.ProductsBean bean){
        helper.setText(R.id.tv_name_item_ordermanagedetail, bean.getProductName());
        // The sale count is joined to the quantity label, which also turns it into text for
        // setText.
        helper.setText(R.id.tv_count_item_ordermanagedetail, "数量：" + bean.getSaleCount());
        helper.setText(R.id.tv_incompany_ordermanagedetail, "供货公司：" + bean.getInCompany());
        // Integer.valueOf requires the image field to be decimal integer text; Glide loads the
        // result as a resource, with ic_imgloading as placeholder and error image and no fade
        // animation.
        Glide.with(context).load(Integer.valueOf(bean.getHeadImageUrl())).dontAnimate().placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) helper.getView(R.id.iv_photo_item_ordermanagedetail));
    }


}
