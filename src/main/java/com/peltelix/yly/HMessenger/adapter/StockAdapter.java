/*
 * Shows Stock records in item_rv_stock rows with name, approval number, supplier, balance stock
 * and actual stock. convert casts each raw item to Stock and passes it to bindStock, which only
 * sets text.
 */
package com.peltelix.yly.HMessenger.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HMessenger.bean.Stock;
import com.peltelix.yly.R;

import java.util.List;

/**
 * @Description: 库存adapter
 */
public class StockAdapter extends BaseQuickAdapter{

    public StockAdapter(@Nullable List data) {
        super(R.layout.item_rv_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The raw-typed list must hold only Stock objects for this cast to succeed.
        Stock stock = (Stock) item;
        bindStock(helper, stock);
    }

    protected void bindStock(BaseViewHolder helper, Stock stock){
        // These view ids are resolved inside item_rv_stock, so that layout must declare all five.
        helper.setText(R.id.tv_name_item_stock, stock.getName());
        helper.setText(R.id.tv_productcode_item_stock, "批准文号：" + stock.getApprovalNumber());
        helper.setText(R.id.tv_company_item_stock, "供货公司：" + stock.getProductCompany());
        helper.setText(R.id.tv_salecount_item_stock, "销售库存：" + stock.getBalanceStock());
        helper.setText(R.id.tv_actcount_item_stock, "实际库存：" + stock.getActualStock());
    }
}
