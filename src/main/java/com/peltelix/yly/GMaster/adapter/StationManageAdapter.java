/*
 * Lists stations with a hospital name, an address and a head image. The text is set directly on
 * the row, while Glide loads the image from its URL into the row's ImageView using the context
 * stored at construction.
 */
package com.peltelix.yly.GMaster.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.GMaster.bean.StationManage;
import com.peltelix.yly.R;

import java.util.List;

public class StationManageAdapter extends BaseQuickAdapter<StationManage, BaseViewHolder> {

    /**
     * Used only for Glide.with in bindStation, and set once by the constructor.
     */
    private Context context;
    @Override
    protected void convert(BaseViewHolder helper, StationManage item) {
        bindStation(helper,item);
    }

    public StationManageAdapter(Context context,@Nullable List<StationManage> data) {
        super(R.layout.item_rv_stationmanage, data);
        this.context = context;
    }

    protected void  bindStation(BaseViewHolder holder,StationManage station){
        holder.setText(R.id.tv_name_item_stationmanage,station.getHospitalName());
        holder.setText(R.id.tv_address_item_stationmanage,station.getAddress());
        // The hospital icon is shown while the image loads and also if loading fails, and
        // animation is turned off for this load.
        Glide.with(context)
                .load(station.getHeadImageUrl())
                .dontAnimate()
                .placeholder(R.drawable.ic_hospital)
                .error(R.drawable.ic_hospital)
                .into((ImageView) holder.getView(R.id.iv_pic_item_stationmanage));
    }
}
