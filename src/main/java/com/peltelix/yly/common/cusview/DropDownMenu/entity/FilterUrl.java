/*
 * Process-wide holder for the drop-down menu's last selection. Every caller of instance gets the
 * same object and reads or writes its public fields directly.
 */
package com.peltelix.yly.common.cusview.DropDownMenu.entity;

/**
 * The one shared record of the drop-down menu's last pick. Menu adapters write it before they
 * report a finished filter; the screen reads it and clears it when it closes.
 */
public class FilterUrl {
    private static FilterUrl filterUrl;

    /** Menu position the last pick came from, and the text its tab shows. */
    public int position;
    public String positionTitle;
    /** Text picked in a single list. */
    public String singleListText;
    /** Left and right texts picked in a two-level list; right is "" when the left item has no children. */
    public String doubleListLeft;
    public String doubleListRight;

    private FilterUrl() {
    }

    /**
     * Created on the first call and reused afterwards, so all adapters and screens share one set
     * of fields.
     */
    public static FilterUrl instance() {
        if (filterUrl == null) {
            filterUrl = new FilterUrl();
        }
        return filterUrl;
    }

    /**
     * position goes back to 0, not -1, so after clear it reads like the first menu.
     */
    public void clear() {
        position = 0;
        positionTitle = null;
        singleListText = null;
        doubleListLeft = null;
        doubleListRight = null;
    }
}
