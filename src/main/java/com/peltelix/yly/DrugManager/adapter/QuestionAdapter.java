/*
 * Fills each question row with the question's title and two tappable text views whose color comes
 * from a resource id chosen by the creator. convert hands every row to bindQuestion. Taps on the
 * two text views are not handled here; they reach the adapter's child-click listener.
 */
package com.peltelix.yly.DrugManager.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.DrugManager.bean.Question;
import com.peltelix.yly.R;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {
    Context context;
    /**
     * Color resource id, resolved to an actual color through the Context's Resources on every
     * bind.
     */
    int textColorRes;

    public QuestionAdapter(Context context, @Nullable List<Question> data, int textColorRes) {
        super(R.layout.item_rv_question, data);
        this.context = context;
        this.textColorRes = textColorRes;
    }

    @Override
    protected void convert(BaseViewHolder holder, Question question) {
        bindQuestion(holder, question);
        
    }

    /**
     * 绑定
     *
     * @param holder   holder
     * @param question 试卷
     */
    protected void bindQuestion(BaseViewHolder holder, Question question) {
        holder.setText(R.id.tv_name_item_question, question.getTitle());
        //设置点击事件
        holder.addOnClickListener(R.id.tv_copy_item_question);
        holder.addOnClickListener(R.id.tv_person_item_question);
        //设置文字颜色
        holder.setTextColor(R.id.tv_copy_item_question, context.getResources().getColor(textColorRes));
        // Both action views get the same color, so all rows of one adapter look alike.
        holder.setTextColor(R.id.tv_person_item_question, context.getResources().getColor(textColorRes));

    }
}
