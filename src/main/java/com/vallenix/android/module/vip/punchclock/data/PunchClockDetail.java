/*
 * Data for one punch-clock activity: its id, title, membership flag and member types, and the
 * punch days needed. The nested UserStat holds the user's streak, totals and today's flag. The
 * nested TodayTask holds today's task with its status, count and payload.
 */
package com.vallenix.android.module.vip.punchclock.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.vip.punch.data.Payload;

import java.util.List;

public class PunchClockDetail extends BaseData {
    public int id;
    public String title;
    public boolean member;
    public List<Integer> memberTypes;
    public int needPunchClockDays;
    public UserStat userStat;
    public TodayTask todayTask;

    public static class UserStat extends BaseData {
        public int continuousDays;
        public int totalDays;
        public int monthTotalDays;
        public boolean hasTodayPunchClock;
    }

    public static class TodayTask extends BaseData {
        public int taskId;
        public String title;
        public int status;
        public int punchClockCount;
        public Payload payload;
    }
}
