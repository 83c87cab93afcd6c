/*
 * Holds the Unit enum, which tags the unit a parsed SVG length is given in.
 */
package com.vallenix.android.graphics.svg.internal.attr;

/**
 * Base of the parsed SVG attribute values.
 */
public class SVGBase {

    /** Units a length in SVG data can be given in. */
    public enum Unit {
        px, em, ex, in, cm, mm, pt, pc, percent
    }
}
