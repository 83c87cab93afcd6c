/*
 * Recommended course sets and quiz ids, each kept as one comma-separated string; no splitting
 * happens here.
 */
package com.vallenix.android.module.account.subject;

import com.vallenix.android.common.data.BaseData;

/**
 * 按所选科目和地区推荐的课程集与题库，均为逗号分隔的字符串。
 */
public class RecommendQuizList extends BaseData {
    public String courseSets;
    public String quizIds;

    public String getCourseSets() {
        return courseSets;
    }

    public String getQuizIds() {
        return quizIds;
    }
}
