/*
 * Ranking data. An ExerciseRank is one user's correct ratio and exercise time with their profile.
 * RankInfo adds the average correct ratio, the user count, the ranked list and one separate entry.
 */
package com.vallenix.android.module.shuatiban.common;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 刷题班 排名
 */
public class ExerciseRank extends BaseData {
    public float correctRatio;
    public long exerciseTime;
    public User userInfo;

    public float getCorrectRatio() {
        return correctRatio;
    }

    public long getExerciseTime() {
        return exerciseTime;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public static class User extends BaseData {
        public String avatarUrl;
        public int id;
        public String nickName;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }
    }

    public static class RankInfo extends BaseData {
        public float avgCorrectRatio;
        /**
         * A single entry kept apart from the ranks list, in the same shape as the list items.
         */
        public ExerciseRank rank;
        public List<ExerciseRank> ranks;
        public int userCount;

        public float getAvgCorrectRatio() {
            return avgCorrectRatio;
        }

        public ExerciseRank getRank() {
            return rank;
        }

        public List<ExerciseRank> getRanks() {
            return ranks;
        }

        public int getUserCount() {
            return userCount;
        }
    }
}
