/*
 * Gson-mapped state of a room: its students, its question sheets, exercise timing and a status
 * drawn from the ROOM_ constants.
 */
package com.vallenix.android.module.video.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrumanZixiRoomInfo {

    /**
     * ROOM_INIT is 0, the int default, so a JSON object without a status reads as ROOM_INIT.
     */
    public static final int ROOM_INIT = 0;
    /**
     * 自由讨论
     */
    public static final int ROOM_FREE_DISCUSS = 1;
    /**
     * 刷题中
     */
    public static final int ROOM_EXERCISE = 2;
    /**
     * 讨论订正
     */
    public static final int ROOM_EXERCISE_COLLATE = 3;
    /**
     * 问答中
     */
    public static final int ROOM_QA = 4;
    /**
     * 结束
     */
    public static final int ROOM_END = 5;

    /**
     * Inside this class, UserInfo resolves to the nested type below, not to the top-level
     * UserInfo.
     */
    public static class StudentInfo {
        public UserInfo user;
    }

    public static class SheetInfo {
        @SerializedName(value = "sheet_id")
        public long sheetId;
        @SerializedName(value = "tiku_prefix")
        public String tiCourse;
    }

    /**
     * The JSON "id" lands in a long uid here, while the top-level UserInfo keeps it as an int id.
     */
    public static class UserInfo {
        @SerializedName(value = "id")
        public long uid;
        public String name;
    }

    @SerializedName(value = "student_infos")
    public List<StudentInfo> studentInfoList;
    @SerializedName(value = "tiku_sheet_infos")
    public List<SheetInfo> sheetInfoList;
    /**
     * This duration is a long, whereas exerciseTimeRemain is an int.
     */
    @SerializedName(value = "exercise_duration_in_sec")
    public long exerciseTime;
    @SerializedName(value = "exercise_time_left_in_sec")
    public int exerciseTimeRemain;
    @SerializedName(value = "exercise_start_time")
    public long exerciseStartTime;
    @SerializedName(value = "collate_end_time")
    public long exerciseEndTime;
    @SerializedName(value = "room_id")
    public long roomId;
    public int status;

    /**
     * Only the first sheet is returned. The result is null when the list is missing or empty, so
     * callers must check for null before using it.
     */
    public SheetInfo getSheetInfo() {
        if (sheetInfoList == null || sheetInfoList.isEmpty()) {
            return null;
        }
        return sheetInfoList.get(0);
    }
}
