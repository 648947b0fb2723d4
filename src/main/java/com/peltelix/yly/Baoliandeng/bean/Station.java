/*
 * Holds an immutable station entry made of an image id, a name and an address, all fixed by the
 * constructor.
 */
package com.peltelix.yly.Baoliandeng.bean;

/**
 * A hospital or pick-up station of StationSelectActivity.
 */
public class Station {
    private int pic;
    private String name;
    private String address;

    public Station(int pic, String name, String address) {
        this.pic = pic;
        this.name = name;
        this.address = address;
    }

    public int getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
