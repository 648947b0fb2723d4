/*
 * Holds one product's sales row: an image id, a name, an approval number, a total kept as text,
 * and the hospitals that sold it. Everything is set once by the constructor. The hospital list is
 * stored and returned as the same reference, so edits to it are shared.
 */
package com.peltelix.yly.DrugManager.bean;

import java.util.List;

/**
 * One product row of the sales statistics, with its total and the hospitals that sold it.
 */
public class SaleCountProduct {
    private int pic;
    private String name;
    private String approvalNumber;
    /**
     * Text, so any comparison or sum over totals has to parse it first.
     */
    private String totalcount;
    private List<SaleCountProductHospital> dataList;

    /**
     * Takes approvalNumber and totalcount as two adjacent strings, so swapped arguments still
     * compile.
     */
    public SaleCountProduct(int pic, String name, String approvalNumber, String totalcount,
                            List<SaleCountProductHospital> dataList) {
        this.pic = pic;
        this.name = name;
        this.approvalNumber = approvalNumber;
        this.totalcount = totalcount;
        this.dataList = dataList;
    }

    public int getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public List<SaleCountProductHospital> getDataList() {
        return dataList;
    }
}
