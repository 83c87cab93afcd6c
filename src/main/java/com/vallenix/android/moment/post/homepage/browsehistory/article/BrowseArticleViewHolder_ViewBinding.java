/*
 * Fills the two public child-view fields of an article browse row by looking up each id under the
 * given root view. findRequiredViewAsType fails when a view is absent or of another type, so the
 * row layout must keep both ids.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.article;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleContentView;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;

import butterknife.internal.Utils;

public class BrowseArticleViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public BrowseArticleViewHolder_ViewBinding(BrowseArticleViewHolder target, View source) {
        target.articleUserinfoView = Utils.findRequiredViewAsType(source, R.id.article_userinfo_view, "field 'articleUserinfoView'", ArticleUserInfoView.class);
        target.articleContentView = Utils.findRequiredViewAsType(source, R.id.article_content_view, "field 'articleContentView'", ArticleContentView.class);
    }

    @Override
    public void unbind() {
    }
}
