package com.peltelix.yly.SShop.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.MyAddress;

import java.util.List;

/**
 * Address rows. The edit and delete taps are reported through the OnItemChildClickListener.
 */
public class MyAddressAdapter extends BaseQuickAdapter<MyAddress,BaseViewHolder> {
    //模式设置
    public static int MODE_BROWSE = 1;
    public static int MODE_MANAGE = 2;

    int mode ;

    public MyAddressAdapter(@Nullable List<MyAddress> data,int mode) {
        super(R.layout.item_rv_myaddress, data);
        this.mode = mode;
    }



    @Override
    protected void convert(BaseViewHolder helper, MyAddress item) {
            bindAddress(helper,item);
    }


    protected void bindAddress(BaseViewHolder helper,MyAddress address){
        // In MODE_BROWSE the edit row is gone and in MODE_MANAGE it is shown. Any other mode leaves
        // whatever visibility the recycled view last had.
        if (mode == MODE_BROWSE){
            helper.setGone(R.id.ll_edit_item_myaddress,false);
        }else if (mode == MODE_MANAGE){
            helper.setGone(R.id.ll_edit_item_myaddress,true);
        }
        //显示名字
        helper.setText(R.id.tv_name_item_myaddress,address.getName());
        //显示电话
        helper.setText(R.id.tv_phone_item_myaddress,address.getPhone());
        //显示地址
        helper.setText(R.id.tv_address_item_myaddress,address.getAddress());
        //通知 adapter 子控件
        helper.addOnClickListener(R.id.tv_edit_item_myaddress);
        helper.addOnClickListener(R.id.tv_delete_item_myaddress);

    }
}
