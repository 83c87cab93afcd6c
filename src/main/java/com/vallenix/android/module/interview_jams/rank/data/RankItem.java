/*
 * Holds one ranking entry and its user as public fields with plain getters; nothing here checks
 * the meanings of userStatus -1 and rank 0 from the class comment, so callers must test for them
 * before showing a place or score.
 */
package com.vallenix.android.module.interview_jams.rank.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One user's place in a ranking; userStatus -1 means absent, rank 0 not ranked yet.
 */
public class RankItem extends BaseData {
    public int rank;
    public float score;
    public int userStatus;
    public User user;

    public int getRank() {
        return rank;
    }

    public float getScore() {
        return score;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public User getUser() {
        return user;
    }

    /**
     * id has no getter and is read through the public field.
     */
    public static class User extends BaseData {
        public long id;
        public String nickName;
        public String avatarUrl;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
