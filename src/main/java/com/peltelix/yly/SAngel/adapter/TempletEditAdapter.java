/*
 * Shows one editable row per company, each with a nested product list driven by a
 * TempletEditItemAdapter. The inner adapter is built with this row's index in the outer data. This
 * adapter is registered as its item and item-child click listener and forwards each callback to
 * the listeners set through the two setters. If no listener has been set, the click is dropped.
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

public class TempletEditAdapter extends BaseQuickAdapter<MyTempletProduct, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Used to build each nested list's LinearLayoutManager.
     */
    private Context context;

    public TempletEditAdapter(Context context, @Nullable List<MyTempletProduct> data) {
        super(R.layout.item_rv_templetedit, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTempletProduct item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, MyTempletProduct bean) {

        holder.setText(R.id.tv_name_item_templetedit, bean.getCompanyName());

        RecyclerView rv = holder.getView(R.id.rv_product_item_templetedit);
        // indexOf returns the first element equal to bean, or -1 if the bean is not in getData().
        // The index is taken at bind time, so it reflects the data order as of the row's last
        // bind.
        TempletEditItemAdapter itemAdapter =
                new TempletEditItemAdapter(getData().indexOf(bean), bean.getProductList());
        // Registering the outer adapter here routes clicks from every nested list to the single
        // pair of listeners held below.
        itemAdapter.setOnItemClickListener(this);
        itemAdapter.setOnItemChildClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // 关闭变更动画，避免调用notifyItemChanged时Item闪烁
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setAdapter(itemAdapter);
    }

    /**
     * Set through setOnTempletEditItemClickListener and consulted only when a nested item is
     * clicked.
     */
    private OnItemClickListener itemClickListener;

    public void setOnTempletEditItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private OnItemChildClickListener itemChildClickListener;

    public void setOnTempletEditItemChildClickListener(OnItemChildClickListener listener) {
        this.itemChildClickListener = listener;
    }

    /**
     * Receives the inner TempletEditItemAdapter, and position is within that nested list, not the
     * outer company row.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemChildClickListener != null) {
            itemChildClickListener.onItemChildClick(adapter, view, position);
        }
    }

    /**
     * Forwards nested item clicks unchanged. Nothing happens if no listener was set.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(adapter, view, position);
        }
    }
}
