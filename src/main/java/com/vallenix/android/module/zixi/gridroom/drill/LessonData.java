/*
 * Holds a drill lesson's episode, class start and end times, duration, seated users, capacity and
 * the minimum user count to start. users and userCapacity match the arguments
 * DrillRoomAdapter.setUsers takes to lay out the seats.
 */
package com.vallenix.android.module.zixi.gridroom.drill;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.zixi.common.data.ZixiBriefInfo;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.List;

public class LessonData extends ZixiBriefInfo {
    public PrefixEpisode episode;
    public long classStartTime;
    public long classEndTime;
    public int durationMinutes;
    public List<ZixiStudyRoom.RoomUser> users;
    public int userCapacity;
    public int minStartUserCount;

    public long getClassEndTime() {
        return classEndTime;
    }

    public long getClassStartTime() {
        return classStartTime;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public PrefixEpisode getEpisode() {
        return episode;
    }

    public int getMinStartUserCount() {
        return minStartUserCount;
    }

    public int getUserCapacity() {
        return userCapacity;
    }

    public List<ZixiStudyRoom.RoomUser> getUsers() {
        return users;
    }
}
