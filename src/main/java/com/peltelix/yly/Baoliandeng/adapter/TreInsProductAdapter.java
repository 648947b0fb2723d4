/*
 * Shows insurance products grouped by producer. Each group row has a select-all checkbox, the
 * producer name and a nested list drawn by TreInsProductItemAdapter. Clicks and child clicks from
 * the nested adapters are passed unchanged to the listeners set through
 * setOnShopCarItemClickListener and setOnShopCarItemChildClickListener. The group header is also
 * registered as a child view, and its clicks go to this adapter's own child-click listener, with
 * the group index as the position.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.TreInsProduct;
import com.peltelix.yly.R;

import java.util.List;

public class TreInsProductAdapter extends BaseQuickAdapter<TreInsProduct,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{

    private Context context;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;
    /**
     * Both forwarding targets must be set before a nested row is clicked, because onItemClick and
     * onItemChildClick call them directly.
     */
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener;

    public TreInsProductAdapter(Context context, @Nullable List<TreInsProduct> data) {
        super(R.layout.item_rv_treinsproduct, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, TreInsProduct item) {
        bindProduct(helper,item);
    }

    protected void bindProduct(BaseViewHolder holder, TreInsProduct item) {
        holder.setChecked(R.id.cb_isselectall_item_treinsproduct,item.isSelectAll());
        holder.setText(R.id.tv_name_item_treinsproduct,item.getProductername());
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_shopdetail_treinsproduct);
        // indexOf uses equals to find the group index, so equal groups share the first match's
        // index. A new nested adapter is built on every bind.
        TreInsProductItemAdapter adapter=new TreInsProductItemAdapter(context,getData().indexOf(item),item.getProductlist());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator)rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setAdapter(adapter);
        // This header click is not forwarded. It reaches whatever OnItemChildClickListener is set
        // on this outer adapter itself.
        holder.addOnClickListener(R.id.rl_head_item_treinsproduct);
    }

    public void setOnShopCarItemClickListener(BaseQuickAdapter.OnItemClickListener listener){
        this.itemClickListener=listener;
    }

    public void setOnShopCarItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener){
        this.itemChildClickListener=listener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // adapter is the nested TreInsProductItemAdapter and position is the row inside its group.
        // Casting adapter and calling getItemPosition gives the group.
        itemChildClickListener.onItemChildClick(adapter,view,position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        itemClickListener.onItemClick(adapter,view,position);
    }
}
