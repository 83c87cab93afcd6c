/*
 * Gson-mapped snapshot of a room's current exercise: the active sheet, its duration, its start
 * time, the seconds left, the room id and a status.
 */
package com.vallenix.android.module.video.data;

import com.google.gson.annotations.SerializedName;

public class TrumanShuaTiRoomInfo {

    /**
     * The status field is compared against these values. Because 0 is also the int default, a JSON
     * object without a status reads as STATUS_IN_EXERCISE.
     */
    public static final int STATUS_IN_EXERCISE = 0;
    public static final int STATUS_NOT_IN_EXERCISE = 1;

    /**
     * Either JSON key fills this field. The SheetInfo type is shared with TrumanZixiRoomInfo.
     */
    @SerializedName(value = "cur_sheet_info", alternate = {
            "tiku_sheet_info"})
    public TrumanZixiRoomInfo.SheetInfo sheetInfo;
    @SerializedName(value = "cur_exercise_duration_in_sec")
    public int exerciseDuration;
    @SerializedName(value = "cur_exercise_start_time")
    public long exerciseStartTime;
    @SerializedName(value = "cur_exercise_time_left_in_sec")
    public int exerciseTimeRemain;
    @SerializedName(value = "room_id")
    public long roomId;
    /**
     * This field has no annotation, so its JSON key follows the Gson naming policy, which by
     * default is the field name.
     */
    public int status;

    public int getExerciseDuration() {
        return exerciseDuration;
    }

    public long getExerciseStartTime() {
        return exerciseStartTime;
    }

    public int getExerciseTimeRemain() {
        return exerciseTimeRemain;
    }

    public long getRoomId() {
        return roomId;
    }

    public TrumanZixiRoomInfo.SheetInfo getSheetInfo() {
        return sheetInfo;
    }

    public int getStatus() {
        return status;
    }
}
