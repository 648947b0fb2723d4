/*
 * Holds one outgoing item, filled through setters. It does not implement Parcelable, so it cannot
 * be put into a Parcel as it stands.
 */
package com.peltelix.yly.HMessenger.bean;

//出库药品及数量

public class OutGoing {

    private int Id;
    private String ProductName;
    private String ProductCode;
    /**
     * Kept as text, so any arithmetic on the outgoing count needs parsing by the caller.
     */
    private String OutGoingCount;//出库数量
    /**
     * Held as an int, and set and read through setHeadImageUrl and getHeadImageUrl with no
     * conversion.
     */
    private int HeadImageUrl;
    private String ApprovalNumber;//批准文号
    private String CompanyName;//供货公司

    public void setId(int id) {
        Id = id;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getOutGoingCount() {
        return OutGoingCount;
    }

    public void setOutGoingCount(String outGoingCount) {
        OutGoingCount = outGoingCount;
    }

    public int getHeadImageUrl() {
        return HeadImageUrl;
    }

    public void setHeadImageUrl(int headImageUrl) {
        HeadImageUrl = headImageUrl;
    }

    public String getApprovalNumber() {
        return ApprovalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        ApprovalNumber = approvalNumber;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }
}
