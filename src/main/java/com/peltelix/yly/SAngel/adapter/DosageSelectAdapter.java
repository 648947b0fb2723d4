/*
 * Binds Dosage items to rows showing product name, product code and selling company, with a detail
 * button routed to the item-child click listener. The type given at construction decides the
 * prescription-type icon. For 0 the icon view is made visible and an Rx or OTC drawable is picked
 * from the item's prescription type. For 1 or 2 the icon view is hidden. Glide is then asked to
 * load the chosen drawable id into that view for every row.
 */
package com.peltelix.yly.SAngel.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.Dosage;

import java.util.List;

public class DosageSelectAdapter extends BaseQuickAdapter<Dosage, BaseViewHolder> {

    private Context context;
    /**
     * Fixed for the adapter's lifetime and checked on every bind.
     */
    private int type;

    public DosageSelectAdapter(Context context, int type, @Nullable List<Dosage> data) {
        super(R.layout.item_rv_dosageselect, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Dosage item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, Dosage bean) {

        holder.setText(R.id.tv_name_item_dosageselect, bean.getProductName());
        holder.setText(R.id.tv_productcode_item_dosageselect, "产品编码：" + bean.getProductCode());
        holder.setText(R.id.tv_companyname_item_dosageselect, "销售企业：" + bean.getEnterpriseName());
        holder.addOnClickListener(R.id.btn_detail_item_dosageselect);

        // Stays 0 unless type is 0 and the prescription type is 0, 1 or 2.
        int iconId = 0;
        // In BaseViewHolder.setGone the second argument is visibility: false sets the view GONE
        // and true sets it VISIBLE.
        if(type == 2 || type == 1) {
            holder.setGone(R.id.iv_type_item_dosageselect, false);
        }else if(type == 0) {
            holder.setGone(R.id.iv_type_item_dosageselect, true);
            //系统返回处方类型：0处方药 1甲类OTC 2乙类OTC
            int prescriptionType = bean.getPrescriptionType();
            // The values follow the mapping in the comment above: 0 gives ic_rx, 1 gives
            // ic_otc_red and 2 gives ic_otc_green.
            switch (prescriptionType) {
                case 0:
                    iconId = R.drawable.ic_rx;
                    break;
                case 1:
                    iconId = R.drawable.ic_otc_red;
                    break;
                case 2:
                    iconId = R.drawable.ic_otc_green;
                    break;
            }
        }
        //加载处方类型图标
        Glide.with(context)
                .load(iconId)
                .dontAnimate()
                .into((ImageView) holder.getView(R.id.iv_type_item_dosageselect));
    }
}
