/*
 * Groups template products under one company, filled by setters. The list holds
 * TempletDetail.DetailBean items and is stored by reference, so later changes to the list passed
 * to setProductList show here.
 */
package com.peltelix.yly.SAngel.bean;

import java.util.List;

/**
 * 模板中同一公司的产品分组
 */
public class MyTempletProduct {

    /**
     * Company id kept as a String.
     */
    private String CompanyID;
    private String CompanyName;
    private List<TempletDetail.DetailBean> ProductList;

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public List<TempletDetail.DetailBean> getProductList() {
        return ProductList;
    }

    public void setProductList(List<TempletDetail.DetailBean> productList) {
        ProductList = productList;
    }
}
