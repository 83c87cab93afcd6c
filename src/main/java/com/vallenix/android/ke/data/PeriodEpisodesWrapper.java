/*
 * Bundles a list of period episodes with a map of LectureCourse entries keyed by integer, so the
 * two travel together as one value. The constructor stores the caller's references without copying
 * them, so later changes by the caller show through the getters.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;
import java.util.Map;

public class PeriodEpisodesWrapper extends BaseData {
    public List<ContentEpisodePeriod> periodEpisodes;
    public Map<Integer, LectureCourse> courseConfigs;


    public PeriodEpisodesWrapper(List<ContentEpisodePeriod> periodEpisodes, Map<Integer, LectureCourse> courseConfigs) {
        this.periodEpisodes = periodEpisodes;
        this.courseConfigs = courseConfigs;
    }

    public Map<Integer, LectureCourse> getCourseConfigs() {
        return courseConfigs;
    }

    public List<ContentEpisodePeriod> getPeriodEpisodes() {
        return periodEpisodes;
    }
}
