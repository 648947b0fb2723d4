/*
 * Two side-by-side single-choice lists. A tap on the left asks the left listener for the children
 * and loads them into the right adapter. A tap on the right commits the left item being shown plus
 * that child as the checked pair and reports them. Adapters must be set with the builder methods
 * before setLeftList, setRightList or any click, because those use the adapters directly.
 */
package com.peltelix.yly.common.cusview.DropDownMenu.typeview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.peltelix.yly.common.cusview.DropDownMenu.adapter.BaseBaseAdapter;

import java.util.List;

/**
 * Two-level menu: a left list of groups and a right list of the tapped group's children. A left
 * tap asks for the right list; a right tap reports the pair.
 */
public class DoubleListView<LEFTD, RIGHTD> extends LinearLayout implements AdapterView.OnItemClickListener {
    private ListView leftListView;
    private ListView rightListView;
    private BaseBaseAdapter<LEFTD> mLeftAdapter;
    private BaseBaseAdapter<RIGHTD> mRightAdapter;
    private OnLeftItemClickListener<LEFTD, RIGHTD> mOnLeftItemClickListener;
    private OnRightItemClickListener<LEFTD, RIGHTD> mOnRightItemClickListener;

    // The left item whose children the right list shows, and the left/right pair last picked.
    private int leftShownPosition;
    /**
     * -1 means nothing has been picked yet.
     */
    private int leftCheckedPosition = -1;
    private int rightCheckedPosition = -1;

    public interface OnLeftItemClickListener<LEFTD, RIGHTD> {
        List<RIGHTD> provideRightList(LEFTD item, int position);
    }

    public interface OnRightItemClickListener<LEFTD, RIGHTD> {
        void onRightItemClick(LEFTD item, RIGHTD childItem);
    }

    public DoubleListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        leftListView = newListView(context);
        rightListView = newListView(context);
        // Weight 1 with width 0 gives each list half the width.
        addView(leftListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(rightListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Single choice mode lets the ListView check its Checkable rows; both lists share this view as
     * click listener, and onItemClick tells them apart by parent.
     */
    private ListView newListView(Context context) {
        ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setDivider(null);
        listView.setOnItemClickListener(this);
        return listView;
    }

    /**
     * Builder-style: each setter returns this so calls can be chained.
     */
    public DoubleListView<LEFTD, RIGHTD> leftAdapter(BaseBaseAdapter<LEFTD> adapter) {
        mLeftAdapter = adapter;
        leftListView.setAdapter(adapter);
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> rightAdapter(BaseBaseAdapter<RIGHTD> adapter) {
        mRightAdapter = adapter;
        rightListView.setAdapter(adapter);
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> onLeftItemClickListener(OnLeftItemClickListener<LEFTD, RIGHTD> listener) {
        mOnLeftItemClickListener = listener;
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> onRightItemClickListener(OnRightItemClickListener<LEFTD, RIGHTD> listener) {
        mOnRightItemClickListener = listener;
        return this;
    }

    /** -1 checks nothing. */
    public void setLeftList(List<LEFTD> list, int checkedPosition) {
        // Setting a checked position also makes it the shown left item, so a right list set next
        // is treated as that item's children.
        mLeftAdapter.setList(list);
        if (checkedPosition != -1) {
            leftShownPosition = leftCheckedPosition = checkedPosition;
            leftListView.setItemChecked(checkedPosition, true);
        }
    }

    /** -1 checks nothing. */
    public void setRightList(List<RIGHTD> list, int checkedPosition) {
        // Records the checked child so it can be re-marked when its left item is tapped again.
        mRightAdapter.setList(list);
        if (checkedPosition != -1) {
            rightCheckedPosition = checkedPosition;
            rightListView.setItemChecked(checkedPosition, true);
        }
    }

    public ListView getLeftListView() {
        return leftListView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == leftListView) {
            // Without a left listener, the right list keeps its previous contents.
            leftShownPosition = position;
            if (mOnLeftItemClickListener != null) {
                mRightAdapter.setList(mOnLeftItemClickListener.provideRightList(mLeftAdapter.getItem(position), position));
            }
            // The right pick stays marked only under the left item it was made in.
            rightListView.clearChoices();
            // Example: pick left 2 then right 1, then tap left 0 and the right list shows no
            // check; tap left 2 again and child 1 is checked once more.
            if (position == leftCheckedPosition && rightCheckedPosition != -1) {
                rightListView.setItemChecked(rightCheckedPosition, true);
            }
        } else {
            // Only a right tap commits the shown left item as the checked one.
            leftCheckedPosition = leftShownPosition;
            rightCheckedPosition = position;
            if (mOnRightItemClickListener != null) {
                mOnRightItemClickListener.onRightItemClick(mLeftAdapter.getItem(leftShownPosition), mRightAdapter.getItem(position));
            }
        }
    }
}
