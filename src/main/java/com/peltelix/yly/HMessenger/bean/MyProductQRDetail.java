/*
 * Pairs a company name with the list of QRResult.DetailsBean products shown for it; the setter
 * stores the given list reference itself, so later changes to that list show through the getter.
 */
package com.peltelix.yly.HMessenger.bean;

import java.util.List;

/**

 *  ELProperty 的详情
 */

public class MyProductQRDetail {

    private String companyName;//公司
    private List<QRResult.DetailsBean> productList; //产品列表

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public List<QRResult.DetailsBean> getProductList() {
        return productList;
    }

    public void setProductList(List<QRResult.DetailsBean> productList) {
        this.productList = productList;
    }


}
