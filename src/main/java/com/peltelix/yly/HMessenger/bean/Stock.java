package com.peltelix.yly.HMessenger.bean;

/**
 * 药品库存：销售库存与实际库存分开保存
 */
public class Stock {
    private String Id;
    private String ProductCode;
    private String Name;
    private int BalanceStock;//销售库存
    private int ActualStock;//实际库存
    private String ApprovalNumber;
    private String ProductCompany;

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }
}
