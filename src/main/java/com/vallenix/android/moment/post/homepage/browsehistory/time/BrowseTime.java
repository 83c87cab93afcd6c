/*
 * Data holder carrying a single millisecond timestamp, written and read directly through its
 * public field.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.time;

import com.vallenix.android.common.data.BaseData;

/**
 * Time heading between the items of the browse history, in milliseconds.
 */
public class BrowseTime extends BaseData {
    public long time;
}
