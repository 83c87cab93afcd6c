/*
 * Holds one challenge's details as parsed JSON: the exercise to do, progress and timing, the
 * linked challenge and lecture, and the ranking list with the user's own entry. The nested
 * Challenge and Exercise types carry the challenge text and the question-bank reference. The outer
 * getters hand back fields as read, and three of them are marked nullable.
 */
package com.vallenix.android.module.jingpinban.common;

import androidx.annotation.Nullable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChallengeDetail extends BaseData {
    public Exercise exercise;
    public int id;
    public int finishedCount;
    public long startTime;
    public int status;
    /**
     * Gson fills this field from the JSON key "elapsedTime". getElapsedSeconds treats the value as
     * milliseconds.
     */
    @SerializedName("elapsedTime")
    public int elapsedMilliseconds;

    public Challenge primeChallenge;
    public int primeLectureId;
    public List<ChallengeRank> ranks;
    public ChallengeRank userRank;

    public int getElapsedSeconds() {
        // Integer division drops the fraction before the floor is taken, so 2500 ms gives 2.
        return (int) Math.floor(elapsedMilliseconds/1000);
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public int getId() {
        return id;
    }

    @Nullable
    public Challenge getPrimeChallenge() {
        return primeChallenge;
    }

    public int getPrimeLectureId() {
        return primeLectureId;
    }

    @Nullable
    public List<ChallengeRank> getRanks() {
        return ranks;
    }

    @Nullable
    public ChallengeRank getUserRank() {
        return userRank;
    }

    /**
     * Only a status of exactly 2 counts as complete, so the default value 0 does not.
     */
    public boolean isComplete() {
        return status == 2;
    }

    public static class Challenge extends BaseData {
        public long id;
        public String title;
        public String ruleDesc;

        public long getId() {
            return id;
        }

        /**
         * A null title comes back as an empty string, and getRuleDesc does the same for ruleDesc.
         */
        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getRuleDesc() {
            return ruleDesc == null ? "" : ruleDesc;
        }
    }

    public static class Exercise extends BaseData {
        public static final int EXERCISE_TYPE_MATH = 1;
        public static final int EXERCISE_TYPE_TI = 2;
        /**
         * Gson maps the JSON key "sheetSource" into this field, and the constants above name the
         * values 1 and 2.
         */
        @SerializedName("sheetSource")
        public int exerciseType;
        public int tikuCourseId;
        public long tikuExerciseId;
        public String tikuPrefix;
    }
}
