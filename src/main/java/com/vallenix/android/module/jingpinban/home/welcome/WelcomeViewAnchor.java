/*
 * Immutable value that pairs a welcome tip's index with the x and y screen position of the view
 * the tip explains.
 */
package com.vallenix.android.module.jingpinban.home.welcome;

/**
 * Where one welcome tip of the 精品班 home points to: the tip's index and the screen position of
 * the view it explains.
 */
public class WelcomeViewAnchor {
    public final int index;
    public final int startX;
    public final int startY;

    public WelcomeViewAnchor(int index, int startX, int startY) {
        this.index = index;
        this.startX = startX;
        this.startY = startY;
    }
}
