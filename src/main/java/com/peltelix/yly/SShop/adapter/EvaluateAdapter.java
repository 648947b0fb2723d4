/*
 * Binds each Evaluate to an item_rv_evaluate row. Glide loads the picture of the item's nested
 * bean, and the name and purchase count are shown after fixed Chinese labels. The stored Context
 * is used only for Glide.
 */
package com.peltelix.yly.SShop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.Evaluate;

import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<Evaluate ,BaseViewHolder>{
    Context context;

    public EvaluateAdapter(Context context, @Nullable List<Evaluate> data) {
        super(R.layout.item_rv_evaluate, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Evaluate item) {
            bindEvaluate(helper,item);
    }

    /**
     * Every value comes from evaluate.getBean(), so each Evaluate must carry a non-null bean or
     * binding throws.
     */
    protected void bindEvaluate(BaseViewHolder helper,Evaluate evaluate){

         Glide.with(context)
                .load(evaluate.getBean().getPic())
                .into((ImageView) helper.getView(R.id.iv_pic_item_evaluate));
        helper.setText(R.id.tv_name_item_evaluate,"商品名称："+evaluate.getBean().getName());
        helper.setText(R.id.tv_count_item_evaluate,"购买数量："+evaluate.getBean().getCount());

    }
}
