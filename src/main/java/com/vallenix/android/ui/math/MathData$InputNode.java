package com.vallenix.android.ui.math;

/**
 * Node of type 3; input fields are collected by findInputNode.
 */
public class MathData$InputNode extends MathData$Node {
    public enum RenderMode {
        QUESTION,
        SOLUTION_CORRECT,
        SOLUTION_WRONG,
    }

    public int inputType;
    public int inputLength;
    public transient RenderMode renderMode = RenderMode.QUESTION;
    /**
     * Transient fields are dropped on serialization, so after deserializing renderMode and
     * inputText come back null, not QUESTION.
     */
    public transient String inputText;  // not serializable

}
