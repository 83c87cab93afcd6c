package com.vallenix.android.ui.math;

/**
 * Node carrying plain text, expected with type 1.
 */
public class MathData$TextNode extends MathData$Node {
    public String value;
}
