/*
 * Binds insurance-type orders to rows with a nested list of their items, and shows or hides the
 * status label, pay button and QR button from the mode and the order's state string. Each bind
 * creates an InsOrderItemAdapter that carries the order's index, with this adapter as its item
 * click listener, so clicks on inner rows reach the listener given to setItemClickListener along
 * with the inner adapter.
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
import com.peltelix.yly.Baoliandeng.bean.InsOrder;
import com.peltelix.yly.Baoliandeng.ui.fragment.InsOrderFragment;
import com.peltelix.yly.R;

import java.util.List;

public class InsOrderAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener {

    private Context context;

    /**
     * Compared in bindOrder against InsOrderFragment's TYPE_ALL, TYPE_NOT_PAY and
     * TYPE_WAIT_RECEIVE. A change through setMode only shows on rows bound afterwards.
     */
    int mode;

    private OnItemClickListener itemClickListener;


    public InsOrderAdapter(Context context, @Nullable List<InsOrder> data, int mode) {
        super(R.layout.item_rv_insorder_baoliandeng, data);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder(helper, (InsOrder) item);
    }


    protected void bindOrder(BaseViewHolder holder, InsOrder order) {

        holder.setText(R.id.tv_no_insorder, "No." + order.getNo());
        holder.setText(R.id.tv_statestr_insorder, "【" + order.getStateStr() + "】");
        holder.setText(R.id.tv_total_insorder, "实付总额：￥" + order.getTotal());

        RecyclerView rv = holder.getView(R.id.rv_insorderitem);

        // Data
        List<InsOrder.InsBean> list = order.getList();

        // Adapter
        InsOrderItemAdapter insOrderItemAdapter = new InsOrderItemAdapter(context, list, getData().indexOf(order));

        // The forwarded click carries the inner adapter, whose getParentIndex gives the order's
        // position. indexOf matches by equals, so equal orders all map to the first match.
        insOrderItemAdapter.setOnItemClickListener(this);

        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        // Recycled rows keep their decorations, so this check stops a second divider from being
        // added on rebind.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        }
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setAdapter(insOrderItemAdapter);


        holder.addOnClickListener(R.id.tv_gopay_insorder);
        holder.addOnClickListener(R.id.tv_qr_item_insorder);


        // setGone with true shows the view here, so the status label is visible only for TYPE_ALL.
        if (mode == InsOrderFragment.TYPE_ALL) {
            holder.setGone(R.id.tv_statestr_insorder, true);
        } else {
            holder.setGone(R.id.tv_statestr_insorder, false);
        }

        // Under TYPE_NOT_PAY the pay button always shows. Otherwise it shows only for state 待支付,
        // and a null state string throws at equals.
        if (mode == InsOrderFragment.TYPE_NOT_PAY) {
            holder.setGone(R.id.tv_gopay_insorder, true);
        } else {
            if (order.getStateStr().equals("待支付")) {
                holder.setGone(R.id.tv_gopay_insorder, true);
            } else {
                holder.setGone(R.id.tv_gopay_insorder, false);
            }
        }

        // Outside TYPE_WAIT_RECEIVE, the QR button shows whenever the state string contains 货
        // anywhere. For example, 待收货 shows it and 待支付 hides it.
        if (mode == InsOrderFragment.TYPE_WAIT_RECEIVE) {
            holder.setGone(R.id.tv_qr_item_insorder, true);
        } else {
            if (order.getStateStr().contains("货")) {
                holder.setGone(R.id.tv_qr_item_insorder, true);
            } else {
                holder.setGone(R.id.tv_qr_item_insorder, false);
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
