/*
 * Holds an exercise id and the keypoint ids it covers, read by SubjectKeyPointView to offer
 * continuing that exercise.
 */
package com.vallenix.android.home.ti.keypoint;

import com.vallenix.android.common.data.BaseData;

public class BriefExerciseInfo extends BaseData {

    public int exerciseId;
    public int[] keypointIds;

    public int getExerciseId() {
        return exerciseId;
    }

    public int[] getKeypointIds() {
        return keypointIds;
    }
}
