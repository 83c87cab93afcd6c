/*
 * Data for one history entry: a day (dayTime) and the rooms the user studied in that day. Each
 * UserStudyRoom pairs a CoStudyRoom2 with the study time spent in it. The fields are public with
 * plain getters and carry no logic or checks.
 */
package com.vallenix.android.module.coroom.history;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class StudyRoomDayTime extends BaseData {
    public long dayTime;
    public List<UserStudyRoom> userStudyRooms;

    public long getDayTime() {
        return this.dayTime;
    }

    public List<UserStudyRoom> getUserStudyRooms() {
        return this.userStudyRooms;
    }

    /**
     * One room visit within the day, with the time spent studying there.
     */
    public static class UserStudyRoom {
        public CoStudyRoom2 coStudyRoom;
        public long studyTime;

        public CoStudyRoom2 getCoStudyRoom() {
            return this.coStudyRoom;
        }

        public long getStudyTime() {
            return this.studyTime;
        }
    }

    /**
     * The room of a history row or a report; the report screen reads the name and start/end times.
     */
    public static class CoStudyRoom2 {
        public long endTime;
        public long id;
        public String roomName;
        /**
         * The report screen formats startTime and endTime together as one range.
         */
        public long startTime;

        public long getEndTime() {
            return this.endTime;
        }

        public long getId() {
            return this.id;
        }

        public String getRoomName() {
            return this.roomName;
        }

        public long getStartTime() {
            return this.startTime;
        }
    }
}
