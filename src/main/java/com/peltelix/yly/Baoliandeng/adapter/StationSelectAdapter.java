/*
 * Binds service stations to rows showing a Glide-loaded picture, a name and an address. convert
 * casts each item to Station and passes it to bindStation.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.Baoliandeng.bean.Station;
import com.peltelix.yly.R;

import java.util.List;

public class StationSelectAdapter extends BaseQuickAdapter {

  Context context;

  public StationSelectAdapter(Context context, @Nullable List<Station> data) {
    super(R.layout.item_rv_stationselect, data);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    bindStation(helper, (Station) item);
  }

  protected void bindStation(BaseViewHolder holder, Station station) {
    // Only a placeholder is given for the picture load; no error drawable is set.
    Glide.with(context).load(station.getPic())
        .placeholder(R.drawable.ic_imgloading)
        .into(((ImageView) holder.getView(R.id.iv_pic_item_stationselect)));
    holder.setText(R.id.tv_name_item_stationselect, station.getName());
    holder.setText(R.id.tv_address_item_stationselect, station.getAddress());
  }
}
