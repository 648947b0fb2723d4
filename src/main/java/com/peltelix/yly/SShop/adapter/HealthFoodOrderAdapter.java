/*
 * Lists health food orders; each row holds header text and a nested RecyclerView of the order's
 * goods. On every bind a fresh HealthFoodOrderItemAdapter is built with the order's index, and
 * this adapter is registered as its click listener. Taps on goods therefore arrive in onItemClick
 * and are passed to the listener set through setItemClickListener. stateMode decides whether the
 * status label shows.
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
import com.peltelix.yly.SShop.bean.HealthFoodOrder;

import java.util.List;

public class HealthFoodOrderAdapter extends BaseQuickAdapter<HealthFoodOrder,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{
    private Context context;
    int stateMode;//控制是否显示订单状态
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    public HealthFoodOrderAdapter(Context context, @Nullable List<HealthFoodOrder> data,int stateMode) {
        super(R.layout.item_rv_healthfoodorder, data);
        this.context = context;
        this.stateMode = stateMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthFoodOrder item) {
        //显示数据
        bindOrder(helper,item);
    }

    protected void bindOrder(BaseViewHolder helper,HealthFoodOrder order) {
        helper.setText(R.id.tv_no_healthfoodorder,"No."+order.getNo());
        helper.setText(R.id.tv_statestr_healthfoodorder,"【"+order.getStateStr()+"】");
        helper.setText(R.id.tv_total_healthfoodorder,"实付总额："+"￥"+order.getTotal());
        //显示订单内容列表
        RecyclerView recyclerView = (RecyclerView)helper.getView(R.id.rv_healthfoodorderitem);
        //绑定订单商品itemadapter
        HealthFoodOrderItemAdapter itemAdapter = new HealthFoodOrderItemAdapter(context,order.getList(),getData().indexOf(order));
        itemAdapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        // Rows are recycled together with their nested RecyclerView, so without this check each
        // bind would stack another divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // This cast assumes the default animator, a SimpleItemAnimator. Turning off change
        // animations stops nested rows from cross-fading when they are updated.
        animator.setSupportsChangeAnimations(false);

        recyclerView.setAdapter(itemAdapter);

        //通知子控件
        helper.addOnClickListener(R.id.tv_confirmreceive_healthfoodorder);




        //是否显示订单状态
        if (stateMode == 0) {
            // Mode 0 shows the status label and any other value hides it. setStateMode changes the
            // mode, but rows already drawn keep their label until they are rebound.
            helper.setGone(R.id.tv_statestr_healthfoodorder,true);
        }else {
            helper.setGone(R.id.tv_statestr_healthfoodorder,false);
        }

        //是否显示确认收货
        if (order.getStateStr().equals("待收货")){
            // The confirm-receipt button appears only when getStateStr exactly equals 待收货. The
            // state string must be non-null or this comparison throws.
            helper.setGone(R.id.tv_confirmreceive_healthfoodorder,true);
        }else {
            helper.setGone(R.id.tv_confirmreceive_healthfoodorder,false);
        }

    }

    public void setStateMode(int stateMode){
        this.stateMode = stateMode;
    }

    public void setItemClickListener(BaseQuickAdapter.OnItemClickListener listener){
        this.itemClickListener = listener;
    }


    /**
     * Here, adapter is the nested HealthFoodOrderItemAdapter and position indexes that order's
     * goods, not the outer list. With no listener registered, the tap is only logged.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null){
            itemClickListener.onItemClick(adapter, view, position);
        }else {
            Log.e(TAG,"adapter 中 onItemClickListener is null");
        }
    }
}
