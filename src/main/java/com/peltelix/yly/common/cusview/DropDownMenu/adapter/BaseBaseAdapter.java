/*
 * Base list adapter for the menu lists. It keeps the rows in a list and answers count, item and id
 * from it, so subclasses only build views.
 */
package com.peltelix.yly.common.cusview.DropDownMenu.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Adapter基类: holds the rows; subclasses build the views.
 */
public abstract class BaseBaseAdapter<DATA> extends BaseAdapter {
    protected List<DATA> list;
    protected Context context;

    public BaseBaseAdapter(List<DATA> list, Context context) {
        // A null list becomes an empty one, so getCount and getItem never see null.
        this.list = list == null ? new ArrayList<DATA>() : list;
        this.context = context;
    }

    /**
     * The caller's list is kept by reference, not copied, and the notify call makes attached
     * ListViews redraw from it.
     */
    public void setList(List<DATA> list) {
        this.list = list == null ? new ArrayList<DATA>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DATA getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }
}
