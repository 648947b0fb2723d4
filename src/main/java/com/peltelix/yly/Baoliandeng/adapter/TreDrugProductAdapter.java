/*
 * Shows drug products grouped by producer. Each group row has a select-all checkbox, the producer
 * name and a nested list of that group's lines drawn by TreDrugProductItemAdapter. Clicks and
 * child clicks from every nested adapter come back to this adapter, which passes them on unchanged
 * to the listeners set through setOnShopCarItemClickListener and
 * setOnShopCarItemChildClickListener. The position those listeners receive is therefore a row
 * inside the nested list, and the group index comes from the nested adapter's getItemPosition.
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
import com.peltelix.yly.Baoliandeng.bean.TreDrugProduct;
import com.peltelix.yly.R;

import java.util.List;

public class TreDrugProductAdapter extends BaseQuickAdapter<TreDrugProduct,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{

    private Context context;
    /**
     * These must be set before any nested row is clicked, because the forwarding methods call them
     * directly.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener;
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener;

    public TreDrugProductAdapter(Context context, @Nullable List<TreDrugProduct> data) {
        super(R.layout.item_rv_tredrugproduct, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, TreDrugProduct item) {
        bindProduct(helper,item);
    }

    protected void bindProduct(BaseViewHolder holder, TreDrugProduct item) {
        holder.setChecked(R.id.cb_isselectall_item_tredrugproduct,item.isSelectAll());
        holder.setText(R.id.tv_name_item_tredrugproduct,item.getProductername());
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_shopdetail_tredrugproduct);
        // indexOf uses equals to find the group's index, so if two groups are equal the first
        // one's index is used. A fresh nested adapter is built on every bind.
        TreDrugProductItemAdapter adapter=new TreDrugProductItemAdapter(context,getData().indexOf(item),item.getProductlist());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator)rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setAdapter(adapter);
    }

    public void setOnShopCarItemClickListener(BaseQuickAdapter.OnItemClickListener listener){
        this.itemClickListener=listener;
    }

    public void setOnShopCarItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener){
        this.itemChildClickListener=listener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Here adapter is the nested TreDrugProductItemAdapter and position is the row inside its
        // group. A listener can cast adapter and call getItemPosition to learn the group.
        itemChildClickListener.onItemChildClick(adapter,view,position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        itemClickListener.onItemClick(adapter,view,position);
    }
}
