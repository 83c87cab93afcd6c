/*
 * Smallest knowledge point in a mock report. It holds summary and suggestion text, the objective
 * questions tied to it and optional subjective score data. Its nested QuestionAnalysis is separate
 * from the essay report class of the same name.
 */
package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 最小知识点.
 *
 */
public class KeyPointLevel3 extends BaseData {

    /**
     * 最小知识点ID.
     */
    public int keypointId;

    /**
     * 最小知识点.
     */
    public String keypointName;

    /**
     * 小总结.
     */
    public String summary;

    /**
     * 小建议.
     */
    public String suggestion;

    /**
     * 相关题目信息.
     */
    public List<QuestionAnalysis> questionAnalyses;

    /**
     * Holds the subjective question's preset and user scores plus a tip. It has no JSON name
     * override, so the key must be "subjectiveQuestionData".
     */
    public SubjectiveAnalysis subjectiveQuestionData;

    /**
     * 题目信息.
     */
    public static class QuestionAnalysis extends BaseData {

        /**
         * 题目ID.
         */
        public int questionId;

        /**
         * 题目的序号.
         */
        public int questionIndex;

        /**
         * 解析.
         */
        public String analysis;

        /**
         * 用户本机的操作状态.
         */
        public boolean localIsSelect;

        /**
         * 正确答案.
         */
        public String rightAnswer;

        /**
         * 用户的选项答案.
         */
        public String userAnswer;
    }

    /**
     * 主观题信息.
     */
    public static class SubjectiveAnalysis extends BaseData {
        public int questionId;
        public int presetScore;
        public int userScore;
        public String tip;
    }
}
