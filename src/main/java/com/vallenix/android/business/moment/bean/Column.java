/*
 * Column data whose follow state and follower count can be changed on the client through
 * `setInterest` and `setInterestNum`. The two setters are independent, so a follow action should
 * update both.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * A column (article source) that users can follow.
 */
public class Column extends BaseData {

    public int id;
    public String name;
    public String icon;
    /**
     * For example, following a column with 10 followers needs both `setInterest(true)` and
     * `setInterestNum(11)`.
     */
    public boolean interest;
    public int interestNum;
    /**
     * Ordering score in the interest list; the next page starts after the last one's score.
     */
    public long score;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isInterest() {
        return interest;
    }

    public void setInterest(boolean interest) {
        this.interest = interest;
    }

    public int getInterestNum() {
        return interestNum;
    }

    public void setInterestNum(int interestNum) {
        this.interestNum = interestNum;
    }

    public long getScore() {
        return score;
    }
}
