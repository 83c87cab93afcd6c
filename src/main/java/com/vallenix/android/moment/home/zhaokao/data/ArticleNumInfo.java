/*
 * Plain data holder of three integer counters, each 0 until set, with no logic.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Counts shown above the recruitment list: issued today, open for enrolment, closing soon.
 */
public class ArticleNumInfo extends BaseData {
    public int todayIssueNum;
    public int onGoingNum;
    public int aboutToEndNum;
}
