/*
 * Holds an immutable retail terminal entry of a name and an image id, set once by the constructor.
 */
package com.peltelix.yly.DrugManager.bean;

/**
 * A retail terminal to pick before its sale stock is shown.
 */
public class SaleStockSelect {
    private String name;
    private int pic;

    /**
     * Takes name before pic, the opposite order from the other entry constructors in this package.
     */
    public SaleStockSelect(String name, int pic) {
        this.name = name;
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public int getPic() {
        return pic;
    }
}
