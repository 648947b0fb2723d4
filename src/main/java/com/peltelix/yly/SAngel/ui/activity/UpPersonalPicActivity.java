/*
 * Screen for changing the profile photo. It shows a default head image, and tapping the image
 * opens a two-choice dialog (take a photo or choose from the album). Picking either choice only
 * closes the dialog. Save in the title bar posts message 0 to the handler, which shows a success
 * toast, returns RESULT_OK and closes the screen.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class UpPersonalPicActivity extends BaseActivity implements View.OnClickListener{
    private String TAG="UpPersonalPicActivity";
    ImageView avatarView;
    /**
     * Built on the first tap and reused for later taps.
     */
    AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uppersonalpic;
    }

    @Override
    protected void initView() {
        TitleBuilder builder=new TitleBuilder(this);
        builder.setLeftImage(R.drawable.ic_back).setTitleText("上传头像")
                .setRightText("保存").setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is routed through the handler, which processes it on its looper's message
                // queue.
                handler.sendEmptyMessage(0);
            }
        }).build();
        avatarView = (ImageView) findViewById(R.id.iv_pic_uppersonalpic);
    }

    @Override
    protected void initData() {
       // Glide loads the default head drawable by resource id, showing icon_addpic while loading
       // or if loading fails. dontAnimate skips the cross-fade.
       Glide.with(this)
               .load(Integer.valueOf(R.drawable.ic_defaulthead))
               .dontAnimate()
               .placeholder(R.drawable.icon_addpic)
               .error(R.drawable.icon_addpic)
               .into(avatarView);
        avatarView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pic_uppersonalpic:
                // The dialog is created only once.
                if (dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setItems(new String[]{"拍摄","从相册中选择"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog = builder.create();
                }
                dialog.show();
                break;
        }
    }
    /**
     * A Handler made with no arguments binds to the Looper of the thread that creates the
     * activity.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 is handled; any other what value is ignored.
            switch (msg.what){
                case 0:
                    showToast("头像修改成功");
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    };
}
