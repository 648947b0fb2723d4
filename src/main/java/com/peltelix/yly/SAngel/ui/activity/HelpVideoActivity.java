/*
 * Lists help videos that sit in the app's external Movies folder and plays one when its play
 * button is tapped. The folder path is computed once in initView, passed to VideoAdapter and
 * reused to build each file path, so adapter and player always look in the same directory. A
 * broadcast receiver registered in onCreate and unregistered in onDestroy redraws the list
 * whenever the package-scoped download-success action arrives. Pull-to-refresh only stops the
 * spinner.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.adapter.VideoAdapter;
import com.peltelix.yly.SAngel.bean.Video;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.io.File;

public class HelpVideoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    SwipeRefreshLayout refreshLayout;
    RecyclerView videoList;

    VideoAdapter adapter;

    private String downloadDir;

    private IntentFilter filter;
    private DownloadSuccessReceiver receiver;

    private String logTag = "VideoActivity";

    private int pageSize = 20;
    private int pageNumber = 1;
    private int offset = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {

        // App-specific external Movies directory; the adapter gets this string and the click
        // handler appends file names to it, so both must use the same value.
        downloadDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();

        TitleBuilder titleBuilder = new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"));
        titleBuilder.build();

        videoList = (RecyclerView) findViewById(R.id.rv_video);
        // The adapter is created with no initial data here.
        adapter = new VideoAdapter(downloadDir,null);
        videoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        videoList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        videoList.setAdapter(adapter);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_video);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_sangel));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {

        // Child clicks are routed by the clicked view's id, and the row's Video is fetched from
        // the adapter's data at that position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Video video = (Video)adapter.getData().get(position);
                // The full path is directory plus separator plus the video's name, e.g.
                // "/…/Movies" + "/" + "guide.mp4" gives "/…/Movies/guide.mp4".
                String filePath = downloadDir + File.separator + video.getName();
                // Only the play button id is handled; clicks on any other child view of the row do
                // nothing.
                switch (view.getId()) {
                    case R.id.btn_local_item_video: {
                        playVideo(video.getName(),filePath);
                        break;
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    // Tries the system player first, falls back to the in-app player
    private void playVideo(String title,String path){
        try{
            Uri uri = Uri.fromFile(new File(path));

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "video/mp4");
            startActivity(intent);
        }catch (Exception e){
            Log.e(logTag,"local sys play error");
            // The in-app player gets the source kind "local", the absolute path and the title as
            // extras.
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra("type","local");
            intent.putExtra("path",path);
            intent.putExtra("title",title);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The action is the package name plus ".videodownsuccess", so a sender must build exactly
        // the same string for this receiver to fire.
        filter = new IntentFilter();
        filter.addAction(getPackageName()+".videodownsuccess");
        receiver = new DownloadSuccessReceiver();
        // Registration here is paired with unregisterReceiver in onDestroy; both calls must stay
        // in step, because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerReceiver(receiver,filter);

    }

    /**
     * Inner, non-static class so it can reach the activity's adapter; on each matching broadcast
     * it redraws every row rather than a single item.
     */
    class DownloadSuccessReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reloads nothing; it only clears the spinner right away.
        refreshLayout.setRefreshing(false);
    }

    /**
     * The title extra is read in initView to set the title bar text.
     */
    public static void start(Context context,String title){
        Intent intent = new Intent(context,HelpVideoActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered during teardown so the receiver stops receiving broadcasts once the
        // activity is destroyed.
        unregisterReceiver(receiver);
    }
}
