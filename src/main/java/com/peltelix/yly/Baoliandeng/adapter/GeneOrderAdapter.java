/*
 * Binds gene test orders to list rows. Each row shows a Glide-loaded picture, the number, name,
 * company, sampling type and price. The number, paid amount, status label, QR button and pay
 * button are then shown or hidden according to three things: mode, fixed in the constructor;
 * state, changed only through setState; and the order's state string. Taps on the pay and QR
 * buttons are registered as child clicks for the screen's listener.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.GeneOrder;
import com.peltelix.yly.R;

import java.util.List;

public class GeneOrderAdapter extends BaseQuickAdapter {

    private Context context;
    public static int MODE_NORMAL = 0;
    public static int MODE_DETAIL = 1;


    /**
     * Stays 0 unless setState is called, and is read on every bind.
     */
    private int state;

    private int mode;

    // The third argument is not used
    public GeneOrderAdapter(Context context, int mode, int state, @Nullable List<GeneOrder> data) {
        super(R.layout.item_rv_geneorder_baoliandeng, data);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder(helper, (GeneOrder) item);
    }

    protected void bindOrder(BaseViewHolder holder, GeneOrder geneOrder) {
        Glide.with(context).load(geneOrder.getPic())
                .placeholder(R.drawable.ic_imgloading)
                .error(R.drawable.ic_imgloading)
                .into((ImageView) holder.getView(R.id.iv_pic_item_geneorder));

        holder.setText(R.id.tv_no_item_geneorder, "No." + geneOrder.getNo());
        holder.setText(R.id.tv_name_item_geneorder, geneOrder.getName());
        holder.setText(R.id.tv_company_item_geneorder, "基因公司：" + geneOrder.getCompany());
        holder.setText(R.id.tv_type_item_geneorder, "取样方式：" + geneOrder.getType());
        holder.setText(R.id.tv_price_item_geneorder, "￥" + geneOrder.getPrice());
        holder.setText(R.id.tv_actprice_item_geneorder, "￥" + geneOrder.getPrice());

        holder.setText(R.id.tv_actprice_item_geneorder, "实付金额：￥" + geneOrder.getPrice());

        // MODE_DETAIL makes the number and paid amount visible. In other modes their visibility is
        // left as the layout or an earlier bind of the recycled row set it.
        if (mode == MODE_DETAIL) {
            holder.setGone(R.id.tv_no_item_geneorder, true);
            holder.setGone(R.id.tv_actprice_item_geneorder, true);
        }

        // With state 0 the status label is shown and filled with 【state string】. Otherwise it is
        // hidden and its text is left unchanged.
        if (state == 0) {
            holder.setGone(R.id.tv_statestr_item_geneorder, true);
            holder.setText(R.id.tv_statestr_item_geneorder, "【" + geneOrder.getStateStr() + "】");
        } else {
            holder.setGone(R.id.tv_statestr_item_geneorder, false);
        }

        // The QR button shows only for 待取样 and the pay button only for 待支付. A null state string
        // throws at equals.
        if (geneOrder.getStateStr().equals("待取样")) {
            holder.setGone(R.id.tv_qr_item_geneorder, true);
        } else {
            holder.setGone(R.id.tv_qr_item_geneorder, false);
        }

        if (geneOrder.getStateStr().equals("待支付")) {
            holder.setGone(R.id.tv_topay_item_geneorder, true);
        } else {
            holder.setGone(R.id.tv_topay_item_geneorder, false);
        }

        holder.addOnClickListener(R.id.tv_topay_item_geneorder);
        holder.addOnClickListener(R.id.tv_qr_item_geneorder);
    }


    /**
     * Takes effect only when each row is bound again, not on rows already on screen.
     */
    public void setState(int state) {
        this.state = state;
    }
}
