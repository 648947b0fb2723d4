/*
 * Declares an empty bean class; it holds no fields or behaviour.
 */
package com.peltelix.yly.common.bean;

public class SelfProduct {
}
