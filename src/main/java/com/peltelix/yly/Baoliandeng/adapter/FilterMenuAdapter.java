/*
 * Builds the two drop-down panels of a DropDownMenu and records what the user picks. Position 0 is
 * a two-level list: FilterType entries on the left, each entry's child strings on the right.
 * Position 1 is a flat list of strings. Every pick writes its text and its source position into
 * the shared FilterUrl singleton, then calls notifyFilterDone, so the listener has to read the
 * choice back from FilterUrl. The number of tabs and their titles come only from menuTitles.
 */
package com.peltelix.yly.Baoliandeng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.peltelix.yly.R;
import com.peltelix.yly.common.cusview.DropDownMenu.adapter.MenuAdapter;
import com.peltelix.yly.common.cusview.DropDownMenu.adapter.SimpleTextAdapter;
import com.peltelix.yly.common.cusview.DropDownMenu.entity.FilterType;
import com.peltelix.yly.common.cusview.DropDownMenu.entity.FilterUrl;
import com.peltelix.yly.common.cusview.DropDownMenu.interfaces.OnFilterDoneListener;
import com.peltelix.yly.common.cusview.DropDownMenu.interfaces.OnFilterItemClickListener;
import com.peltelix.yly.common.cusview.DropDownMenu.typeview.DoubleListView;
import com.peltelix.yly.common.cusview.DropDownMenu.typeview.SingleListView;
import com.peltelix.yly.common.cusview.DropDownMenu.util.CommonUtil;
import com.peltelix.yly.common.cusview.DropDownMenu.util.UIUtil;
import com.peltelix.yly.common.cusview.DropDownMenu.view.FilterCheckedTextView;

import java.util.List;

/**
 * Description: 实现DropDownMenu的菜单所对应的view的创建和数据填充
 */

public class FilterMenuAdapter implements MenuAdapter {

    /**
     * Left column of the double list. createDoubleListView reads filterTypes.get(0), so this list
     * needs at least one element before panel 0 is built.
     */
    List<FilterType> filterTypes;

    /**
     * Plain strings shown in the single list at position 1.
     */
    List<String> singleList;
    String[] menuTitles;
    Context context;

    /**
     * May be null, in which case picks are still written to FilterUrl but nobody is notified.
     */
    OnFilterDoneListener filterDoneListener;

    public FilterMenuAdapter(Context context, String[] menuTitles, List<FilterType> filterTypes, List<String> singleList, OnFilterDoneListener filterDoneListener) {
        this.context = context;
        this.menuTitles = menuTitles;
        this.filterTypes = filterTypes;
        this.singleList = singleList;
        this.filterDoneListener = filterDoneListener;

    }

    @Override
    public int getMenuCount() {
        // The tab count comes from menuTitles. getView builds panels only for indices 0 and 1, so
        // any longer title array relies on children already in the container.
        return menuTitles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return menuTitles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Every panel gets the same bottom margin: 140 dp, converted to pixels for this context's
        // screen density.
        return UIUtil.dp(context, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // The container's existing child is used only for positions other than 0 and 1. Positions
        // 0 and 1 always get a newly built view, which replaces this lookup.
        View view = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                view = createDoubleListView();
                break;
            case 1:
                view = createSingleListView();
                break;
        }
        return view;
    }

    private View createSingleListView() {
        // The text adapter starts with null data; setList below supplies the items.
        SingleListView<String> singleListView = new SingleListView<String>(context)
                .adapter(new SimpleTextAdapter<String>(null, context) {
                    @Override
                    public String provideText(String string) {
                        return string;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(context, 15);
                        // The right padding is 0, while the top, bottom and left padding are 15 dp
                        // each.
                        checkedTextView.setPadding(padding, padding, 0, padding);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        selectSingle(item);
                    }

                    public void selectSingle(String item) {
                        FilterUrl.instance().singleListText = item;
                        // position 1 marks the single list as the source. singleListText holds
                        // the chosen text, not an index.
                        FilterUrl.instance().position = 1;
                        // positionTitle receives the same text as singleListText.
                        FilterUrl.instance().positionTitle=item;
                        notifyFilterDone();
                    }
                });
        //set default data
        singleListView.setList(singleList, -1);
        return singleListView;
    }

    private View createDoubleListView() {
        DoubleListView<FilterType, String> doubleListView = new DoubleListView<FilterType, String>(context)
                .leftAdapter(new SimpleTextAdapter<FilterType>(null, context) {
                    @Override
                    public String provideText(FilterType item) {
                        return item.desc;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(context, 44), UIUtil.dp(context, 15), 0, UIUtil.dp(context, 15));
                    }
                })
                .rightAdapter(new SimpleTextAdapter<String>(null, context) {
                    @Override
                    public String provideText(String string) {
                        return string;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(context, 30), UIUtil.dp(context, 15), 0, UIUtil.dp(context, 15));
                        checkedTextView.setBackgroundResource(android.R.color.white);
                    }
                })
                .onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<FilterType, String>() {
                    @Override
                    public List<String> provideRightList(FilterType item, int position) {
                        return childrenOf(item, position);
                    }

                    // Called when a left item is clicked, and returns its child list for the right
                    // column. When that list is empty, the left item is committed at once and the
                    // empty list is still returned.
                    public List<String> childrenOf(FilterType item, int position) {
                        List<String> child = item.child;
                        if (CommonUtil.isEmpty(child)) { //no child list: the left item itself is the selection
                            FilterUrl.instance().doubleListLeft = item.desc;
                            // Cleared so that a right value from an earlier pick does not stay
                            // paired with the newly chosen left item.
                            FilterUrl.instance().doubleListRight = "";
                            FilterUrl.instance().position = 0;
                            FilterUrl.instance().positionTitle=item.desc;
                            notifyFilterDone();
                        }
                        return child;
                    }
                })
                .onRightItemClickListener(new DoubleListView.OnRightItemClickListener<FilterType, String>() {
                    @Override
                    public void onRightItemClick(FilterType leftItem, String rightItem) {
                        selectRight(leftItem, rightItem);
                    }

                    public void selectRight(FilterType leftItem, String rightItem) {
                        // Both levels are stored together. positionTitle takes the right-hand
                        // text, so picking child "B" under left item "A" stores left "A", right
                        // "B" and title "B".
                        FilterUrl.instance().doubleListLeft = leftItem.desc;
                        FilterUrl.instance().doubleListRight = rightItem;
                        FilterUrl.instance().position = 0;
                        FilterUrl.instance().positionTitle=rightItem;
                        notifyFilterDone();
                    }
                });
        //set default data
        doubleListView.setLeftList(filterTypes, 0);
        // The first left item starts checked, and its children fill the right column with their
        // first entry checked.
        doubleListView.setRightList(filterTypes.get(0).child, 0);
        doubleListView.getLeftListView().setBackgroundColor(context.getResources().getColor(R.color.white));
        return doubleListView;
    }

    private void notifyFilterDone() {
        if (filterDoneListener!=null){
            // The arguments are always 0 and two empty strings. The real choice reaches the
            // listener only through FilterUrl, which every caller writes before calling here.
            filterDoneListener.onFilterDone(0,"","");
        }
    }
}
