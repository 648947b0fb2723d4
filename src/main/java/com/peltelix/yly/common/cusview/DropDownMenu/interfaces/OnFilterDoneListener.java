/*
 * Callback interface taking an int position, a title for that position and a string to display.
 */
package com.peltelix.yly.common.cusview.DropDownMenu.interfaces;

public interface OnFilterDoneListener{
    void onFilterDone(int position, String positionTitle, String showString);
}
