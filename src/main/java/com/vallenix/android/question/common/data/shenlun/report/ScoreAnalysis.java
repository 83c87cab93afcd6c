/*
 * A tree of scoring points: each node has its own score, full mark, comment, show flag, matched
 * rules and diagnosis, and children holds the finer points. Nothing here adds the children's
 * scores into the parent or checks score against fullMark, so the numbers are used as sent.
 */
package com.vallenix.android.question.common.data.shenlun.report;

import com.vallenix.android.common.data.BaseData;

/**
 * One scoring point of a subjective answer: its score out of fullMark, the teacher's comment,
 * the rules that matched the answer, and finer scoring points under it.
 */
public class ScoreAnalysis extends BaseData {

    /** A rule of the scoring point that matched a part of the answer; type tells how it is marked. */
    public static class Rule extends BaseData {
        public int type;

        public int getType() {
            return type;
        }
    }

    public long id;
    public String name;
    public double score;
    public double fullMark;
    public String comment;
    public boolean show;
    /**
     * Nothing here sets a default, so it may be null at a node sent without children, and code
     * walking the tree must allow for that.
     */
    public ScoreAnalysis[] children;
    public Rule[] rules;
    public Diagnose diagnose;

    public Diagnose getDiagnose() {
        return diagnose;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getScore() {
        return score;
    }

    public double getFullMark() {
        return fullMark;
    }

    public String getComment() {
        return comment;
    }

    public boolean isShow() {
        return show;
    }

    public ScoreAnalysis[] getChildren() {
        return children;
    }

    public Rule[] getRules() {
        return rules;
    }
}
