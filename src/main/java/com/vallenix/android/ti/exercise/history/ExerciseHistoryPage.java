/*
 * Holds one page of exercise history: a cursor value and the exercises it contains, each exposed
 * through a getter.
 */
package com.vallenix.android.ti.exercise.history;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;

public class ExerciseHistoryPage
        extends BaseData {
    public int cursor;
    public ArrayList<Exercise> datas;

    public int getCursor() {
        return this.cursor;
    }

    public ArrayList<Exercise> getDatas() {
        return this.datas;
    }
}
