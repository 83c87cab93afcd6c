/*
 * Mutable holder for one mark; style starts as underline and color as 0 until the caller sets
 * them.
 */
package com.vallenix.android.ubb;

/**
 * A marked text range [start, end) of a UbbView, drawn in color with the given style.
 */
public class MarkInfo {

    public enum Style {
        UNDERLINE, MASK
    }

    public int start;
    public int end;
    public int color;
    public Style style = Style.UNDERLINE;

    public MarkInfo(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
