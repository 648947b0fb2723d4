/*
 * Holds a drug name and its function text, filled through setters. It is not Parcelable, so it
 * cannot be placed in an Intent extra as it stands.
 */
package com.peltelix.yly.Baoliandeng.bean;

/**
 * A drug named on the 治疗指导 page.
 */
public class TreDrug {
    private String name;
    private String function;

    public TreDrug() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
