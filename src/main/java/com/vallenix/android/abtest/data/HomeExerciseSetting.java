/*
 * Setting parsed from strategy config; as a primitive int, questionCountDefault stays 0 unless it
 * is set.
 */
package com.vallenix.android.abtest.data;

import com.vallenix.android.common.data.BaseData;

/** Home exercise settings from an A/B strategy: the default number of questions per exercise. */
public class HomeExerciseSetting extends BaseData {
    public int questionCountDefault;
}
