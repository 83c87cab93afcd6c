/*
 * Data record for one question in a list: its content, its source, the sheet it belongs to and the
 * user's exercise on it. A nested SheetMeta holds the sheet's exercise count. QuestionViewHolder
 * reads it to draw a row, and QuestionListFragment reads it to choose between reopening and
 * creating an exercise.
 */
package com.vallenix.android.ti.questionlist.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class Question extends BaseData implements Serializable {
    public static final int QUESTION_TYPE = 26;
    /**
     * A status is only shown when exerciseId is non-zero, and any value other than these two hides
     * the label.
     */
    public static final int STATUS_UNFINISHED = 0;
    public static final int STATUS_FINISHED = 1;


    public int questionId;
    public String content;

    public int sheetId;
    public long exerciseId;
    public int status;

    public String source;

    public SheetMeta sheetMeta;

    public int getQuestionId() {
        return questionId;
    }

    public String getContent() {
        return content;
    }

    public int getSheetId() {
        return sheetId;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public int getStatus() {
        return status;
    }

    public String getSource() {
        return source;
    }

    public SheetMeta getSheetMeta() {
        return sheetMeta;
    }


    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSheetId(int sheetId) {
        this.sheetId = sheetId;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Stored as an int flag. hasVideo() treats only 1 as true, so 0 or any other value means no
     * video icon in the title.
     */
    public int hasVideo;
    public boolean hasVideo() {
        return hasVideo == 1;
    }

    public static class SheetMeta extends BaseData {
        public int exerciseCount;

        public int getExerciseCount() {
            return exerciseCount;
        }
    }

}
