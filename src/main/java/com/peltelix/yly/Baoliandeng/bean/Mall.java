/*
 * Holds an immutable shop entry: an image id, a name, a function text, and the price and unit as
 * separate strings. The constructor sets all five values and the getters only read them.
 */
package com.peltelix.yly.Baoliandeng.bean;

/**
 * An entry of the 商家店铺 list.
 */
public class Mall {
    private int pic;
    private String name;
    private String function;
    private String price;
    private String unit;

    /**
     * The arguments follow the field order, and price and unit are both strings, so swapping them
     * compiles without complaint.
     */
    public Mall(int pic, String name, String function, String price, String unit) {
        this.pic = pic;
        this.name = name;
        this.function = function;
        this.price = price;
        this.unit = unit;
    }

    public int getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getFunction() {
        return function;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }
}
