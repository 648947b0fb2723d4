/*
 * Binds self-product orders: each row shows the order number, the bracketed state text, the paid
 * total and a nested list of the order's goods. Every bind builds a fresh
 * SelfProductOrderItemAdapter for the nested list and tags it with the order's position. It routes
 * the nested list's item clicks through this adapter to the listener given to
 * setItemClickListener. listType, set at construction or through setListType, decides whether the
 * state text shows. The state string decides between the confirm-receipt and evaluate buttons.
 */
package com.peltelix.yly.SShop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.SelfProductOrder;

import java.util.List;

public class SelfProductOrderAdapter extends BaseQuickAdapter<SelfProductOrder,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{

    private Context context;
    /**
     * The outer listener that receives taps on goods inside any order's nested list.
     */
    private OnItemClickListener itemClickListener;

    //订单列表的类型
    int listType;

    public SelfProductOrderAdapter(Context context, @Nullable List<SelfProductOrder> data,int listType) {
        super(R.layout.item_rv_selfproductorder,data);
        this.context = context;
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper,SelfProductOrder item){
        //填充No.
        helper.setText(R.id.tv_no_selfproductorder,"No."+item.getNo());
        //填充状态字样
        helper.setText(R.id.tv_statestr_selfproductorder,"【"+item.getStateStr()+"】");

        helper.setText(R.id.tv_total_selfproductorder,"实付总额：￥"+item.getTotal());
        //设置recycleview
        RecyclerView rv = helper.getView(R.id.rv_selfproductorderitem);
        // indexOf searches the whole data list by equals, so duplicate orders all get the first
        // matching index, and an absent order gets -1.
        SelfProductOrderItemAdapter itemAdapter = new SelfProductOrderItemAdapter(context,item.getList(),getData().indexOf(item));
        itemAdapter.setOnItemClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);//设置固定大小
        // The row's RecyclerView is reused across binds, so the divider is added only once; adding
        // it on each bind would stack dividers.
        if(rv.getItemDecorationCount() == 0){
            rv.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
        }
        ((SimpleItemAnimator)rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setAdapter(itemAdapter);

        //设置确认收货点击事件实现
        helper.addOnClickListener(R.id.tv_confirmreceive_selfproductorder);
        helper.addOnClickListener(R.id.tv_evaluate_selfproductorder);

        //1：设置状态文字有无
        if(listType == 0){
            // List type 0 shows the state text; every other list type hides it.
            helper.setGone(R.id.tv_statestr_selfproductorder,true);
        }else{
            helper.setGone(R.id.tv_statestr_selfproductorder,false);
        }

        //2：设置确认收货有无
        if(item.getStateStr().equals("已完成")){
            // A finished order swaps confirm receipt for evaluate; any other state shows confirm
            // receipt and hides evaluate.
            helper.setGone(R.id.tv_confirmreceive_selfproductorder,false);
            helper.setGone(R.id.tv_evaluate_selfproductorder,true);
        }else{
            helper.setGone(R.id.tv_confirmreceive_selfproductorder,true);
            helper.setGone(R.id.tv_evaluate_selfproductorder,false);
        }


    }

    /**
     * Changes only the field; rows already bound keep their state-text visibility until they are
     * bound again.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //为什么这个类里面的item点击是接着下面走的？？因为在orderintemsadapter里面，我给每一个子item。又设置了点击事件。
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The adapter argument is the nested item adapter and position counts within that order's
        // goods; getParentPosition on that adapter gives the order. Without a listener the tap is
        // only logged.
        if(itemClickListener != null){
            itemClickListener.onItemClick(adapter,view,position);
        }else{
            Log.e(TAG, "adapter 中 onItemClickListener is null");
        }
    }
}
