/*
 * Lists DrugProduct entries in item_rv_selfproduct rows: name, approval number, supplier and a
 * picture. The sellType given to the constructor decides for every row whether the supplier line
 * is visible, and convert casts each raw item before bindSelfProduct runs.
 */
package com.peltelix.yly.HMessenger.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;

import java.util.List;

/**
 * @Description: 产品adapter
 */
public class SelfProductAdapter extends BaseQuickAdapter{
    private Context context;
    /**
     * A single value for the whole list; rows are never checked one by one.
     */
    private int sellType;
    public SelfProductAdapter(Context context, int sellType, @Nullable List<DrugProduct> data) {
        super(R.layout.item_rv_selfproduct, data);
        this.context = context;
        this.sellType = sellType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        DrugProduct product = (DrugProduct) item;
        bindSelfProduct(helper, product);
    }

    protected void bindSelfProduct(BaseViewHolder helper, DrugProduct product){
        helper.setText(R.id.tv_name_item_selfproduct, product.getName());
        helper.setText(R.id.tv_code_item_selfproduct, "批准文号：" + product.getLicense());
        // The supplier text is always set, even on rows where the view is hidden below.
        helper.setText(R.id.tv_company_item_selfproduct, "供货公司：" + product.getIncompany());
        // Integer.valueOf needs the pic field to be decimal integer text; Glide loads that number
        // as a resource and uses ic_imgloading while loading and on error, with no fade.
        Glide.with(context).load(Integer.valueOf(product.getPic())).dontAnimate().placeholder(R.drawable.ic_imgloading).error(R.drawable.ic_imgloading).into((ImageView) helper.getView(R.id.iv_pic_item_selfproduct));
        // The supplier line is visible only when sellType equals Constants.codeTwo or
        // Constants.codeSix; for any other value it is GONE. Both branches are set so recycled
        // rows keep the right state.
        if (sellType == Constants.codeTwo || sellType == Constants.codeSix){
            helper.setGone(R.id.tv_company_item_selfproduct, true);
        }
        else {
            helper.setGone(R.id.tv_company_item_selfproduct, false);
        }
    }
}
