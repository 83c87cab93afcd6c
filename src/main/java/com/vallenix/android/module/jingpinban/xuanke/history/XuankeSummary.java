/*
 * Holds one selection-task summary as delivered by the server: title, subtitle, end time, id and a
 * status code. The status is compared against three constants to decide whether the user has
 * already submitted.
 */
package com.vallenix.android.module.jingpinban.xuanke.history;

import com.vallenix.android.common.data.BaseData;

public class XuankeSummary extends BaseData {

    public static final int STATUS_IDLE = 1;
    public static final int STATUS_CONFIRMED = 5;
    public static final int STATUS_FINISHED = 10;

    public String title;

    public String subTitle;

    public long endTime;

    public long id;

    /**
     * @see XuankeSummary#STATUS_IDLE
     * @see XuankeSummary#STATUS_CONFIRMED
     * @see XuankeSummary#STATUS_FINISHED
     */
    public int status;

    public long getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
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

    /**
     * Returns true for status 5 (`STATUS_CONFIRMED`) or 10 (`STATUS_FINISHED`). Status 1
     * (`STATUS_IDLE`), or any other value, returns false.
     */
    public boolean isUserSubmitted() {
        return status == STATUS_CONFIRMED || status == STATUS_FINISHED;
    }
}
