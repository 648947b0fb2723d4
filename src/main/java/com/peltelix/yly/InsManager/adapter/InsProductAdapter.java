/*
 * Renders product rows in a list. convert receives each raw item from the adapter's data, casts it
 * to InsProduct and passes it to bindProduct. bindProduct fills the name, license and code texts
 * and loads the picture with Glide.
 */
package com.peltelix.yly.InsManager.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.common.bean.InsProduct;

import java.util.List;

public class InsProductAdapter extends BaseQuickAdapter {
    /**
     * Used only as the Glide request owner, so image loads follow this context's lifecycle.
     */
    private Context context;

    public InsProductAdapter(Context context, @Nullable List<InsProduct> data) {
        super(R.layout.item_rv_insproduct_drugmanager, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be an InsProduct, or this cast throws
        // ClassCastException.
        InsProduct insProduct = (InsProduct) item;
        bindProduct(helper, insProduct);
    }

    protected void bindProduct(BaseViewHolder helper, InsProduct insProduct) {
        helper.setText(R.id.tv_name_item_insproduct, insProduct.getName());
        helper.setText(R.id.tv_license_item_insproduct, "批准文号：" + insProduct.getLicense());
        helper.setText(R.id.tv_code_item_insproduct, "产品编码：" + insProduct.getCode());
        // getPic must hold a decimal integer, which Integer.valueOf turns into a resource id for
        // Glide; text that is not numeric, or null, throws NumberFormatException. The same
        // drawable serves as placeholder and error image, and dontAnimate skips the fade-in.
        Glide.with(context)
                .load(Integer.valueOf(insProduct.getPic()))
                .dontAnimate()
                .placeholder(R.drawable.ic_imgloading)
                .error(R.drawable.ic_imgloading)
                .into((ImageView) helper.getView(R.id.iv_pic_item_insproduct));
    }
}
