/*
 * A tree of answer pieces, each with its text, its finer pieces and the ids it points at. refIds
 * are int while ScoreAnalysis ids are long, so matching compares across the two types.
 */
package com.vallenix.android.question.common.data.shenlun.report;

import com.vallenix.android.common.data.BaseData;

/**
 * A piece of the user's answer text; refIds are the ids of the scoring points (ScoreAnalysis) it
 * matched, children the finer pieces it splits into.
 */
public class InputAnalysis extends BaseData {

    public String content;
    public int[] refIds;
    public InputAnalysis[] children;

    public String getContent() {
        return content;
    }

    public int[] getRefIds() {
        return refIds;
    }

    public InputAnalysis[] getChildren() {
        return children;
    }
}
