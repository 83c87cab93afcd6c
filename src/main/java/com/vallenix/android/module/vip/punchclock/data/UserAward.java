/*
 * The user's award standing: the current streak against the days needed, whether the award can be
 * claimed, and the award record id.
 */
package com.vallenix.android.module.vip.punchclock.data;

import com.vallenix.android.common.data.BaseData;

public class UserAward extends BaseData {
    public boolean canReceive;
    public int continuousDays;
    public int needPunchClockDays;
    public int userAwardRecordId;
}
