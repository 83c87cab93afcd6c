/*
 * Data holder for the result of a daily mini jam query. status carries one of the constants below,
 * and the ids and the start and end times describe the task it refers to. The getters and setters
 * only read and write the public fields, so callers can use either.
 */
package com.vallenix.android.essay.feature.miniJam.data;

import com.vallenix.android.common.data.BaseData;

public class MiniJamInfo extends BaseData {
    public static final int REQUEST_ERROR = 0;//请求出错
    public static final int NO_JAM_NO_HISTORY_NO_FUTURE = 111;//没有当日任务，没有历史任务，没有未来任务
    public static final int NO_JAM_NO_HISTORY_HAVE_FUTURE = 222;//没有当日任务，没有历史任务，有未来任务
    public static final int NO_JAM_HAVE_HISTORY = 333;//没有当日任务，有历史任务
    public static final int HAVE_JAM_TO_DO = 444;//有当日任务，特训未开始
    public static final int HAVE_JAM_NOT_FINISHED = 555;//有当日任务，特训未完成
    public static final int HAVE_JAM_HAVE_REPORT = 666;//有当日任务，特训已经完成，可以查看报告

    /**
     * Holds one of the constants above. REQUEST_ERROR is 0, which is also an int field's default,
     * so an instance whose status was never set reads as a request error.
     */
    public int status;
    public int exerciseId;
    public int sheetId;
    public int paperId;
    public long startTime;
    public long endTime;// 过期时间

    public long getEndTime() {
        return endTime;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public int getPaperId() {
        return paperId;
    }

    public int getSheetId() {
        return sheetId;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setSheetId(int sheetId) {
        this.sheetId = sheetId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
