/*
 * Holds the lecture entrances. PrimeEntranceFragment indexes into this list by its "position"
 * argument and reads each entry's image URL for the banner and its jump URL for the click.
 */
package com.vallenix.android.sundries.jpserverlist.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class PrimeLectureEntrance extends BaseData {
    public List<Entrance> entrances;

    public List<Entrance> getEntrances() {
        return entrances;
    }

    /**
     * Holds one lecture entrance: descImageUrl is loaded into the banner, jumpUrl is routed to on
     * click, and title is carried alongside them.
     */
    public static class Entrance extends BaseData {
        public String descImageUrl;
        public String jumpUrl;
        public String title;

        public String getDescImageUrl() {
            return descImageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
