/*
 * Holds one user's daily report: title texts, rank, beat and finish ratios, finish and total
 * counts, study time, day time, the user and its share info. It is the item type listed by the
 * report history screen.
 */
package com.vallenix.android.module.jingpinban.rank.model;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.common.User;

public class UserDailyReport extends BaseData {
    public String title;
    /**
     * Numeric fields start at zero, so any value that is not filled in reads as 0.
     */
    public float beatRatio = 0;
    public long dayTime = 0;
    public int finishCount = 0;
    public float finishRatio = 0;
    public int rank = 0;
    /**
     * An int here, whereas the exercise rank stat keeps study time as a long.
     */
    public int studyTime = 0;
    public int totalCount = 0;
    public String subTitle;
    /**
     * user and shareInfo stay null unless set, so callers must check them.
     */
    public User user;
    public ReportShareInfo shareInfo;

    public float getBeatRatio() {
        return beatRatio;
    }

    public long getDayTime() {
        return dayTime;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public float getFinishRatio() {
        return finishRatio;
    }

    public int getRank() {
        return rank;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public String getSubTitle() {
        return subTitle;
    }


    public User getUser() {
        return user;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ReportShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getTitle() {
        return this.title;
    }

}
