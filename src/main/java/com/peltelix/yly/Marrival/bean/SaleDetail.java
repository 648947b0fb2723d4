/*
 * The constructor sets name, license, peopleid and count once and only getters follow. All four
 * are text, including the count.
 */
package com.peltelix.yly.Marrival.bean;

/**
 * 销售明细的一行：产品名称、批准文号、销售人员ID、销售数量
 */
public class SaleDetail {

    private String name;
    private String license;
    /**
     * Kept as the text given to the constructor.
     */
    private String peopleid;
    private String count;

    public SaleDetail(String name, String license, String peopleid, String count) {
        this.name = name;
        this.license = license;
        this.peopleid = peopleid;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getLicense() {
        return license;
    }

    public String getPeopleid() {
        return peopleid;
    }

    public String getCount() {
        return count;
    }
}
