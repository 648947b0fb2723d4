/*
 * Defines the integer codes for delivery types, concrete delivery methods and product kinds that
 * pass from the cart to order confirmation.
 */
package com.peltelix.yly.common.base;

/**
 * How a good in an order is delivered. The cart tags goods by product (TYPE_GENE, METHOD_TYPE_...),
 * the order confirm screen reads them by delivery (TYPE_STATION, METHOD_CHOOSE, ...), so each
 * product name holds the value of the delivery it needs: a gene test is sampled at a station, a
 * health food is posted, a self product is picked up or dispatched.
 * No value is -1, which means "no method chosen yet".
 */
public class OrderConstants {

    //配送类型
    public static final int TYPE_STATION = 1;
    /**
     * Types run from 1 to 3 and methods from 1 to 5, so a type and a method can share a number.
     * Compare a value only against constants of its own group.
     */
    public static final int TYPE_POST = 2;
    public static final int TYPE_DISPATCH = 3;

    //具体方式
    public static final int METHOD_STATION = 1;
    public static final int METHOD_CONTACT = 2;
    public static final int METHOD_CHOOSE = 3;
    public static final int METHOD_SELF = 4;
    public static final int METHOD_DISPATCH = 5;

    //商品类型
    public static final int TYPE_GENE = TYPE_STATION;
    /**
     * These aliases take their targets' values: TYPE_SELF_PRODUCT resolves through TYPE_SELF to
     * TYPE_DISPATCH, which is 3. Changing a base value moves every alias with it.
     */
    public static final int TYPE_HEALTH_FOOD = TYPE_POST;
    public static final int TYPE_SELF = TYPE_DISPATCH;
    public static final int TYPE_SELF_PRODUCT = TYPE_SELF;

    //商品的配送方式
    public static final int METHOD_TYPE_GENE = METHOD_STATION;
    //邮寄，不用再选方式
    public static final int METHOD_TYPE_HEALTH_FOOD = TYPE_POST;
    //水果只能自提
    public static final int METHOD_TYPE_SELF_FRUIT = METHOD_SELF;
    //钙片自提、配送皆可
    public static final int METHOD_TYPE_SELF_CALCIUM = METHOD_CHOOSE;

    //配送方式对话框的选择
    public static final int METHOD_SELF_PICKUP = METHOD_SELF;
    /**
     * The dialog choices reuse method codes, so self pickup gives 4 and delivery gives 5.
     */
    public static final int METHOD_DELIVERY = METHOD_DISPATCH;
}
