/*
 * Holds one classroom exercise sheet as public fields read through getters: its sheet type,
 * question-bank ids and prefix, title, question count, time limit, finish and relative times, and
 * live group. Only the finished flag has a setter, so it is the one value this class's methods let
 * callers change after the object is filled. The SHEET_TYPE_* constants give the allowed values
 * for the sheet type.
 */
package com.vallenix.android.module.video.ketang.data;

import com.vallenix.android.common.data.BaseData;

public class KeTangExercise extends BaseData {
    /** 普通模式 */
    public static final int SHEET_TYPE_NORMAL = 1;
    /** 小组模式 */
    public static final int SHEET_TYPE_GROUP = 2;
    /** 速写模式 */
    public static final int SHEET_TYPE_SKETCH = 3;
    /** 关键词云模式 */
    public static final int SHEET_TYPE_KEYWORD_CLOUD = 4;
    /** 划线模式 */
    public static final int SHEET_TYPE_DRAW_LINE = 5;
    /** 申论键盘模式 */
    public static final int SHEET_TYPE_SHENLUN_KEYBOARD = 6;

    public int id;
    /**
     * Expected to hold one of the SHEET_TYPE_* values, 1 to 6.
     */
    public int episodeSheetType;
    // current sheet info
    public long tikuSheetId;
    public int tikuCourseId;
    public int tikuExerciseId;
    public String tikuPrefix;
    // finish status
    public boolean finished;
    public String title;
    public int questionCount;
    /**
     * Stored as a float, so the limit can hold a fractional value.
     */
    public float limitTime;
    public long finishedTime;
    public long relativeTime;
    /**
     * May be null; getLiveGroup returns the field as is.
     */
    public LiveGroup liveGroup;

    /**
     * 练习类型，具体类型见 SHEET_TYPE_XXX
     */
    public int getEpisodeSheetType() {
        return episodeSheetType;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public int getId() {
        return id;
    }

    public float getLimitTime() {
        return limitTime;
    }

    public LiveGroup getLiveGroup() {
        return liveGroup;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public long getRelativeTime() {
        return relativeTime;
    }

    public int getTikuCourseId() {
        return tikuCourseId;
    }

    public int getTikuExerciseId() {
        return tikuExerciseId;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public long getTikuSheetId() {
        return tikuSheetId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
