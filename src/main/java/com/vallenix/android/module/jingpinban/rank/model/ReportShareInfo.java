/*
 * Holds the description, share id and title used to share a daily report.
 */
package com.vallenix.android.module.jingpinban.rank.model;

import com.vallenix.android.common.data.BaseData;

public class ReportShareInfo extends BaseData {

    public String shareDesc;
    public String shareId;
    public String title;

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareId() {
        return shareId;
    }

    public String getTitle() {
        return title;
    }
}
