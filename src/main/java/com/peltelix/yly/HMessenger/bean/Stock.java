/*
 * Adds no fields of its own; all state lives in InsStock, which it extends.
 */
package com.peltelix.yly.HMessenger.bean;

/**
 * 药品库存：耗材库存的同一条记录（销售库存与实际库存分开保存），名称用 getName 读取
 */
public class Stock extends InsStock {

    public String getName() {
        return getProductName();
    }
}
