/*
 * Lists HealthFoodProduct items in rows built from item_rv_product_hfoodmanager, each with a
 * picture, a name and a product-code line. convert casts each list element and delegates to
 * bindProduct, which uses the Context kept from the constructor for Glide.
 */
package com.peltelix.yly.HFoodManager.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.common.bean.HealthFoodProduct;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter {

    /**
     * Set once by the constructor and used only for Glide.with when a row is bound.
     */
    Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        HealthFoodProduct product = (HealthFoodProduct) item;
        bindProduct(helper, product);
    }

    public ProductAdapter(Context context, @Nullable List<HealthFoodProduct> data) {
        super(R.layout.item_rv_product_hfoodmanager, data);
        this.context = context;
    }

    protected void bindProduct(BaseViewHolder helper, HealthFoodProduct product) {
        Glide.with(context).load(product.getPic()).placeholder(R.drawable.ic_imgloading).into((ImageView) helper.getView(R.id.iv_pic_item_hfoodmanager));
        helper.setText(R.id.tv_name_item_hfoodmanager, product.getName());
        // The code is appended to a fixed label, so a null code shows as the text null.
        helper.setText(R.id.tv_code_item_hfoodmanager, "产品编码：" + product.getCode());
    }
}
