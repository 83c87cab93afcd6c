/*
 * Holds lecture entrances with the same URL and title fields as PrimeLectureEntrance, plus a
 * user-service flag and a sale guide id. All fields are public and returned unchanged by their
 * getters.
 */
package com.vallenix.android.sundries.jpserverlist.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class PrimeLectureEntranceV2 extends BaseData {
    public List<Entrance> entrances;

    public List<Entrance> getEntrances() {
        return entrances;
    }

    /**
     * Besides the image URL, jump URL and title, each entry carries hasUserPrimeService and
     * saleGuideId. When these are absent from the data they keep Java's defaults of false and 0.
     */
    public static class Entrance extends BaseData {
        public String descImageUrl;
        public String jumpUrl;
        public String title;
        public boolean hasUserPrimeService;
        public int saleGuideId;

        public String getDescImageUrl() {
            return descImageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getSaleGuideId() {
            return saleGuideId;
        }

        public String getTitle() {
            return title;
        }

        public boolean isHasUserPrimeService() {
            return hasUserPrimeService;
        }
    }
}
