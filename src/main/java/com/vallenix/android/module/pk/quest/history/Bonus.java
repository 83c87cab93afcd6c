/*
 * Holds the data of one quest reward, read only through its getters. No field is checked or
 * derived here, so refundType alone tells which of day, rank and winCount are meaningful for a
 * given reward.
 */
package com.vallenix.android.module.pk.quest.history;

import com.vallenix.android.common.data.BaseData;

/**
 * One quest reward: refundType 2 is a weekly reward (winCount wins), any other a daily rank reward
 * (rank on day, a yyyyMMdd number).
 */
public class Bonus extends BaseData {
    public String shareUrl;
    public float refundMoney;
    public int refundType;
    public int day;
    public int winCount;
    public int rank;

    public String getShareUrl() {
        return shareUrl;
    }

    public float getRefundMoney() {
        return refundMoney;
    }

    public int getRefundType() {
        return refundType;
    }

    public int getDay() {
        return day;
    }

    public int getWinCount() {
        return winCount;
    }

    public int getRank() {
        return rank;
    }
}
