package com.vallenix.android.ui.math;

/**
 * Codes stored in Node.type; findInputNode relies on 2 and 3 matching these.
 */
public enum MathData$NodeType {
    TEXT(1),
    EXPRESSION(2),
    INPUT(3),
    OPERATOR(4),
    ;

    public int type;

    MathData$NodeType(int type) {
        this.type = type;
    }
}
