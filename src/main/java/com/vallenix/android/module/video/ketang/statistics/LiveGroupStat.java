/*
 * Data of a live exercise's group ranking. rankStats has one RankStat per group, each tying a
 * LiveGroup to its rank and scores. UserRankStat carries one member's scores, with a User for
 * display.
 */
package com.vallenix.android.module.video.ketang.statistics;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.video.ketang.data.LiveGroup;

import java.util.List;

/**
 * Group results of a live exercise: each group's rank, correct count and time used, and the members' own results.
 * rank is 1-based, or negative when a group has no rank yet.
 */
public class LiveGroupStat extends BaseData {
    public List<RankStat> rankStats;

    public List<RankStat> getRankStats() {
        return rankStats;
    }

    public static class User extends BaseData {
        public long userId;
        public String nickName;
        public String avatarUrl;
    }

    public static class RankStat extends BaseData {
        public LiveGroup liveGroup;
        public int rank;
        /**
         * Counts and times are floats, so fractional values are kept as sent.
         */
        public float correctCount;
        public float elapseTime;
    }

    public static class UserRankStat extends BaseData {
        /**
         * userId is kept beside user, which holds its own userId together with the nickname and
         * avatar URL.
         */
        public long userId;
        public User user;
        public float correctCount;
        public float elapseTime;
    }
}
