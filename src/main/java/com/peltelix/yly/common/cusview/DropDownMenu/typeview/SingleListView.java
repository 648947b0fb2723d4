/*
 * A divider-free, single-choice ListView that passes the clicked row's data to a listener. It
 * mirrors SingleGridView: callers set adapter() and onItemClick() first, then call setList() to
 * fill rows and optionally check one.
 */
package com.peltelix.yly.common.cusview.DropDownMenu.typeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.peltelix.yly.common.cusview.DropDownMenu.adapter.BaseBaseAdapter;
import com.peltelix.yly.common.cusview.DropDownMenu.interfaces.OnFilterItemClickListener;
import com.peltelix.yly.common.cusview.DropDownMenu.util.CommonUtil;

import java.util.List;

/**
 * 单选类型菜单的ListView
 */
public class SingleListView<DATA> extends ListView implements AdapterView.OnItemClickListener {
	private BaseBaseAdapter<DATA> mAdapter;
	private OnFilterItemClickListener<DATA> mOnItemClickListener;

	public SingleListView(Context context) {
		this(context, null);
	}

	public SingleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SingleListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Clearing both the divider and its height lets rows sit flush, with no gap between them.
		setDivider(null);
		setDividerHeight(0);
		setSelector(new ColorDrawable(Color.TRANSPARENT));

		setOnItemClickListener(this);
	}

	public SingleListView<DATA> adapter(BaseBaseAdapter<DATA> adapter) {
		mAdapter = adapter;
		setAdapter(adapter);
		return this;
	}

	public SingleListView<DATA> onItemClick(OnFilterItemClickListener<DATA> onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
		return this;
	}

	/**
	 * Precondition: adapter() was called, otherwise mAdapter is null here. With -1 nothing is
	 * checked; for example, 2 checks the third row.
	 */
	public void setList(List<DATA> list, int checkItemPosition) {
		mAdapter.setList(list);
		if (checkItemPosition != -1) {
			setItemChecked(checkItemPosition, true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A click for which isFastDoubleClick() returns true is dropped before the lookup. With no
		// listener set, the item is looked up but not passed on.
		if (!CommonUtil.isFastDoubleClick()) {
			DATA data = mAdapter.getItem(position);
			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(data);
			}
		}
	}

}
