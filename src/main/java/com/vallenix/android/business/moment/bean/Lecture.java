/*
 * Lecture card data with public fields, where only the liked flag is wrapped: `getLiked` is true
 * only for 1, and `setLiked` stores 1 or 0. `likeNum` is separate, so a like action has to change
 * it too.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * Lecture shown as a feed card; times are epoch milliseconds, kePrefix is the course prefix used in
 * its detail route. liked is 1 when the user liked it.
 */
public class Lecture extends BaseData {
    public long id;
    public String title;
    public String brief;
    public String kePrefix;
    public long classStartTime;
    public long classEndTime;
    public int readNum;
    public int forwardNum;
    public int likeNum;
    public int liked;

    public boolean getLiked() {
        return liked == 1;
    }

    public void setLiked(boolean liked) {
        this.liked = liked ? 1 : 0;
    }
}
