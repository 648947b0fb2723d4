/*
 * Carries a label and its value for one NameInfoAdapter row, together with the display hints the
 * class comment describes. Only the constructors assign fields here, so gravity stays 0 (left) and
 * clazz stays null.
 */
package com.peltelix.yly.common.bean;

/**
 * A label and its value for NameInfoAdapter. gravity: 0 left, 1 center, 2 right; type: 0 text,
 * 1 info is an image source. clazz is the screen a row opens, null for none.
 */
public class NameInfoItem {
    private String name;
    private String info;
    private int gravity;
    private int type;
    private Class clazz;

    /**
     * Leaves type at 0, so info is shown as plain text.
     */
    public NameInfoItem(String name, String info) {
        this.name = name;
        this.info = info;
    }

    /**
     * Chains to the two-argument constructor, then sets type; pass 1 to have info treated as an
     * image source.
     */
    public NameInfoItem(String name, String info, int type) {
        this(name, info);
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public int getGravity() {
        return gravity;
    }

    public int getType() {
        return type;
    }

    public Class getClazz() {
        return clazz;
    }
}
