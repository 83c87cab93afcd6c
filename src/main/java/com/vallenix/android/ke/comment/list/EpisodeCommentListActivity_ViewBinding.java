/*
 * Looks up the activity's title bar, comment input and list container by id and stores them in its
 * fields; unbind nulls those fields and the target.
 */
package com.vallenix.android.ke.comment.list;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class EpisodeCommentListActivity_ViewBinding implements Unbinder {
    public EpisodeCommentListActivity target;

    @UiThread
    public EpisodeCommentListActivity_ViewBinding(EpisodeCommentListActivity episodeCommentListActivity, View view) {
        this.target = episodeCommentListActivity;
        // findRequiredView throws if the id is missing from the view, and the quoted field name is
        // put into that error message.
        episodeCommentListActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        episodeCommentListActivity.commentInput = Utils.findRequiredView(view, R.id.comment_input, "field 'commentInput'");
        episodeCommentListActivity.listContainer = Utils.findRequiredView(view, R.id.pull_refresh_container, "field 'listContainer'");
    }

    @Override
    public void unbind() {
        EpisodeCommentListActivity episodeCommentListActivity = this.target;
        // Unbinding twice throws, because the first call has already cleared target.
        if (episodeCommentListActivity != null) {
            this.target = null;
            episodeCommentListActivity.titleBar = null;
            episodeCommentListActivity.commentInput = null;
            episodeCommentListActivity.listContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
