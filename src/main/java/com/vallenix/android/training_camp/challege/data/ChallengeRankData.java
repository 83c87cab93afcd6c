/*
 * Gson-mapped ranking for a challenge: header fields (time window, title, course, teacher URL),
 * the full ranking list, and the user's own entry as a separate Rank.
 */
package com.vallenix.android.training_camp.challege.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ChallengeRankData extends BaseData {

    /**
     * One ranking row with score, elapsed time, user display data and rank position.
     */
    public static class Rank extends BaseData {
        public long elapsedTime;
        public float score;
        public String userHeadUrl;
        public String userNickName;
        public int  userId;
        public int rank;

    }

    public long startTime;
    public long endTime;
    public String title;
    public String tiCourse;
    public String teacherUrl;

    public List<Rank> allRankInfos;

    public Rank myRank;

    public String getTiCourse() {
        return tiCourse;
    }

    public void setTiCourse(String tiCourse) {
        this.tiCourse = tiCourse;
    }
}
