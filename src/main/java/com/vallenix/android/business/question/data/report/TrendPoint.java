/*
 * Both fields are public but have only getters, so callers normally read a point and do not change
 * it.
 */
package com.vallenix.android.business.question.data.report;

import com.vallenix.android.common.data.BaseData;

/** One point of the forecast score trend: the forecast score at a time (ms). */
public class TrendPoint extends BaseData {
    public double score;
    public long time;

    public double getScore() {
        return score;
    }

    public long getTime() {
        return time;
    }
}
