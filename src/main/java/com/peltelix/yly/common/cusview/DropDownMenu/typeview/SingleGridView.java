/*
 * A three-column, single-choice GridView that hands the clicked cell's data to a listener. Callers
 * chain adapter() and onItemClick() after construction, then call setList() to fill the adapter
 * and optionally pre-check one cell. onItemClick reads the item back from the same adapter by
 * position and forwards it, unless CommonUtil.isFastDoubleClick() returns true.
 */
package com.peltelix.yly.common.cusview.DropDownMenu.typeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.peltelix.yly.common.cusview.DropDownMenu.adapter.BaseBaseAdapter;
import com.peltelix.yly.common.cusview.DropDownMenu.interfaces.OnFilterItemClickListener;
import com.peltelix.yly.common.cusview.DropDownMenu.util.CommonUtil;
import com.peltelix.yly.common.cusview.DropDownMenu.util.UIUtil;

import java.util.List;

/**
 * 单选类型菜单的GridView
 */
public class SingleGridView<DATA> extends GridView implements AdapterView.OnItemClickListener {
    /**
     * Kept alongside setAdapter so setList and onItemClick can reach the typed adapter; null until
     * adapter() is called.
     */
    private BaseBaseAdapter<DATA> mAdapter;
    private OnFilterItemClickListener<DATA> mOnItemClickListener;

    public SingleGridView(Context context) {
        this(context, null);
    }

    public SingleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // A transparent selector removes the default press highlight drawn over cells.
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setNumColumns(3);
        setBackgroundColor(0xffffffff);
        setSmoothScrollbarEnabled(false);
        // The single UIUtil.dp(context, 15) value sets both cell gaps and all four paddings.
        int padding = UIUtil.dp(context, 15);
        setVerticalSpacing(padding);
        setHorizontalSpacing(padding);
        setPadding(padding, padding, padding, padding);
        setOnItemClickListener(this);
    }

    public SingleGridView<DATA> adapter(BaseBaseAdapter<DATA> adapter) {
        mAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleGridView<DATA> onItemClick(OnFilterItemClickListener<DATA> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * adapter() must be called first, because mAdapter is used here without a null check. Passing
     * -1 leaves the checked state untouched. Any other index is checked, and in single-choice mode
     * that unchecks the previous cell.
     */
    public void setList(List<DATA> list, int checkItemPosition) {
        mAdapter.setList(list);
        if (checkItemPosition != -1) {
            setItemChecked(checkItemPosition, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!CommonUtil.isFastDoubleClick()) {
            DATA data = mAdapter.getItem(position);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(data);
            }
        }
    }
}
