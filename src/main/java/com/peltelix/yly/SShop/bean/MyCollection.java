/*
 * Holds one favourite, set once by the constructor with no setters; the price stays as text.
 */
package com.peltelix.yly.SShop.bean;

/**
 * A favourite: its product type (OrderConstants), picture, name, description and price.
 */
public class MyCollection {

    private int type;
    private int pic;
    private String name;
    private String dec;
    private String price;

    /**
     * Arguments map to fields in order: type, pic, name, dec, price.
     */
    public MyCollection(int type, int pic, String name, String dec, String price) {
        this.type = type;
        this.pic = pic;
        this.name = name;
        this.dec = dec;
        this.price = price;
    }

    public int getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getDec() {
        return dec;
    }

    public String getPrice() {
        return price;
    }
}
