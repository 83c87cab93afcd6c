/*
 * Plain holder of a stroke point's coordinates. The empty constructor leaves both at 0; the other
 * sets them directly.
 */
package com.vallenix.android.module.video.data;

/**
 * A stroke point as a fraction of the page, x and y in 0..1.
 */
public class Point {
    public float x;
    public float y;

    public Point() {
    }

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
