/*
 * Holds per-user values read from JSON, a bookableDays count and a price page url, exposed through
 * getters.
 */
package com.vallenix.android.module.studyroom.home.data;

import com.vallenix.android.common.data.BaseData;

public class UserStrategy extends BaseData {
    public int bookableDays;
    public String studyRoomPriceUrl;

    public int getBookableDays() {
        return bookableDays;
    }

    public String getStudyRoomPriceUrl() {
        return studyRoomPriceUrl;
    }
}
