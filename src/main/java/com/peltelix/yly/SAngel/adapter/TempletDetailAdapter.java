/*
 * Shows one row per company, each with a nested RecyclerView that lists that company's products.
 * Each bind builds a fresh TempletDetailItemAdapter for the nested list and registers this outer
 * adapter as its item and item-child click listener. Those callbacks are forwarded to listeners
 * set through the two setters, so clicks inside nested lists reach the screen along with the inner
 * adapter and the inner position. If no listener has been set, the click is dropped.
 */
package com.peltelix.yly.SAngel.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.MyTempletProduct;

import java.util.List;

public class TempletDetailAdapter extends BaseQuickAdapter<MyTempletProduct, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Used to build each nested list's LinearLayoutManager.
     */
    private Context context;

    public TempletDetailAdapter(Context context, @Nullable List<MyTempletProduct> data) {
        super(R.layout.item_rv_templetdetail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTempletProduct item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, MyTempletProduct bean) {

        holder.setText(R.id.tv_name_item_templetdetail, bean.getCompanyName());

        RecyclerView rv = holder.getView(R.id.rv_product_item_templetdetail);
        // A new inner adapter and layout manager are created on every bind, including when a
        // recycled row is rebound with a different company.
        TempletDetailItemAdapter itemAdapter = new TempletDetailItemAdapter(bean.getProductList());
        // This adapter stands in as the inner click listener so that every nested list funnels
        // into the single pair of listeners held below.
        itemAdapter.setOnItemClickListener(this);
        itemAdapter.setOnItemChildClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // 关闭变更动画，避免调用notifyItemChanged时Item闪烁
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setAdapter(itemAdapter);
    }

    /**
     * Set through setOnTempletDetailItemClickListener and consulted only when a nested item is
     * clicked. It can be replaced at any time.
     */
    private OnItemClickListener itemClickListener;

    public void setOnTempletDetailItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private OnItemChildClickListener itemChildClickListener;

    public void setOnTempletDetailItemChildClickListener(OnItemChildClickListener listener) {
        this.itemChildClickListener = listener;
    }

    /**
     * The adapter argument is the inner TempletDetailItemAdapter, and position counts within that
     * company's product list, not the outer row index.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemChildClickListener != null) {
            itemChildClickListener.onItemChildClick(adapter, view, position);
        }
    }

    /**
     * Same forwarding as for child clicks. The position is relative to the nested list that was
     * tapped.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(adapter, view, position);
        }
    }
}
