/*
 * Holds one jam ranking as public fields behind plain getters; nothing is computed, so ranks and
 * myRank come back exactly as they were set, null included when the data left them out.
 */
package com.vallenix.android.module.interview_jams.rank.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A ranking of a jam: its title and hint, the ranked users and the user's own place.
 */
public class RankData extends BaseData {
    public String title;
    public String hint;
    public List<RankItem> ranks;
    public RankItem myRank;

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }

    public List<RankItem> getRanks() {
        return ranks;
    }

    public RankItem getMyRank() {
        return myRank;
    }
}
