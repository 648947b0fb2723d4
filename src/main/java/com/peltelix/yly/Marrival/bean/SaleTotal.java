/*
 * Set once by the constructor and read through getters. The count is text, so totals must be
 * parsed before they can be summed.
 */
package com.peltelix.yly.Marrival.bean;

/**
 * 销售汇总的一行：产品名称、批准文号、产品公司、销售数量
 */
public class SaleTotal {

    private String name;
    private String license;
    private String company;
    private String count;

    /**
     * Arguments map to fields in order: name, license, company, count.
     */
    public SaleTotal(String name, String license, String company, String count) {
        this.name = name;
        this.license = license;
        this.company = company;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getLicense() {
        return license;
    }

    public String getCompany() {
        return company;
    }

    public String getCount() {
        return count;
    }
}
