/*
 * Holds one device with its sales figure, approval number, hospital and company name as a plain
 * bean with no checks or parcelling.
 */
package com.peltelix.yly.HMessenger.bean;

//销售器材及数量

public class InsSaleCount {

    private int Id;//器材com.peltelix.yly.HMessenger.bean.ELProperty.InstrumentDetail.Id
    private String ProductName;
    /**
     * Kept as a String, not a number, so any arithmetic needs parsing first, and the caller must
     * handle a null or non-numeric value.
     */
    private String SaleCount;
    /**
     * Stored as an int, with 0 until set.
     */
    private int HeadImageUrl;
    private String ApprovalNumber;//注册证号
    private String HospitalName;
    /**
     * The accessors use the lowercase spelling getIncompany/setIncompany, unlike InCompany in the
     * order line beans.
     */
    private String incompany;//公司名称

    public String getIncompany() {
        return incompany;
    }

    public void setIncompany(String incompany) {
        this.incompany = incompany;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(String saleCount) {
        SaleCount = saleCount;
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

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }
}
