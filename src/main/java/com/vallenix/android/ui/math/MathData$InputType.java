package com.vallenix.android.ui.math;

/**
 * The int codes are what inputType holds; 1 and 2 are the only values defined.
 */
public enum MathData$InputType {
    BRACKET(1),
    UNDERLINE(2),
    ;

    public int type;

    MathData$InputType(int type) {
        this.type = type;
    }
}
