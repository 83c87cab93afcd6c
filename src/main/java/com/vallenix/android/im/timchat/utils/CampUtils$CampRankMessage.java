/*
 * Holds one ranking message: a list of ranked users plus a class name, a day and two URL strings,
 * all exposed as public fields with getters. getUserByRanking looks a user up by rank number.
 */
package com.vallenix.android.im.timchat.utils;

import com.vallenix.android.common.data.BaseData;

import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils2;

public class CampUtils$CampRankMessage extends BaseData {
    /**
     * getCampRankUsers returns this list reference itself, so changes made through it show up in
     * this message.
     */
    public List<CampUtils$CampRankUser> rankList;
    public String className;
    public String day;
    public String url;
    public String urlV2;

    public CampUtils$CampRankMessage() {
    }

    public List<CampUtils$CampRankUser> getCampRankUsers() {
        return this.rankList;
    }

    public String getClassName() {
        return this.className;
    }

    public String getDay() {
        return this.day;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUrlV2() {
        return this.urlV2;
    }

    /**
     * Scans rankList in list order and returns the first user whose rank equals the argument, so
     * with duplicate ranks the earlier entry wins. Returns null when CollectionUtils2.isEmpty
     * reports the list empty, or when no entry matches.
     */
    public CampUtils$CampRankUser getUserByRanking(int rank) {
        if (CollectionUtils2.isEmpty(this.rankList)) {
            return null;
        } else {
            Iterator iterator = this.rankList.iterator();

            CampUtils$CampRankUser user;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                user = (CampUtils$CampRankUser)iterator.next();
            } while(user.rank != rank);

            return user;
        }
    }
}
