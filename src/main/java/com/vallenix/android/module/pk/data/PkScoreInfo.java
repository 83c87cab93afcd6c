/*
 * Per-question score update in a PK, keyed by the inherited pkId: whether the answer was correct,
 * the old and new scores, the points added, and the run of consecutive correct answers.
 */
package com.vallenix.android.module.pk.data;

public class PkScoreInfo extends PkRspInfo {
    /**
     * 本题是否正确
     */
    public boolean correct;
    /**
     * 原来分数
     */
    public int oldScore;
    /**
     * 加了本题后的新的分数
     */
    public int newScore;
    /**
     * 本题加了多少分
     */
    public int addScore;
    /**
     * 连续答对的数量
     */
    public int continuousCorrectCount;

    /**
     * Returns continuousCorrectCount; the getter's name differs from the field's, which matters
     * when searching for uses.
     */
    public int getConsecutiveCorrectCount() {
        return continuousCorrectCount;
    }
}
