/*
 * Holds an immutable consumable card made of an image id, a name and a function text, all fixed by
 * the constructor.
 */
package com.peltelix.yly.Baoliandeng.bean;

/**
 * A consumable shown on the 小宝温馨提示 page.
 */
public class TreIns {
    private int pic;
    private String name;
    private String function;

    public TreIns(int pic, String name, String function) {
        this.pic = pic;
        this.name = name;
        this.function = function;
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
}
