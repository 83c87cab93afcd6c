/*
 * Base class for every report section that InterviewReport parses from its payload array. The type
 * constants match the numeric "type" field that chooses which subclass an element is parsed into.
 */
package com.vallenix.android.module.interview_jams.report.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 模块.
 */
public class ReportItem extends BaseData {
    public static final int JAM_INFO = 1;
    public static final int SHEET = 2;
    public static final int EXAM_EPISODE = 3;
    public static final int ANALYSIS_EPISODE = 4;
    public static final int EXAM_SCORE = 5;
    public static final int EXAM_GRADE = 6;
    public static final int ABILITY_DISTRIBUTION = 7;
    public static final int EXAM_PHASE = 8;
    //json上不存在的字段用transient修饰
    public transient int examForm;

    public String payloadName;
    /**
     * Holds the element's "type" code, one of the constants above.
     */
    public int type;

    public int getExamForm() {
        return examForm;
    }

    public String getPayloadName() {
        return payloadName;
    }

    public int getType() {
        return type;
    }

    public void setExamForm(int examForm) {
        this.examForm = examForm;
    }
}
