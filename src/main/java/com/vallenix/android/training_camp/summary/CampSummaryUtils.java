/*
 * Data holder for what an exercise is before it is opened: its id and its type, which getType
 * returns as given.
 */
package com.vallenix.android.training_camp.summary;

import com.vallenix.android.common.data.BaseData;

public class CampSummaryUtils {

    /**
     * What the exercise is before opening it: type 1 is a mixed (objective and essay) exercise.
     */
    public static class ExerciseInfo extends BaseData {
        public long id;
        public int type;

        public int getType() {
            return type;
        }
    }
}
