/*
 * Bare object with one private string field, used as an animator target.
 */
package com.peltelix.yly;

public class AnimatorTarget {
    private String label = "TestObject";

    public AnimatorTarget(){

    }
}
