/*
 * Holds the drawable resource id and the display name for one launcher row. Both values are set
 * once in the constructor and are only read after that.
 */
package com.peltelix.yly.common.bean;

/**
 * One row of the launcher list: a logo drawable and the sub-app's name.
 */
public class Main {
    private int pic;
    private String name;

    public Main(int pic, String name) {
        this.pic = pic;
        this.name = name;
    }

    public int getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }
}
