/*
 * Holds one exercise's ranking for the user: the group's RankStat, the user's own UserRankStat and
 * the list of fellow members, all typed by LiveGroupStat's nested classes.
 */
package com.vallenix.android.module.video.ketang.statistics;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The rank of the user's group in one exercise, the user's own result and those of the group members.
 */
public class GroupRank extends BaseData {
    public LiveGroupStat.RankStat userGroupRankStat;
    public LiveGroupStat.UserRankStat userRankStat;
    public List<LiveGroupStat.UserRankStat> groupUserRankStats;

    public LiveGroupStat.RankStat getUserGroupRankStat() {
        return userGroupRankStat;
    }

    public LiveGroupStat.UserRankStat getUserRankStat() {
        return userRankStat;
    }

    public List<LiveGroupStat.UserRankStat> getGroupUserRankStats() {
        return groupUserRankStats;
    }

    /**
     * This is the only setter, so the member list can be replaced after parsing while the other
     * two fields stay as received.
     */
    public void setGroupUserRankStats(List<LiveGroupStat.UserRankStat> groupUserRankStats) {
        this.groupUserRankStats = groupUserRankStats;
    }
}
