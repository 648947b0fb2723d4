/*
 * Shows InsStock records in item_rv_insstock rows: name, approval number, supplier and two stock
 * figures. convert casts each raw item to InsStock and delegates to bindInsStock, which only
 * writes text.
 */
package com.peltelix.yly.HMessenger.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HMessenger.bean.InsStock;
import com.peltelix.yly.R;

import java.util.List;

/**
 * @Description: 库存adapter
 */
public class InsStockAdapter extends BaseQuickAdapter{
    private Context context;
    public InsStockAdapter(Context context, @Nullable List<InsStock> data) {
        super(R.layout.item_rv_insstock, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list must hold only InsStock objects, or this cast throws ClassCastException.
        InsStock stock = (InsStock) item;
        bindInsStock(helper, stock);
    }

    protected void bindInsStock(BaseViewHolder helper, InsStock stock){
        helper.setText(R.id.tv_name_item_stock, stock.getProductName());
        helper.setText(R.id.tv_productcode_item_stock, "批准文号：" + stock.getApprovalNumber());
        helper.setText(R.id.tv_company_item_stock, "供货公司：" + stock.getProductCompany());
        // Balance stock and actual stock are separate fields, each written into its own view under
        // its own label.
        helper.setText(R.id.tv_salecount_item_stock, "销售库存：" + stock.getBalanceStock());
        helper.setText(R.id.tv_actcount_item_stock, "实际库存：" + stock.getActualStock());
    }
}
