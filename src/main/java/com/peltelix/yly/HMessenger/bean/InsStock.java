/*
 * Holds stock data for one device product (code, name, image number, two stock counts, approval
 * number and maker) as a plain bean with no checks.
 */
package com.peltelix.yly.HMessenger.bean;

public class InsStock {
    private String Id;
    private String ProductCode;
    /**
     * Read through getProductName but written through setName, so the getter and setter pair under
     * different names.
     */
    private String Name;
    private int HeadImageUrl;
    /**
     * BalanceStock and ActualStock are separate ints; nothing here keeps them equal or orders
     * them, and both read 0 until set.
     */
    private int BalanceStock;
    private int ActualStock;
    private String ApprovalNumber;
    private String ProductCompany;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Returns Name; there is no getName.
     */
    public String getProductName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getHeadImageUrl() {
        return HeadImageUrl;
    }

    public void setHeadImageUrl(int headImageUrl) {
        HeadImageUrl = headImageUrl;
    }

    public int getBalanceStock() {
        return BalanceStock;
    }

    public void setBalanceStock(int balanceStock) {
        BalanceStock = balanceStock;
    }

    public int getActualStock() {
        return ActualStock;
    }

    public void setActualStock(int actualStock) {
        ActualStock = actualStock;
    }

    public String getProductCompany() {
        return ProductCompany;
    }

    public void setProductCompany(String productCompany) {
        ProductCompany = productCompany;
    }

    public String getApprovalNumber() {
        return ApprovalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        ApprovalNumber = approvalNumber;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }
}
