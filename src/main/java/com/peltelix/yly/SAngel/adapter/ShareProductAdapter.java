/*
 * Binds ShareProduct items to item_rv_shareofficina rows with the product name and a detail button
 * routed to the item-child click listener. When type is 0, the drug-type icon is made visible and
 * loaded through Glide from the item's prescription type. Any other type hides the icon. On each
 * bind the id list given at construction is scanned for the item's id.
 */
package com.peltelix.yly.SAngel.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.ShareProduct;

import java.util.List;

public class ShareProductAdapter extends BaseQuickAdapter<ShareProduct, BaseViewHolder> {

    private Context context;
    /**
     * Scanned on every bind, so it must be non-null, because ids.size() is called on it.
     */
    private List<Integer> ids;
    /**
     * Only the value 0 shows the drug-type icon. Every other value hides it.
     */
    private int type;

    public ShareProductAdapter(Context context, @Nullable List<ShareProduct> data, List<Integer> ids, int type) {
        super(R.layout.item_rv_shareofficina, data);
        this.type = type;
        this.context = context;
        this.ids = ids;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareProduct item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ShareProduct bean) {

        holder.setText(R.id.tv_name_item_shareofficina, bean.getName());
        holder.addOnClickListener(R.id.btn_detail_item_shareofficina);

        if (type == 0) {
            holder.setGone(R.id.iv_drugtype_item_shareproduct, true);
            //0处方药 1甲类OTC 2乙类OTC
            int prescriptionType = bean.getPrescriptionType();
            // Stays 0 when the prescription type is outside 0 to 2.
            int iconId = 0;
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
            Glide.with(context)
                    .load(iconId)
                    .dontAnimate()
                    .into((ImageView) holder.getView(R.id.iv_drugtype_item_shareproduct));
        } else {
            holder.setGone(R.id.iv_drugtype_item_shareproduct, false);
        }

        // 查找该产品在id列表中的位置，结果暂未使用
        int i = 0;
        // Stops at the first match. When no entry matches, i ends equal to ids.size().
        for (; i < ids.size(); i++) {
            if (ids.get(i) == bean.getId()) {
                break;
            }
        }
    }
}
