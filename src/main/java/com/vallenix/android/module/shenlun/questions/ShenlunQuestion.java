/*
 * Data holder for one single essay question in a list page: its id, text, source, answer-sheet id
 * and the last exercise started on it. status holds STATUS_UNFINISHED (0) or STATUS_FINISHED (1),
 * and ShenlunQuestionListFragment resumes exerciseId only while the status is unfinished.
 */
package com.vallenix.android.module.shenlun.questions;

import com.vallenix.android.common.data.BaseData;

public class ShenlunQuestion extends BaseData {
    public static final int STATUS_UNFINISHED = 0;
    public static final int STATUS_FINISHED = 1;
    public int questionId;
    public int status;
    public long exerciseId;
    public String content;
    public String source;
    public int hasVideo;
    public int sheetId;
    public SheetMeta sheetMeta;

    public int getQuestionId() {
        return questionId;
    }

    public int getStatus() {
        return status;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public int getSheetId() {
        return sheetId;
    }

    public SheetMeta getSheetMeta() {
        return sheetMeta;
    }

    /**
     * Only the value 1 counts as true; 0, 2 or any other value gives false.
     */
    public boolean hasVideo() {
        return hasVideo == 1;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setSheetId(int sheetId) {
        this.sheetId = sheetId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Nested holder for the answer sheet's exercise count.
     */
    public static class SheetMeta extends BaseData {
        public int exerciseCount;

        public int getExerciseCount() {
            return exerciseCount;
        }
    }
}
