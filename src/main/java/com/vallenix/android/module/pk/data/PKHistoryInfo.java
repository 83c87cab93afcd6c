/*
 * One entry of a PK history list as decoded from JSON: the match id, type, result code, both
 * scores, the time, the exercise and sheet used, and the linked position. The fields are public
 * and filled by the decoder; the getters only return them.
 */
package com.vallenix.android.module.pk.data;

import com.vallenix.android.common.data.BaseData;

public class PKHistoryInfo extends BaseData {
    public int exerciseId;
    /**
     * Scores are long here, while PKResult holds the same kind of score as int.
     */
    public long myScore;
    public int pkId;
    public JamEnrollPosition pkPosition;
    public long pkTime;
    public int pkType;
    public int result;
    public long rivalScore;
    public int sheetId;

    public int getExerciseId() {
        return exerciseId;
    }

    public long getMyScore() {
        return myScore;
    }

    public int getPkId() {
        return pkId;
    }

    public JamEnrollPosition getPkPosition() {
        return pkPosition;
    }

    public long getPkTime() {
        return pkTime;
    }

    public int getPkType() {
        return pkType;
    }

    public int getResult() {
        return result;
    }

    public long getRivalScore() {
        return rivalScore;
    }

    public int getSheetId() {
        return sheetId;
    }
}
