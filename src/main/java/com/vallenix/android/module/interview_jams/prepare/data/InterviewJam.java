/*
 * Represents one interview jam: its id, titles, start and end times, course id, a status drawn
 * from the first constant group and an exam form drawn from the second.
 */
package com.vallenix.android.module.interview_jams.prepare.data;

import com.vallenix.android.common.data.BaseData;

public class InterviewJam extends BaseData {

    /**
     * Status values. NOT_START, PROCESSING and FINISH share the numbers 1, 5 and 10 with
     * PrepareStep's step status constants, and ABSENT (-1) has no step counterpart.
     */
    public static final int ABSENT = -1;
    public static final int NOT_START = 1;
    public static final int PROCESSING = 5;
    public static final int FINISH = 10;

    /**
     * Values for examForm.
     */
    public static final int STRUCTURED = 1;
    public static final int STRUCTURED_GROUP = 2;
    public static final int LEADER_LESS_GROUP = 3;

    public long id;
    public String title;
    public String subTitle;
    public long startTime;
    public long endTime;
    public int status;
    public long courseId;
    // 考试形式
    public int examForm;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public long getCourseId() {
        return courseId;
    }

    public int getExamForm() {
        return examForm;
    }
}
