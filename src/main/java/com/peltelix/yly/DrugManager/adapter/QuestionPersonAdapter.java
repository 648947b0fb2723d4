/*
 * Shows one answerer per row as five labelled lines: sharer, answerer name, company, phone and
 * score. It keeps no state of its own, so it needs no Context. convert hands each item to
 * bindPerson, which concatenates each value after its Chinese label.
 */
package com.peltelix.yly.DrugManager.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.DrugManager.bean.QuestionPerson;
import com.peltelix.yly.R;

import java.util.List;

public class QuestionPersonAdapter extends BaseQuickAdapter<QuestionPerson, BaseViewHolder> {


    public QuestionPersonAdapter(@Nullable List<QuestionPerson> data) {
        super(R.layout.item_rv_questionperson, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionPerson person) {
        bindPerson(holder, person);
    }

    /**
     * 绑定答题人信息
     *
     * @param holder holder
     * @param person 答题人
     */
    protected void bindPerson(BaseViewHolder holder, QuestionPerson person) {
        // The three-character labels carry extra spaces before the colon, padding them toward the
        // width of the four-character company label.
        holder.setText(R.id.tv_sharing_item_questionperson, "分享人    ：" + person.getShareStaffName());
        holder.setText(R.id.tv_name_item_questionperson, "答题人    ：" + person.getAttendName());
        holder.setText(R.id.tv_company_item_questionperson, "所在公司：" + person.getAttendCompanyName());
        holder.setText(R.id.tv_contact_item_questionperson, "联系方式：" + person.getAttendPhone());
        holder.setText(R.id.tv_fraction_item_questionperson, "分数：" + person.getFraction());

    }

}
