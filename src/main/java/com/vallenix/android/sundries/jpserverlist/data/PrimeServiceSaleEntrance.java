/*
 * Holds the sale entrances shown in PrimeEntranceFragment's two-column grid. Each entry carries
 * display strings, two icon URLs, a jump URL and an int status.
 */
package com.vallenix.android.sundries.jpserverlist.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class PrimeServiceSaleEntrance extends BaseData {
    public List<Entrance> entrances;

    public List<Entrance> getEntrances() {
        return entrances;
    }

    /**
     * Three int constants with the values 0, 1 and 2 are declared next to the status field. status
     * is a plain int, and nothing here checks that it matches one of them.
     */
    public static class Entrance extends BaseData {
        public static final int SALE_STATUS_NONE = 0;
        public static final int SALE_STATUS_ON_SALE = 1;
        public static final int SALE_STATUS_NOT_SALE = 2;

        public String cornerHint;
        public String jumpUrl;
        public String newServiceIconUrl;
        public String serviceIconUrl;
        public int status;
        public String subTitle;
        public String title;

        public String getCornerHint() {
            return cornerHint;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getNewServiceIconUrl() {
            return newServiceIconUrl;
        }

        public String getServiceIconUrl() {
            return serviceIconUrl;
        }

        public int getStatus() {
            return status;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }
    }
}
