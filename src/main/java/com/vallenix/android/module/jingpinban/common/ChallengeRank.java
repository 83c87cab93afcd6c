/*
 * One entry in a challenge ranking, holding position, user, finish ratio and type, and study time.
 * Equality is decided by rank position alone.
 */
package com.vallenix.android.module.jingpinban.common;

import com.vallenix.android.common.data.BaseData;

import java.util.Objects;

public class ChallengeRank extends BaseData {
    public static final int FINISH_ON_TIME = 1;
    public static final int FINISH_EXPIRED = 2;

    public int rank;
    public User user;
    public float finishRatio;
    public int finishType;
    public long studyTime;

    public float getFinishRatio() {
        return finishRatio;
    }

    public int getFinishType() {
        return finishType;
    }

    public int getRank() {
        return rank;
    }

    public long getStudyTime() {
        return studyTime;
    }

    public User getUser() {
        return user;
    }

    /**
     * Equality looks only at rank, so two entries at the same position are equal even when their
     * user, ratio or time differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChallengeRank other = (ChallengeRank) obj;
        return rank == other.rank;
    }

    @Override
    public int hashCode() {
        // The hash mixes rank with finishRatio, studyTime and user, so it calls User's own
        // hashCode when user is not null.
        return Objects.hash(rank, finishRatio, studyTime, user);
    }
}
