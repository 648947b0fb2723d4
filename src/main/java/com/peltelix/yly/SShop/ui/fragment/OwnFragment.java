/*
 * Builds the shop's personal page: an avatar image and seven LITRTLayout rows, all routed through
 * one onClick switch on the view id. Each row opens its own screen, passing a title string and the
 * shop's main colour resource where the target takes them. initView must find every view before
 * initListener registers this fragment as their listener, which is why onCreateView calls them in
 * that order.
 */
package com.peltelix.yly.SShop.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltelix.yly.R;
import com.peltelix.yly.SShop.ui.activity.GeneOrderActivity;
import com.peltelix.yly.SShop.ui.activity.HealthFoodOrderActivity;
import com.peltelix.yly.SShop.ui.activity.MyAddressActivity;
import com.peltelix.yly.SShop.ui.activity.MyCollectionActivity;
import com.peltelix.yly.SShop.ui.activity.SelfProductOrderActivity;
import com.peltelix.yly.SShop.ui.activity.SettingActivity;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.base.BaseFragment;
import com.peltelix.yly.common.cusview.LITRTLayout;

public class OwnFragment extends BaseFragment implements View.OnClickListener {

    ImageView avatarView;
    LITRTLayout addressItem,geneItem,healthFoodItem,selfProductItem,collectionItem,aboutItem,settingItem;//地址/基因/健康食品/自营产品/收藏/关于/设置

    /**
     * Takes no arguments, so nothing is read from a bundle later.
     */
    public static OwnFragment newInstance() {
        OwnFragment fragment = new OwnFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_own_sshop,null);
        initView(view);
        initListener();
        return view;
    }

    private void initView(View view) {
        // The ids come from fragment_own_sshop. A missing id would leave a null field, which
        // initListener then dereferences.
        avatarView= (ImageView) view.findViewById(R.id.iv_photo_own);
        addressItem= (LITRTLayout) view.findViewById(R.id.c_address_own);
        geneItem= (LITRTLayout) view.findViewById(R.id.c_gene_own);
        healthFoodItem= (LITRTLayout) view.findViewById(R.id.c_healthfood_own);
        selfProductItem= (LITRTLayout) view.findViewById(R.id.c_selfproduct_own);
        collectionItem= (LITRTLayout) view.findViewById(R.id.c_collection_own);
        aboutItem= (LITRTLayout) view.findViewById(R.id.c_about_own);
        settingItem= (LITRTLayout) view.findViewById(R.id.c_setting_own);
    }

    private void initListener() {
        // Every view here must be non-null, so this runs only after initView.
        avatarView.setOnClickListener(this);
        addressItem.setOnClickListener(this);
        geneItem.setOnClickListener(this);
        healthFoodItem.setOnClickListener(this);
        selfProductItem.setOnClickListener(this);
        collectionItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        settingItem.setOnClickListener(this);
    }

    /**
     * One handler serves all eight views, and v.getId() picks the target.
     */
    @Override
    public void onClick(View v) {
        // Ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_photo_own:
                new AlertDialog.Builder(getActivity())
                        .setItems(new String[]{"拍摄","从相册中选择"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.c_address_own:
                // Passes the title string and the shop's main colour resource to the address
                // screen.
                MyAddressActivity.launch(getActivity(),"收货地址",R.color.maincolor_sshop);
                break;
            case R.id.c_gene_own:
                // The three order screens take only the host activity.
                GeneOrderActivity.start(getActivity());
                break;
            case R.id.c_healthfood_own:
                HealthFoodOrderActivity.start(getActivity());
                break;
            case R.id.c_selfproduct_own:
                SelfProductOrderActivity.start(getActivity());
                break;
            case R.id.c_collection_own:
                // The collection screen takes just a title.
                MyCollectionActivity.launch(getActivity(),"我的收藏");
                break;
            case R.id.c_about_own:
                // The about screen takes the shop colour and the shop logo drawable.
                AboutUsActivity.start(getActivity(),R.color.maincolor_sshop,R.drawable.logo_shop);
                break;
            case R.id.c_setting_own:
                // The settings screen takes only its title.
                SettingActivity.start(getActivity(),"设置");
                break;
        }
    }
}
