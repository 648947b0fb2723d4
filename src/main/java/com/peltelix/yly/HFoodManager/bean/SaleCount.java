/*
 * The constructor sets code, name and count once and only getters follow, so a changed count needs
 * a new object.
 */
package com.peltelix.yly.HFoodManager.bean;

/**
 * Sale count of one product: code, name and count, all shown as text.
 */
public class SaleCount {

    private String code;
    private String name;
    private String count;

    public SaleCount(String code, String name, String count) {
        this.code = code;
        this.name = name;
        this.count = count;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
