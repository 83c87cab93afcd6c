/*
 * One page of a ranking: its title, the viewer's own entry and the ranked rows. It is generic over
 * the BaseData row type, so both daily-report and challenge rankings use it.
 */
package com.vallenix.android.module.jingpinban.rank.model;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One page of a 精品班 ranking: the viewer's own entry, the ranked rows and the ranking's title.
 */
public class RankPage<T extends BaseData> extends BaseData {
    public String title;
    public T myRank;
    public List<T> ranks;

    public String getTitle() {
        return title;
    }

    public T getMyRank() {
        return myRank;
    }

    public List<T> getRanks() {
        return ranks;
    }
}
