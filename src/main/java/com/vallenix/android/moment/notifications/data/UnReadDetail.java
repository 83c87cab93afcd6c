/*
 * Read-only holder of per-type unread counts, discovery flags and tab ids. The fields are private,
 * with getters but no setters or constructor, so they can only be filled by reflection such as a
 * JSON library; unset lists stay null.
 */
package com.vallenix.android.moment.notifications.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Unread message counts per type, and which discovery tabs and entries are to be shown.
 */
public class UnReadDetail extends BaseData {
    private boolean exploreShow;
    private boolean experienceShow;
    private List<Integer> showTabIds;
    private List<UnReadNum> unreads;

    public boolean isExploreShow() {
        return exploreShow;
    }

    public boolean isExperienceShow() {
        return experienceShow;
    }

    public List<Integer> getShowTabIds() {
        return showTabIds;
    }

    public List<UnReadNum> getUnreads() {
        return unreads;
    }
}
