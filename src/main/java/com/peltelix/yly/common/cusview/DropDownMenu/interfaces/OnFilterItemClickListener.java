/*
 * Generic callback that SingleGridView and SingleListView call with the clicked item's DATA.
 */
package com.peltelix.yly.common.cusview.DropDownMenu.interfaces;

public interface OnFilterItemClickListener<DATA>{
    void onItemClick(DATA data);
}
