/*
 * Binds TreDrug items to rows in a list by writing only each drug's name. convert casts each item
 * and delegates to bindDrug.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.TreDrug;
import com.peltelix.yly.R;

import java.util.List;

public class TreDrugAdapter extends BaseQuickAdapter {
  Context context;

  public TreDrugAdapter(Context context, @Nullable List<TreDrug> data) {
    super(R.layout.item_rv_tredrug, data);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    bindDrug(helper, (TreDrug) item);
  }

  protected void bindDrug(BaseViewHolder holder, TreDrug drug) {
    // A cast failure in convert throws before this point, so every item must be a TreDrug.
    holder.setText(R.id.tv_name_item_tredrug, drug.getName());
  }
}
