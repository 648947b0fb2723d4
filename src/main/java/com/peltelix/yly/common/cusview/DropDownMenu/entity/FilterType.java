/*
 * Plain data holder pairing a description string with a list of child strings.
 */
package com.peltelix.yly.common.cusview.DropDownMenu.entity;

import java.util.List;

public class FilterType {
    public String desc;
    public List<String> child;
}
