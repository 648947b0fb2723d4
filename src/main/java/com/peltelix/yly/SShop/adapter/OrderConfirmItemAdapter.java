/*
 * Binds the goods lines of one settlement group on the order-confirm screen, showing each line's
 * picture, name, unit price and count plus the delivery rows that match its type and method type.
 * convert first hides all six delivery rows. It then branches on type and methodtype and shows
 * rows through the show helpers, which fill a row's right text or address only when that value is
 * non-empty. parentPosition records which settlement group this list belongs to, so a click
 * handler that receives this adapter can find the group.
 */
package com.peltelix.yly.SShop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.OrderConfirm;
import com.peltelix.yly.common.base.OrderConstants;
import com.peltelix.yly.common.util.StringUtils;
import com.peltelix.yly.common.cusview.LITRTLayout;

import java.util.List;

public class OrderConfirmItemAdapter extends BaseQuickAdapter<OrderConfirm.ShopgoodBean,BaseViewHolder> {
    private Context context;

    //父类的位置（也就是结算的第几项）
    private int parentPosition;
    /**
     * parentPosition is stored as given and is never changed inside this adapter.
     */
    public OrderConfirmItemAdapter(Context context, int parentPosition, @Nullable List<OrderConfirm.ShopgoodBean> data) {
        super(R.layout.item_rv_orderconfirmitem,data);
        this.parentPosition = parentPosition;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConfirm.ShopgoodBean item){
        // The loading drawable shows until the picture arrives, and centerCrop fills the image
        // view without distorting it.
        Glide.with(context).load(item.getPic()).placeholder(R.drawable.ic_imgloading).centerCrop().into((ImageView)helper.getView(R.id.iv_pic_orderconfirmitem));
        helper.setText(R.id.tv_name_orderconfirmitem,item.getGoodname());
        helper.setText(R.id.tv_unitprice_orderconfirmitem,"单价："+item.getGoodprice());
        helper.setText(R.id.tv_count_orderconfirmitem,"X"+item.getCount());
        // Row views are recycled, so every delivery row is hidden first; without this, a row shown
        // for an earlier item would stay visible on this one.
        helper.setGone(R.id.c_blood_shopcaritem,false);
        helper.setGone(R.id.c_contact_shopcaritem,false);
        helper.setGone(R.id.c_type_shopcaritem,false);
        helper.setGone(R.id.rl_post_shopcaritem,false);
        helper.setGone(R.id.rl_dispatch_shopcaritem,false);
        helper.setGone(R.id.c_self_shopcaritem,false);


        // type picks the delivery family and methodtype the variant within it; any combination not
        // matched below leaves every delivery row hidden. For example, TYPE_DISPATCH with
        // METHOD_CHOOSE shows the chooser row plus the self or dispatch row picked by curMethod.
        int methodtype =  item.getMethodtype();
        int type = item.getType();
        //配送方式
        if(type == OrderConstants.TYPE_STATION){
            if(methodtype ==  OrderConstants.METHOD_STATION){//自提站
                showStation(helper,item);
            }else if(methodtype == OrderConstants.METHOD_CONTACT){//联系人
                showContact(helper,item);
            }
        }else if(type == OrderConstants.TYPE_POST){//邮寄
            showPost(helper,item);
        }else if(type == OrderConstants.TYPE_DISPATCH){//配送
            if(methodtype == OrderConstants.METHOD_CHOOSE){
                //显示自提方式，选择是自提还是自配
                showType(helper,item);
            }else if(methodtype == OrderConstants.METHOD_SELF){
                //显示自提
                showSelf(helper,item);
            }else if(methodtype == OrderConstants.METHOD_DISPATCH){
                //显示配送
                showDispatch(helper,item);
            }
        }

        //设置点击事件
        helper.addOnClickListener(R.id.c_blood_shopcaritem);
        // All six rows are registered on every bind, even the hidden ones; a view set to GONE gets
        // no taps, so only the rows left visible produce child clicks.
        helper.addOnClickListener(R.id.c_contact_shopcaritem);
        helper.addOnClickListener(R.id.c_type_shopcaritem);
        helper.addOnClickListener(R.id.rl_post_shopcaritem);
        helper.addOnClickListener(R.id.rl_dispatch_shopcaritem);
        helper.addOnClickListener(R.id.c_self_shopcaritem);
    }

    /**
     * Lets a click handler that receives this adapter map a child click back to its settlement
     * group.
     */
    public int getParentPosition() {
        return parentPosition;
    }

    /**
     * The station name is written only when present; otherwise the layout keeps whatever right
     * text it already had.
     */
    private void showStation(BaseViewHolder helper, OrderConfirm.ShopgoodBean item){
        helper.setGone(R.id.c_blood_shopcaritem,true);
        if(!StringUtils.isEmpty(item.getStation())){
            LITRTLayout bloodRl = helper.getView(R.id.c_blood_shopcaritem);
            bloodRl.setRightText(item.getStation());
        }
    }

    private void showContact(BaseViewHolder helper, OrderConfirm.ShopgoodBean item){
        helper.setGone(R.id.c_contact_shopcaritem,true);
        if(!StringUtils.isEmpty(item.getContact())){
            LITRTLayout contactRl = helper.getView(R.id.c_contact_shopcaritem);
            contactRl.setRightText(item.getContact());
        }
    }

    /**
     * The post and dispatch rows write the receive address into a text view inside the row, again
     * only when the address is non-empty.
     */
    private void showPost(BaseViewHolder helper, OrderConfirm.ShopgoodBean item){
        helper.setGone(R.id.rl_post_shopcaritem,true);
        if(!StringUtils.isEmpty(item.getReceiveaddress())){
            helper.setText(R.id.tv_receiveaddress_post_shopcaritemfooter,item.getReceiveaddress());
        }
    }

    private void showDispatch(BaseViewHolder helper, OrderConfirm.ShopgoodBean item){
        helper.setGone(R.id.rl_dispatch_shopcaritem,true);
        if(!StringUtils.isEmpty(item.getReceiveaddress())){
            helper.setText(R.id.tv_receiveaddress_dispatch_shopcaritemfooter,item.getReceiveaddress());
        }
    }

    private void showSelf(BaseViewHolder helper, OrderConfirm.ShopgoodBean item){
        helper.setGone(R.id.c_self_shopcaritem,true);
    }

    /**
     * Shows the chooser row, labels it with the current choice, then shows the matching detail
     * row.
     */
    private void showType(BaseViewHolder helper, OrderConfirm.ShopgoodBean item){
        helper.setGone(R.id.c_type_shopcaritem,true);
        LITRTLayout typeLayout = helper.getView(R.id.c_type_shopcaritem);
        // -1 means nothing has been chosen yet. The self-pickup row is shown directly, and the
        // chooser reads as self pickup, giving the same display as METHOD_SELF. Any other
        // unmatched curMethod value leaves only the chooser row visible, with its previous text.
        if(item.getCurMethod() == -1 ){
            //如果没有选中，默认为自提
            helper.setGone(R.id.c_self_shopcaritem,true);
            typeLayout.setRightText("自提");
        }else if(item.getCurMethod() == OrderConstants.METHOD_SELF){
            typeLayout.setRightText("自提");
            showSelf(helper,item);
        }else if(item.getCurMethod() == OrderConstants.METHOD_DISPATCH){
            typeLayout.setRightText("配送");
            showDispatch(helper,item);
        }

    }
}
