/*
 * Binds patients to rows showing the name, labeled phone and labeled ID card number. The mode
 * passed to the constructor decides whether the edit bar with the default checkbox and the
 * selection checkbox appear.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.MyPatient;
import com.peltelix.yly.R;

import java.util.List;

public class MyPatientAdapter extends BaseQuickAdapter {
  /**
   * Only 2 and 4 change the row. Any other value hides both the edit bar and the selection
   * checkbox.
   */
  private int mode;

  public MyPatientAdapter(int mode,  @Nullable List data) {
    super(R.layout.item_rv_mypatient, data);
    this.mode = mode;
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    bindPatient(helper, (MyPatient) item);
  }

  protected void bindPatient(BaseViewHolder holder, MyPatient patient) {
    holder.setText(R.id.tv_name_item_mypatient, patient.getName());
    holder.setText(R.id.tv_phone_item_mypatient, "联系方式：" + patient.getPhone());
    holder.setText(R.id.tv_idcard_item_mypatient, "身份证号：" + patient.getIdcard());

    // Mode 2 shows the edit bar and ticks the default checkbox from isDefault. In other modes the
    // checkbox state is not updated.
    if (mode == 2) {
      holder.setGone(R.id.ll_edit_mypatient, true);
      holder.setChecked(R.id.cb_defaultpatient_item_mypatient, patient.isDefault());
    } else {
      holder.setGone(R.id.ll_edit_mypatient, false);
    }

    // Only mode 4 shows the selection checkbox, and its checked state is not set here.
    if (mode == 4) {
      holder.setGone(R.id.cb_selected_item_mypatient, true);
    } else {
      holder.setGone(R.id.cb_selected_item_mypatient, false);
    }

    // These child clicks are registered in every mode, even when their views are hidden.
    holder.addOnClickListener(R.id.cb_defaultpatient_item_mypatient);
    holder.addOnClickListener(R.id.tv_edit_item_mypatient);
    holder.addOnClickListener(R.id.tv_delete_item_mypatient);
  }
}
