/*
 * Holds one hospital with an image id, a name and the list of its product sale counts, all set
 * once in the constructor. The list reference is stored and returned as given, so changes made
 * through getDataList are seen by every holder of that list.
 */
package com.peltelix.yly.DrugManager.bean;

import java.util.List;

/**
 * One hospital row of the sales statistics, with the sale counts of its products.
 */
public class SaleCountHospital {
    private int pic;
    private String name;
    private List<SaleCountHospitalProduct> dataList;

    public SaleCountHospital(int pic, String name, List<SaleCountHospitalProduct> dataList) {
        this.pic = pic;
        this.name = name;
        this.dataList = dataList;
    }

    public String getName() {
        return name;
    }

    public List<SaleCountHospitalProduct> getDataList() {
        return dataList;
    }
}
