/*
 * Holds one company's integer id and name as a plain mutable bean with no checks; an unset id
 * reads as 0 and an unset name as null.
 */
package com.peltelix.yly.HMessenger.bean;

/**
*  公司名称和Id
*
**/

public class Company {
    private int CompanyId;//公司Id
    private String CompanyName;//公司名称

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }
}
