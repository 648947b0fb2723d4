/*
 * Integer coordinate pair with getters only, produced by TestActivity's evaluator as animated
 * values.
 */
package com.peltelix.yly;

public class Point {

    private int x;
    private int y;

    private String label = "Point";


    public Point(int x, int y){
        this.x = x;
        this.y = y;
    }

    public int getX(){
        return x;
    }

    public int getY() {
        return y;
    }
}
