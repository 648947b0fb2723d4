/*
 * Wraps one SelfProductOrder.SelfProductOrderBean by reference; getBean returns null until setBean
 * is called.
 */
package com.peltelix.yly.SShop.bean;

/**
 * One row of the order evaluation screen: the ordered good it is about.
 */
public class Evaluate {

    private SelfProductOrder.SelfProductOrderBean bean;

    public SelfProductOrder.SelfProductOrderBean getBean() {
        return bean;
    }

    public void setBean(SelfProductOrder.SelfProductOrderBean bean) {
        this.bean = bean;
    }
}
