/*
 * Data holder for a payload pairing a numeric type with an exercise identified by course, exercise
 * and record ids.
 */
package com.vallenix.android.vip.punch.data;

import com.vallenix.android.common.data.BaseData;

public class Payload extends BaseData {
    public int type;
    public Exercise content;

    public static class Exercise extends BaseData {
        public int tikuCourseId;
        public int tikuExerciseId;
        public int id;
        public String tikuPrefix;
    }
}
