/*
 * Renders the detail lines of a QRResult in item_rv_qrresult rows with name, approval number, an
 * optional supplier line and quantity. The order type passed to the constructor, together with
 * each line's sell type, decides whether the supplier line is shown.
 */
package com.peltelix.yly.HMessenger.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.HMessenger.bean.QRResult;
import com.peltelix.yly.R;

import java.util.List;

/**
 * @Description: 扫码结果item
 */
public class QRResultAdapter extends BaseQuickAdapter{
    private int type;   //订单类型，为4时不显示供货公司
    public QRResultAdapter(int type, @Nullable List data) {
        super(R.layout.item_rv_qrresult, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be QRResult.DetailsBean, or this cast throws ClassCastException.
        QRResult.DetailsBean bean = (QRResult.DetailsBean) item;
        bindQRResult(helper, bean);
    }

    protected void bindQRResult(BaseViewHolder helper, QRResult.DetailsBean bean){
        helper.setText(R.id.tv_name_item_qrresult, "名称："+bean.getName());
        helper.setText(R.id.tv_license_item_qrresult, "批准文号：" + bean.getApprovalNumber());
        // setGone(id, false) sets the view to GONE and true makes it visible, so each branch sets
        // visibility explicitly, which keeps recycled rows consistent.
        if (type == 4){
            helper.setGone(R.id.tv_company_item_qrresult, false);
        }
        else {
            // Calling equals on the literal makes a null sell type count as not self-operated. The
            // line is then shown, and its text is the sell type itself, for example 供货公司：null.
            if (! "自营".equals(bean.getProductSellType())){
                helper.setGone(R.id.tv_company_item_qrresult, true);
                helper.setText(R.id.tv_company_item_qrresult, "供货公司：" + bean.getProductSellType());
            }
            else {
                helper.setGone(R.id.tv_company_item_qrresult, false);
            }
        }
        helper.setText(R.id.tv_count_item_qrresult, "数量：" + bean.getSaleCount());
    }
}
