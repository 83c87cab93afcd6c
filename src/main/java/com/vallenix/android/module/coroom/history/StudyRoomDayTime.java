package com.vallenix.android.module.coroom.history;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One day's entries, each a room paired with this user's study time in it.
 */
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
     * studyTime is the user's own time in the room, separate from the room's start and end times.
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
     * Only getters are declared; the report screen reads the name and start/end times.
     */
    public static abstract class CoStudyRoom2 {
        public abstract long getEndTime();

        public abstract long getId();

        public abstract String getRoomName();

        public abstract long getStartTime();
    }
}
