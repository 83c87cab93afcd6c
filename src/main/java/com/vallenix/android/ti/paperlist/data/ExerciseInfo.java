/*
 * Data holder pairing an exercise id with a sheet name, exposed through plain getters.
 */
package com.vallenix.android.ti.paperlist.data;

import com.vallenix.android.common.data.BaseData;

public class ExerciseInfo extends BaseData {

    public long exerciseId;
    public String sheetName;

    public long getExerciseId() {
        return exerciseId;
    }

    public String getSheetName() {
        return sheetName;
    }
}
