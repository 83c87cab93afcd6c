/*
 * Search bar listener installed once the server search constants arrive; it keeps the activity,
 * pager and constants so every query goes to searchWithInit for the current page.
 */
package com.vallenix.android.moment.search;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.SearchBar;

import unnamed.SearchHelper;
import unnamed.StringUtils;

public class SearchInitListener extends SearchBar.DefaultSearchListener {
    private final SearchActivity activity;
    private final ViewPager pager;
    private final SearchInitConst sic;

    public SearchInitListener(SearchActivity activity, ViewPager pager, SearchInitConst sic) {
        this.activity = activity;
        this.pager = pager;
        this.sic = sic;
    }

    @Override
    public void onSearch(String text) {
        activity.searchWithInit(text, pager.getCurrentItem(), sic);
    }

    @Override
    public boolean handleEmptySearch() {
        // Only when both default text and default URL are set does an empty query go to
        // searchWithInit with a null keyword and count as handled; otherwise SearchHelper decides.
        if (StringUtils.isEmpty(sic.getSearchDefaultText())
                || StringUtils.isEmpty(sic.getSearchDefaultUrl())) {
            return SearchHelper.handleEmptySearch(this);
        }
        activity.searchWithInit(null, pager.getCurrentItem(), sic);
        return true;
    }
}
