/*
 * Holds one merchant row for the sale statistics screen, filled through setters; the total count
 * is kept as text, and the per-item list is stored by reference exactly as given.
 */
package com.peltelix.yly.GMaster.bean;

import java.util.List;

/**
 * One merchant in the sale statistics list: its name, its total count and the per-item counts.
 */
public class SaleCountSelect {

    private String name;//商户名称
    private String count;//销售总数
    /**
     * Per-item SaleCount rows; this stays null until setSaleCountList is called.
     */
    private List<SaleCount> saleCountList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<SaleCount> getSaleCountList() {
        return saleCountList;
    }

    public void setSaleCountList(List<SaleCount> saleCountList) {
        this.saleCountList = saleCountList;
    }
}
