/*
 * Binds MyCollection entries into item_rv_mycollection rows with a Glide image, name, description
 * and price. The description line is hidden when the project's StringUtils.isEmpty reports it
 * empty.
 */
package com.peltelix.yly.SShop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.MyCollection;
import com.peltelix.yly.common.util.StringUtils;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollection ,BaseViewHolder>{
    Context context;

    public MyCollectionAdapter(Context context, @Nullable List<MyCollection> data) {
        super(R.layout.item_rv_mycollection, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollection item) {
            bindCollection(helper,item);
    }

    /**
     * The price label uses a ￥： prefix with a colon, unlike the other product rows, so a price of
     * 30 shows as ￥：30.
     */
    protected void bindCollection(BaseViewHolder helper,MyCollection collection){
        //显示图片
        Glide.with(context)
                .load(collection.getPic())
                .into((ImageView) helper.getView(R.id.iv_pic_item_mycollection));
        //显示名字
        helper.setText(R.id.tv_name_item_mycollection,collection.getName());
        //显示描述
        helper.setText(R.id.tv_function_item_mycollection,collection.getDec());
        //显示价格
        helper.setText(R.id.tv_price_item_mycollection,"￥："+collection.getPrice());

        //判断描述是否为空
        if (StringUtils.isEmpty(collection.getDec())){
            // Both branches set visibility, because a recycled row could otherwise keep the state
            // of the collection it showed before.
            helper.setGone(R.id.tv_function_item_mycollection,false);
        }else {
            helper.setGone(R.id.tv_function_item_mycollection,true);
        }

    }
}
