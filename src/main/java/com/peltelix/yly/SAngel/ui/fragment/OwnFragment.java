/*
 * Account tab showing an id, a masked phone number and a default avatar, with rows that open the
 * QR code, change-phone, change-password and about screens, plus a logout button. onViewCreated
 * binds the views and then calls setListeners, which registers this fragment as the click handler
 * for all six views and fills the user info. onClick routes by view id, and pull-to-refresh only
 * stops the spinner.
 */
package com.peltelix.yly.SAngel.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.ui.activity.ChangePhoneActivity;
import com.peltelix.yly.SAngel.ui.activity.GrandCodeQRActivity;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.base.BaseFragment;
import com.peltelix.yly.common.cusview.CircleImageView;
import com.peltelix.yly.common.cusview.LeftImageTextLayout;

public class OwnFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private String TAG = "OwnFragment";
    private SwipeRefreshLayout refreshLayout;

    private ImageView qrImage;
    private CircleImageView photoImage;
    private TextView idText;
    private TextView phoneText;
    LeftImageTextLayout changePhoneLayout;
    LeftImageTextLayout changePwdLayout;
    LeftImageTextLayout aboutLayout;
    Button logoutButton;

    public static OwnFragment newInstance() {
        return new OwnFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_own_sangel, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_own);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_sangel));
        refreshLayout.setOnRefreshListener(this);
        photoImage = (CircleImageView) view.findViewById(R.id.iv_photo_own);
        qrImage = (ImageView) view.findViewById(R.id.iv_qr_own);
        idText = (TextView) view.findViewById(R.id.tv_id_own);
        phoneText = (TextView) view.findViewById(R.id.tv_phone_own);
        changePhoneLayout = (LeftImageTextLayout) view.findViewById(R.id.lit_changephone_own);
        changePwdLayout = (LeftImageTextLayout) view.findViewById(R.id.lit_changepwd_own);
        aboutLayout = (LeftImageTextLayout) view.findViewById(R.id.lit_about_own);
        logoutButton = (Button) view.findViewById(R.id.btn_logout_own);

        setListeners();
    }

    private void setListeners() {

        // The photo is registered as clickable, but onClick has no case for its id, so a tap falls
        // to default and does nothing.
        photoImage.setOnClickListener(this);
        qrImage.setOnClickListener(this);
        changePhoneLayout.setOnClickListener(this);
        changePwdLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        //填充用户信息
        fillUserInfo();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The cases cover the ids registered in setListeners except the photo.
        switch (view.getId()) {

            case R.id.iv_qr_own:
                GrandCodeQRActivity.start(getActivity());
                break;
            case R.id.lit_changephone_own://更换手机号
                ChangePhoneActivity.start(getActivity(), 3);
                break;
            case R.id.lit_changepwd_own://修改密码
                ChangePwdActivity.start(getActivity(), R.color.maincolor_sangel);
                break;
            case R.id.lit_about_own://关于我们
                AboutUsActivity.start(getActivity(), R.color.maincolor_sangel,R.drawable.logo_sangel);
                break;
            case R.id.btn_logout_own://退出登录

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Item 0 and item 1 both only finish the host activity; no other logout or exit
                // work is done here.
                builder.setItems(new String[]{"退出登录", "退出程序"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();

                        if (i == 0) {
                            getActivity().finish();
                        } else if (i == 1) {
                            getActivity().finish();
                        }
                    }
                });
                builder.create().show();
                break;
            default:
                break;
        }
    }

    private void fillUserInfo() {
        // The id and phone shown are fixed string literals.
        idText.setText("123321");
        phoneText.setText("156*******1");
        // The same drawable serves as source, placeholder and error image. dontAnimate turns off
        // Glide's transition so the CircleImageView gets the drawable directly.
        Glide.with(getActivity())
                .load(Integer.valueOf(R.drawable.ic_defaulthead))
                .dontAnimate()
                .placeholder(R.drawable.ic_defaulthead)
                .error(R.drawable.ic_defaulthead)
                .into(photoImage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRefresh() {
        // Refresh only stops the spinner; nothing is reloaded.
        refreshLayout.setRefreshing(false);
    }

}
