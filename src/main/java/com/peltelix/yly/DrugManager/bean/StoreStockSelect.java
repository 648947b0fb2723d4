/*
 * Holds a supplier entry with an image id, a name and the list of its StoreStock items, all fixed
 * in the constructor. The stock list is kept as the reference that was passed in.
 */
package com.peltelix.yly.DrugManager.bean;

import java.util.List;

/**
 * A supplier to pick before its store stock is shown, with the stock it holds.
 */
public class StoreStockSelect {
    private int pic;
    private String name;
    private List<StoreStock> stocks;

    /**
     * Takes pic first, then name, then stocks; the list is stored without copying.
     */
    public StoreStockSelect(int pic, String name, List<StoreStock> stocks) {
        this.pic = pic;
        this.name = name;
        this.stocks = stocks;
    }

    public String getName() {
        return name;
    }

    public int getPic() {
        return pic;
    }
}
