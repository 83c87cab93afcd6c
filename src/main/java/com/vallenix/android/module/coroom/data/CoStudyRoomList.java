/*
 * Groups the rooms of one study room with its room-wide text and student count; the getters return
 * the stored fields as they are, so a missing lessons list comes back as null and callers share
 * the stored list.
 */
package com.vallenix.android.module.coroom.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The rooms of a study room, with its title, convention and the number of students studying.
 */
public class CoStudyRoomList extends BaseData {
    public String title;
    public String shareId;
    public String convention;
    public int userCount;
    public List<CoStudyRoom> lessons;

    public String getTitle() {
        return title;
    }

    public String getShareId() {
        return shareId;
    }

    public String getConvention() {
        return convention;
    }

    public int getUserCount() {
        return userCount;
    }

    public List<CoStudyRoom> getLessons() {
        return lessons;
    }
}
