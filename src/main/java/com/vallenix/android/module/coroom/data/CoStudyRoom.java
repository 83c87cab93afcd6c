/*
 * Holds one room of a shared study room as public fields with getters that return them unchanged,
 * so episode and users come back null when unset and callers get the very list stored here.
 */
package com.vallenix.android.module.coroom.data;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One room (lesson) of a shared study room: its seats, the students seated and the teacher's
 * episode.
 */
public class CoStudyRoom extends BaseData {
    public long id;
    public long studyRoomId;
    public int userCapacity;
    /**
     * Stored apart from userCapacity; nothing in this class compares the two or keeps the count
     * within the capacity.
     */
    public int dispatchedUserCount;
    public PrefixEpisode episode;
    public List<UserInfo> users;

    public long getId() {
        return id;
    }

    public long getStudyRoomId() {
        return studyRoomId;
    }

    public int getUserCapacity() {
        return userCapacity;
    }

    public int getDispatchedUserCount() {
        return dispatchedUserCount;
    }

    public PrefixEpisode getEpisode() {
        return episode;
    }

    public List<UserInfo> getUsers() {
        return users;
    }
}
