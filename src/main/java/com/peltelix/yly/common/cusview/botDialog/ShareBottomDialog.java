/*
 * Shows a bottom-sheet "share to" dialog with four share targets and a cancel entry, and forwards
 * each tap to a single listener. getLayoutRes supplies the layout, and bindView looks up its views
 * and wires the clicks. Every share tap first calls the matching listener method and then
 * dismisses the dialog, while cancel only dismisses. setShareClickListener must be called before
 * any share item can be tapped.
 */
package com.peltelix.yly.common.cusview.botDialog;

import android.view.View;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.common.cusview.TopImgBotTxt;

/**
 * 底部弹出-分享到-对话框
 */
public class ShareBottomDialog extends BaseBottomDialog {



    TopImgBotTxt c_qq;
    TopImgBotTxt c_qzone;
    TopImgBotTxt c_wx;
    TopImgBotTxt c_wxtimeline;
    TextView tv_cancel;
    /**
     * Receives the share callbacks; the share click handlers call it without a null check, so it
     * has to be set before the dialog is shown.
     */
    onShareClickListener mListener;
    @Override
    public int getLayoutRes() {
        return R.layout.view_dialog_share;
    }
    @Override
    public void bindView(View v) {
        // The ids must exist in view_dialog_share and these views must be TopImgBotTxt instances,
        // or the casts fail.
        c_qq = (TopImgBotTxt) v.findViewById(R.id.c_qq);
        c_qzone = (TopImgBotTxt) v.findViewById(R.id.c_qzone);
        c_wx = (TopImgBotTxt) v.findViewById(R.id.c_wx);
        c_wxtimeline = (TopImgBotTxt) v.findViewById(R.id.c_wxtimeline);
        tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);

        // The listener is called before dismiss(), so the callback runs while the dialog is still
        // showing.
        c_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onQQshareClick();
                dismiss();
            }
        });
        c_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onQZoneShareClick();
                dismiss();
            }
        });

        c_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onWxShareClick();
                dismiss();
            }
        });

        c_wxtimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onWxTimeLineShareClick();
                dismiss();
            }
        });

        // Cancel never notifies the listener; it only closes the dialog.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });



    }



    /**
     * 设置分享点击事件
     * @param listener
     */
    public void setShareClickListener(onShareClickListener listener) {
        this.mListener = listener;
    }


    /**
     * Has one callback per share entry, each called from exactly one click handler in bindView.
     */
    public interface onShareClickListener {
        void onQQshareClick();
        void onQZoneShareClick();
        void onWxShareClick();
        void onWxTimeLineShareClick();
    }
}
