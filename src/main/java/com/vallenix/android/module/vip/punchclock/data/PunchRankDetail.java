/*
 * Ranking data: the full list and the user's own row, the award texts and banner, whether an award
 * can be received with its record id, and the ranking's day range.
 */
package com.vallenix.android.module.vip.punchclock.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class PunchRankDetail extends BaseData {
    public List<UserPunchRanking> allRank;
    public UserPunchRanking userRank;
    public String awardRuleDesc;
    public String awardHint;
    public String bannerImage;
    public boolean canReceive;
    public int awardRecordId;
    public long startDayTime;
    public long endDayTime;
}
