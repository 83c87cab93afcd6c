/*
 * Holds a lesson's question list together with the tiku bank routing data. DrillRoomViewModel uses
 * tikuPrefix to pick the bank API and each question's tikuQuestionId to fetch full content.
 */
package com.vallenix.android.module.zixi.gridroom.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class LessonQuestions extends BaseData {
    public String tikuPrefix;
    public List<Question> questions;
    public long tikuSheetId;
    public long tikuCourseId;
    public String tikuSheetIdType;

    public List<Question> getQuestions() {
        return questions;
    }

    public long getTikuCourseId() {
        return tikuCourseId;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public long getTikuSheetId() {
        return tikuSheetId;
    }

    public String getTikuSheetIdType() {
        return tikuSheetIdType;
    }
}
