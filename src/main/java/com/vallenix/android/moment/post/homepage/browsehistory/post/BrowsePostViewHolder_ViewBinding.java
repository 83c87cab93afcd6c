/*
 * Assigns the post row's user-info and content fields from views found by id under the given root.
 * The content view must be a BrowsePostContentView, or the typed lookup fails.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.post;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import butterknife.internal.Utils;

public class BrowsePostViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public BrowsePostViewHolder_ViewBinding(BrowsePostViewHolder target, View source) {
        target.postUserInfoView = Utils.findRequiredViewAsType(source, R.id.post_userinfo_view, "field 'postUserInfoView'", PostUserInfoView.class);
        target.postContentView = Utils.findRequiredViewAsType(source, R.id.post_content_view, "field 'postContentView'", BrowsePostContentView.class);
    }

    @Override
    public void unbind() {
    }
}
