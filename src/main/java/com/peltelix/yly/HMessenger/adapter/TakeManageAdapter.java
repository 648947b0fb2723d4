/*
 * Lists TakeManage records in item_rv_takemanage rows with id, sample time and a state string.
 * convert casts each raw item and calls bindTakeManage, which trims the time before showing it.
 */
package com.peltelix.yly.HMessenger.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HMessenger.bean.TakeManage;
import com.peltelix.yly.R;

import java.util.List;

/**
 * @Description: TakeManage列表adapter
 */
public class TakeManageAdapter extends BaseQuickAdapter{

    public TakeManageAdapter(@Nullable List data) {
        super(R.layout.item_rv_takemanage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TakeManage detail = (TakeManage) item;
        bindTakeManage(helper, detail);
    }

    /**
     * 绑定
     */
    protected void bindTakeManage(BaseViewHolder helper, TakeManage detail){
        helper.setText(R.id.tv_num_item_takehistory, detail.getId());
        // A sample time of 19 characters or more is cut to its first 19; for example, a
        // 23-character value keeps characters 0 through 18. A shorter value is shown unchanged.
        String time = detail.getSampleTime();
        if (time.length() >= 19){
            time = time.substring(0, 19);
        }
        helper.setText(R.id.tv_time_item_takehistory, time);
        helper.setText(R.id.tv_statestr_item_takemanage, detail.getStateStr());
    }


}
