/*
 * Binds each Video to an item_rv_video row with its name and a size line prefixed by 视频大小：. It
 * registers the download, local and online buttons as child click targets for the owner's
 * item-child click listener.
 */
package com.peltelix.yly.SAngel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.Video;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter {

    private String downloadDir;
    public VideoAdapter(String downloadDir, @Nullable List<Video> data) {
        super(R.layout.item_rv_video, data);
        this.downloadDir = downloadDir;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        this.bindVideoItem(helper, (Video) item);
    }

    protected void bindVideoItem(BaseViewHolder helper, Video item){
        // Each bind shows the local button and hides the download button, so a recycled row cannot
        // keep visibility from an earlier item. All three buttons still get click registration,
        // including the hidden one.
        helper.setGone(R.id.btn_local_item_video, true);
        helper.setGone(R.id.btn_download_item_video, false);
        helper.setText(R.id.tv_title_item_video, item.getName());
        helper.setText(R.id.tv_size_item_video, "视频大小：" + item.getSize());
        helper.addOnClickListener(R.id.btn_download_item_video);
        helper.addOnClickListener(R.id.btn_local_item_video);
        helper.addOnClickListener(R.id.btn_online_item_video);
    }
}
