/*
 * Binds the shopping cart grouped by shop: each row has the shop picture, a select-all checkbox,
 * the shop name and a nested list of that shop's goods. On every bind, a new ShopCarItemAdapter is
 * created with the shop's position, and this adapter is registered as both its item and child
 * click listener. Taps inside any shop therefore reach the two listeners set through
 * setOnShopCarItemClickListener and setOnShopCarItemChildClickListener. Both listeners must be set
 * before the user taps a goods row, or the forwarding methods throw.
 */
package com.peltelix.yly.SShop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.ShopCar;

import java.util.List;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCar.DataBean,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {

    private Context context;
    //自己定义个接口，来监听是否有item里面的点击事件被点击
    private BaseQuickAdapter.OnItemClickListener shopItemClickListener;
    /**
     * Receives child clicks on the views that ShopCarItemAdapter registers in every shop's goods
     * list.
     */
    private BaseQuickAdapter.OnItemChildClickListener shopItemChildClickListener;


    public ShopCarAdapter(Context context, @Nullable List<ShopCar.DataBean> data) {
        super(R.layout.item_rv_shopcar,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCar.DataBean item){
        //填充pic
        Glide.with(context).load(item.getPic()).into((ImageView)helper.getView(R.id.iv_pic_item_shopcar));
        //填充isSelectAll
        helper.setChecked(R.id.cb_isselectall_item_shopcar,item.isSelectAll());
        //填充name
        helper.setText(R.id.tv_name_item_shopcar,item.getShopname());
        //填充recycleview
        RecyclerView rv = helper.getView(R.id.rv_shopdetail_shopcar);
        // indexOf compares by equals and gives the first matching index, or -1 if the shop is
        // absent; the nested adapter stores this as its parent position.
        ShopCarItemAdapter itemAdapter = new ShopCarItemAdapter(context,getData().indexOf(item),item.getShopgood());
        itemAdapter.setOnItemClickListener(this);//监听底层里面的view所发生的点击事件
        itemAdapter.setOnItemChildClickListener(this);
        // A new adapter is attached on each bind, so the nested list always shows the current
        // shopgood list of this shop.
        rv.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator)rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setAdapter(itemAdapter);

        //设置点击事件
        helper.addOnClickListener(R.id.ll_head_item_shopcar);
        // Head and select-all taps go to this adapter's own item-child listener, not through the
        // forwarding methods below.
        helper.addOnClickListener(R.id.cb_isselectall_item_shopcar);


    }

    public void setOnShopCarItemClickListener(BaseQuickAdapter.OnItemClickListener listener){
        this.shopItemClickListener = listener;
    }

    public void setOnShopCarItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener){
        this.shopItemChildClickListener = listener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is the ShopCarItemAdapter, so its getParentPosition plus position
        // identify the shop and the good. Throwing when no listener is set makes a missing
        // registration fail at the first tap.
        if(shopItemChildClickListener != null){
            shopItemChildClickListener.onItemChildClick(adapter,view,position);
        }else{
            throw new RuntimeException("you must set shopitem itemchildclick first");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(shopItemClickListener != null){
            shopItemClickListener.onItemClick(adapter,view,position);
        }else{
            throw new RuntimeException("you must set shopitem itemclick first");
        }
    }
}
