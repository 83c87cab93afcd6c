/*
 * Holds a mini mock entry's state as a numeric status code, with the exercise id, start and end
 * times and a Sheet, all read through plain getters.
 */
package com.vallenix.android.gwy.minimk.data;

import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.common.data.BaseData;

public class MiniMkdsInfo extends BaseData {
    /**
     * These are the candidate values for status. REQUEST_ERROR is 0, which is also what status
     * holds after the no-argument constructor runs.
     */
    public static final int REQUEST_ERROR = 0;
    public static final int NO_JAM_NO_HISTORY_NO_FUTURE = 111;
    public static final int NO_JAM_NO_HISTORY_HAVE_FUTURE = 222;
    public static final int NO_JAM_HAVE_HISTORY = 333;
    public static final int HAVE_JAM_TO_DO = 444;
    public static final int HAVE_JAM_NOT_FINISHED = 555;
    public static final int HAVE_JAM_HAVE_REPORT = 666;

    public int status;
    public int exerciseId;
    public long startTime;
    public long endTime;
    public Sheet sheetVO;

    /**
     * Lets a caller build an instance that carries only a status code and leaves the other fields
     * at their defaults.
     */
    public MiniMkdsInfo(int status) {
        this.status = status;
    }

    public long getEndTime() {
        return endTime;
    }

    public MiniMkdsInfo() {
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public Sheet getSheetVO() {
        return sheetVO;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }
}
