/*
 * Read-only holder for the search page preset. searchDefaultTargetType can be passed to
 * SearchPagerAdapter.getPageIndex to pick the starting tab; a type not in TARGET_TYPES falls back
 * to the first tab.
 */
package com.vallenix.android.moment.search;

import com.vallenix.android.common.data.BaseData;

/**
 * The search page's preset: the hint text, and where searching it leads (a url, or a result tab
 * of the given target type).
 */
public class SearchInitConst extends BaseData {
    public String searchDefaultText;
    public String searchDefaultUrl;
    public int searchDefaultTargetType;

    public String getSearchDefaultText() {
        return searchDefaultText;
    }

    public String getSearchDefaultUrl() {
        return searchDefaultUrl;
    }

    public int getSearchDefaultTargetType() {
        return searchDefaultTargetType;
    }
}
