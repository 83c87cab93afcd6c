/*
 * Groups the enums for an SVG element's text anchor and font style.
 */
package com.vallenix.android.graphics.svg.internal.attr;

/**
 * Style values of an svg element.
 */
public class Style {

    public enum TextAnchor {
        Start,
        Middle,
        End
    }

    public enum FontStyle {
        normal,
        italic,
        oblique
    }
}
