package com.vallenix.android.ui.math;

/**
 * Node of type 2 that nests a whole sub-expression.
 */
public class MathData$ExpressionNode extends MathData$Node {
    public MathData$Expression expression;
}
