/*
 * Data holder for one recommended article on the summary page; each getter returns its public
 * field unchanged, so a field that was never filled comes back null.
 */
package com.vallenix.android.training_camp.summary;

import com.vallenix.android.common.data.BaseData;

/**
 * An article recommended on the summary page: its title, cover and the route of its detail page.
 */
public class FeedSummary extends BaseData {
    public long id;
    public String title;
    public String thumbnailUrl;
    /**
     * The detail page route, kept as a plain string; nothing here checks its form.
     */
    public String contentURL;

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getContentURL() {
        return contentURL;
    }
}
