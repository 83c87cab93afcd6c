/*
 * Holds an exercise room leaderboard: an own entry, the ranked list and a share id. Each RankItem
 * pairs a position with a RankStat that carries the user, study time, answer count and praise
 * count.
 */
package com.vallenix.android.module.jingpinban.rank.exercise;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.common.User;

import java.util.List;

public class ExerciseRoomRank extends BaseData {
    public RankItem myRank;
    public List<RankItem> ranks;
    public String shareId;

    public RankItem getMyRank() {
        return myRank;
    }

    public List<RankItem> getRanks() {
        return ranks;
    }

    public String getShareId() {
        return shareId;
    }

    public static class RankItem extends BaseData {
        /**
         * May be null; the view holder then skips the whole item.
         */
        public RankStat stat;
        /**
         * Drives the displayed number and, for 1 to 3, the medal images.
         */
        public int rank;

        public RankStat getStat() {
            return stat;
        }

        public int getRank() {
            return rank;
        }
    }

    public static class RankStat extends BaseData {
        public User user;
        /**
         * Passed unchanged to TimeUtils2.formatDuration for display.
         */
        public long studyTime;
        public int answerCount;
        public int praisedCount;

        public User getUser() {
            return user;
        }

        public long getStudyTime() {
            return studyTime;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getPraisedCount() {
            return praisedCount;
        }
    }
}
