/*
 * Binds drug orders to rows that each hold a nested list of that order's drugs, and shows or hides
 * the status label, pay button and QR button for each row from the list mode and the order's state
 * string. Each bind builds a new DrugOrderItemAdapter and makes this adapter its item click
 * listener, so clicks on drug rows are forwarded to the listener given to setItemClickListener.
 */
package com.peltelix.yly.Baoliandeng.adapter;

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
import com.peltelix.yly.Baoliandeng.bean.DrugOrder;
import com.peltelix.yly.R;

import java.util.List;

public class DrugOrderAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener {

    private Context context;

    /**
     * Read on every bind, so a value set through setMode only shows on rows bound after it, for
     * example after notifyDataSetChanged.
     */
    int mode;  // 0 全部订单 1待支付  2待就诊

    /**
     * Receives forwarded clicks from the nested drug lists; if it was never set, those clicks are
     * only logged.
     */
    private OnItemClickListener itemClickListener;


    public DrugOrderAdapter(Context context, @Nullable List<DrugOrder> data, int mode) {
        super(R.layout.item_rv_drugorder_baoliandeng, data);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder(helper, (DrugOrder) item);
    }


    protected void bindOrder(BaseViewHolder holder, DrugOrder order) {

        holder.setText(R.id.tv_no_drugorder, "No." + order.getNo());
        holder.setText(R.id.tv_statestr_drugorder, "【" + order.getStateStr() + "】");
        holder.setText(R.id.tv_total_drugorder, "实付总额：￥" + order.getTotal());

        RecyclerView rv = holder.getView(R.id.rv_drugorderitem);

        // Data
        List<DrugOrder.DrugBean> list = order.getList();

        // Adapter
        DrugOrderItemAdapter drugOrderItemAdapter = new DrugOrderItemAdapter(context, list, getData().indexOf(order));

        // The receiver gets the inner adapter, whose getParentIndex tells which order was tapped.
        // indexOf uses equals, so two equal orders in the list both get the first one's index.
        drugOrderItemAdapter.setOnItemClickListener(this);

        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        // A recycled row keeps its decorations, so without this check each rebind would stack one
        // more divider. The layout manager and adapter are simply replaced on each bind.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        }
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setAdapter(drugOrderItemAdapter);


        // Taps on these two buttons go to the item child click listener set on this adapter, not
        // to itemClickListener.
        holder.addOnClickListener(R.id.tv_gopay_drugorder);
        holder.addOnClickListener(R.id.tv_qr_item_drugorder);


        // In this library setGone with true makes the view visible and with false makes it gone,
        // so the status label shows only in mode 0.
        if (mode == 0) {
            holder.setGone(R.id.tv_statestr_drugorder, true);
        } else {
            holder.setGone(R.id.tv_statestr_drugorder, false);
        }

        // In mode 1 the pay button always shows. In other modes it shows only when the state is
        // 待支付, so an order in 待就诊 under mode 0 hides it. A null state string throws
        // NullPointerException at equals.
        if (mode == 1) {
            holder.setGone(R.id.tv_gopay_drugorder, true);
        } else {
            if (order.getStateStr().equals("待支付")) {
                holder.setGone(R.id.tv_gopay_drugorder, true);
            } else {
                holder.setGone(R.id.tv_gopay_drugorder, false);
            }
        }

        // The QR button follows the same rule: it always shows in mode 2, and otherwise only for
        // state 待就诊.
        if (mode == 2) {
            holder.setGone(R.id.tv_qr_item_drugorder, true);
        } else {
            if (order.getStateStr().equals("待就诊")) {
                holder.setGone(R.id.tv_qr_item_drugorder, true);
            } else {
                holder.setGone(R.id.tv_qr_item_drugorder, false);
            }
        }
    }


    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (itemClickListener != null) {
            itemClickListener.onItemClick(adapter, view, position);
        } else {
            Log.e(TAG, "adapter 中 onItemClickListener is null");
        }
    }
}
