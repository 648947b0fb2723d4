/*
 * Builds the order confirmation list, one row per shop, with a logo, name, total, goods count, a
 * nested goods list and an editable note. Each bind creates an OrderConfirmItemAdapter for the
 * shop's goods and registers this adapter for its item and child clicks. Those clicks are passed
 * on to the listeners set by setOnShopCarItemClickListener and setOnShopCarItemChildClickListener.
 * Text typed in a note is written straight back into its OrderConfirm object, so the data list
 * itself carries the notes.
 */
package com.peltelix.yly.SShop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.OrderConfirm;

import java.util.List;

public class OrderConfirmAdapter extends BaseQuickAdapter<OrderConfirm,BaseViewHolder>
    implements BaseQuickAdapter.OnItemChildClickListener , BaseQuickAdapter.OnItemClickListener{
    private Context context;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener;


    public OrderConfirmAdapter(Context context, @Nullable List<OrderConfirm> data) {
        super(R.layout.item_rv_orderconfirm, data);
        this.context = context;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConfirm item) {
        //显示数据
        bindOrder(helper,item);
    }




    /**
     * The count line uses the size of the goods list. A shop with two entries of three units each
     * shows 共2件商品, counting entries rather than units.
     */
    protected void bindOrder(BaseViewHolder helper, final OrderConfirm order){

        //显示店铺logo
        Glide.with(context)
                .load(order.getPic())
                .into((ImageView) helper.getView(R.id.iv_logo_item_orderconfirm));
        //显示店铺名
        helper.setText(R.id.tv_name_item_orderconfirm,order.getShopname());
        //显示总价
        helper.setText(R.id.tv_price_item_ordrconfirm,""+order.getTotal());
        //显示商品数量
        helper.setText(R.id.tv_count_item_orderconfirm,"共"+order.getShopgood().size()+"件商品");
       //显示商品列表

        RecyclerView recyclerView = (RecyclerView)helper.getView(R.id.rv_orderconfirmitem);
        // The index from indexOf lets click handlers tie a tapped good to its shop. It is -1 if
        // the order is not in the data, and the first match if equal orders repeat.
        bindGoodsList(recyclerView,getData().indexOf(order),order.getShopgood());


        //初始化留言
        EditText editText = helper.getView(R.id.et_note_item_orderconfirm);
        // The tag holds the watcher added by the previous bind of this view. Removing it before
        // setText stops a recycled EditText from writing into the note of the order it showed
        // before.
        if (editText.getTag() instanceof TextWatcher){
            editText.removeTextChangedListener(((TextWatcher)editText.getTag()));
        }
        editText.setText(order.getNote());

        // The watcher holds this bind's order, so every edit overwrites that order's note. It is
        // added only after setText, so filling the field does not fire it.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                order.setNote(s.toString());
            }
        };
        editText.addTextChangedListener(textWatcher);
        // The watcher is stored so the next bind of this recycled view can find and remove it;
        // without that, watchers would pile up on the EditText.
        editText.setTag(textWatcher);
    }

    /**
     * A new child adapter and layout manager are set on every bind, replacing whatever the
     * recycled RecyclerView held.
     */
    private void bindGoodsList(RecyclerView recyclerView, int parentPosition, List<OrderConfirm.ShopgoodBean> shopgood){


        OrderConfirmItemAdapter itemAdapter = new OrderConfirmItemAdapter(context,parentPosition,shopgood);
        itemAdapter.setOnItemClickListener(this);
        itemAdapter.setOnItemChildClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.setAdapter(itemAdapter);
    }


    /**
     * Set this before the user taps goods; until then, taps are only logged.
     */
    public void setOnShopCarItemClickListener(BaseQuickAdapter.OnItemClickListener listener){
        this.itemClickListener = listener;
    }
    public void setOnShopCarItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener){
        this.itemChildClickListener = listener;
    }

    /**
     * Here, adapter is the nested item adapter and position indexes that shop's goods. The
     * receiver must work out the shop from that adapter, not from an outer row index.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemChildClickListener != null){
            itemChildClickListener.onItemChildClick(adapter,view,position);
        }else {
            Log.e(TAG,"you must set shopitem itemchildclick first");
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null){
            itemClickListener.onItemClick(adapter,view,position);
        }else {
            Log.e(TAG,"you must set shopitem itemclick first");
        }
    }
}
