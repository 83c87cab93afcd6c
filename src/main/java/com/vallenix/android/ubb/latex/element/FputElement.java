package com.vallenix.android.ubb.latex.element;

import unnamed.UbbNode;

/**
 * A fill-in slot inside a latex formula; style picks its colours, input is shown only while style
 * is IDLE or FOCUS and the node has no text.
 */
public class FputElement extends UbbNode {

    public int index;
    public String input;
    public Style style = Style.IDLE;

    public enum Style {
        IDLE, FOCUS, CORRECT, WRONG
    }

    public FputElement() {
        setTagName("fput");
    }

}
