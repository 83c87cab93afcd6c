/*
 * Holds one lesson's data (its id, teacher, title, absolute start and end times and episode) as
 * public fields that plain getters return unchanged. It extends BaseData and adds no logic, checks
 * or conversions of its own.
 */
package com.vallenix.android.one_to_one.home;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

public class Lesson extends BaseData {
    public long id;
    public Teacher teacher;
    public String title;
    public long absoluteStartTime;
    public long absoluteEndTime;
    public PrefixEpisode episode;

    public long getAbsoluteEndTime() {
        return absoluteEndTime;
    }

    public long getAbsoluteStartTime() {
        return absoluteStartTime;
    }

    public PrefixEpisode getEpisode() {
        return episode;
    }

    public long getId() {
        return id;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }
}
