/*
 * Reuses the article search page unchanged, apart from the page type it reports (1) and its own
 * tracking tag.
 */
package com.vallenix.android.moment.search.zhaokao;

import com.vallenix.android.moment.search.article.SearchArticlesFragment;

/**
 * Search results among exam announcement (招考) articles.
 */
public class SearchZhaokaoFragment extends SearchArticlesFragment {

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public String getTrackTag() {
        return "vallenix.feeds.search.zhaokao";
    }
}
