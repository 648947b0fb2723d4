/*
 * Plays one video, either from a local file path or from an online URI, both passed as intent
 * extras, and shows a cancelable loading dialog until playback begins. initView reads the extras
 * and wires the VideoView, its MediaController and the prepared listener. initData uses the view
 * built there, so it must run after initView; it sets the source, starts playback and opens the
 * dialog. The dialog is closed from the prepared or info callbacks, and cancelling it closes the
 * screen.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class VideoPlayActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videoplay;
    }

    private String TAG = "VidePlayActivity";
    private VideoView videoView;
    private MediaController mediaController;
    private String path;
    private String fileDirPath;
    private String name;
    private String type;

    private String size;
    private double sizeValue = 0.0;

    private ProgressDialog loadingDialog;

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        path = getIntent().getStringExtra("path");
        // The "type" extra must be present: if it is missing, equals() is called on null and
        // throws a NullPointerException. The name, folder and size extras are read only for
        // "online".
        if (type.equals("online")) {
            name = getIntent().getStringExtra("name");
            fileDirPath = getIntent().getStringExtra("filedirpath");

            size = getIntent().getStringExtra("size");
            if (!TextUtils.isEmpty(size)) {
                // Drops the last two characters and parses the rest, so "12.5MB" gives 12.5. A
                // string shorter than two characters, or a non-numeric remainder, throws here.
                sizeValue = Double.valueOf(size.substring(0, size.length() - 2));
            }
        }
        //设置标题
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setTitleText(getIntent().getStringExtra("title")).build();

        videoView = (VideoView) findViewById(R.id.vv_videoplay);
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        mediaController.setAnchorView(videoView);

        // If the player is not running yet, playback starts and the dialog closes at once. If it
        // is already playing, the dialog stays open until MEDIA_INFO_VIDEO_RENDERING_START reports
        // the first drawn frame.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    hideLoadingDialog();
                } else {
                    mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                            boolean handled = false;
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                hideLoadingDialog();
                                handled = true;
                            }
                            return handled;
                        }
                    });

                }
            }
        });

    }

    @Override
    protected void initData() {
        // Any type other than "local" or "online" sets no source, so start() has nothing to play
        // and the dialog stays open until the user cancels it.
        if (type.equals("local")) {
            videoView.setVideoPath(path);
        } else if (type.equals("online")) {
            videoView.setVideoURI(Uri.parse(path));
        }
        videoView.requestFocus();
        videoView.start();
        showLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
        // suspend() releases the view's underlying player before the reference is cleared.
        videoView.suspend();
        videoView = null;
        if (mediaController != null) {
            mediaController = null;
        }
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            // The dialog is built once and reused. It is cancelable, and cancelling it (for
            // example with Back) finishes the activity and abandons playback.
            loadingDialog = ProgressDialog.show(VideoPlayActivity.this, null, "加载中，请稍候。。。", true, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    VideoPlayActivity.this.finish();
                }
            });
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoadingDialog() {
        // Does nothing if the dialog was never created, is not showing, or the activity is already
        // finishing.
        if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
}
