/*
 * Builds one FilterCheckedTextView per row and sets its text from provideText each time the row is
 * bound. Subclasses supply the text and can style rows once, when they are created.
 */
package com.peltelix.yly.common.cusview.DropDownMenu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.peltelix.yly.common.cusview.DropDownMenu.view.FilterCheckedTextView;

import java.util.List;

/**
 * List adapter whose rows are FilterCheckedTextViews showing provideText(item). Subclasses set
 * each new row's padding and look in initCheckedTextView.
 */
public abstract class SimpleTextAdapter<T> extends BaseBaseAdapter<T> {
    public SimpleTextAdapter(List<T> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is only ever a row this adapter created, so the cast holds.
        FilterCheckedTextView checkedTextView = (FilterCheckedTextView) convertView;
        // initCheckedTextView runs only on new rows; a recycled row keeps its setup, and only its
        // text is replaced.
        if (checkedTextView == null) {
            checkedTextView = new FilterCheckedTextView(context);
            initCheckedTextView(checkedTextView);
        }
        checkedTextView.setText(provideText(getItem(position)));
        return checkedTextView;
    }

    /**
     * Gives the text shown for one item.
     */
    public abstract String provideText(T t);

    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
    }
}
