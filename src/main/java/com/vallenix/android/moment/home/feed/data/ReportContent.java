/*
 * Plain data holder pairing a numeric reason type with its display text.
 */
package com.vallenix.android.moment.home.feed.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A report reason offered when hiding a feed item.
 */
public class ReportContent extends BaseData {
    public int type;
    public String desc;
}
