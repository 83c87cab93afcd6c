/*
 * Holds a study room leaderboard: the viewer's own StudyRoomRank entry and the list of ranked
 * entries.
 */
package com.vallenix.android.module.jingpinban.rank.model;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class StudyRoomRankList extends BaseData {

    public StudyRoomRank myRank;
    public List<StudyRoomRank> ranks;

    public StudyRoomRank getMyRank() {
        return myRank;
    }

    public List<StudyRoomRank> getRanks() {
        return ranks;
    }
}
