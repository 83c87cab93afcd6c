/*
 * Wraps the episode list of one day. episodes starts as an empty list, so getEpisodes returns an
 * empty list rather than null unless something replaces it.
 */
package com.vallenix.android.ke.calendar.entity;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.ke.data.ContentEpisode;

import java.util.ArrayList;
import java.util.List;

/**
 * The episodes of one timetable day.
 */
public class TimetableDetailData extends BaseData {
    private List<ContentEpisode> episodes = new ArrayList<>();

    public List<ContentEpisode> getEpisodes() {
        return episodes;
    }
}
