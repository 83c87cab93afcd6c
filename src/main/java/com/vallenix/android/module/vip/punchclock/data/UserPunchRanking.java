/*
 * One ranking row: the position, the number of punch days and the user it belongs to.
 */
package com.vallenix.android.module.vip.punchclock.data;

import com.vallenix.android.common.data.BaseData;

public class UserPunchRanking extends BaseData {
    public int rank;
    public int punchClockDays;
    public UserInfo userInfo;
}
