/*
 * Groups content episodes under one start time; the list getter returns the stored list itself,
 * not a copy.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ContentEpisodePeriod extends BaseData {
    public List<ContentEpisode> episodes;
    public long startTime;

    public List<ContentEpisode> getEpisodes() {
        return this.episodes;
    }

    public long getStartTime() {
        return this.startTime;
    }
}
