/*
 * Connects ArticleDetailActivity's four view fields to views in its layout and later disconnects
 * them. The constructor looks up each view by id in source and checks it against the expected
 * class. unbind clears the four fields and drops the target.
 */
package com.vallenix.android.moment.article.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallenix.android.moment.R;
import android.widget.LinearLayout;
import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.moment.article.view.ArticleDetailView;
import com.vallenix.android.moment.comment.CommentActionsView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    public ArticleDetailActivity target;

    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another class, so a
        // layout that loses one of these ids fails here.
        target.articleDetailView = Utils.findRequiredViewAsType(source, R.id.article_detail_view, "field 'articleDetailView'", ArticleDetailView.class);
        target.commentActionsView = Utils.findRequiredViewAsType(source, R.id.comment_actions_view, "field 'commentActionsView'", CommentActionsView.class);
        target.floatingAudioView = Utils.findRequiredViewAsType(source, R.id.floating_audio_view, "field 'floatingAudioView'", FloatingAudioView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ArticleDetailActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.articleDetailView = null;
        target.commentActionsView = null;
        target.floatingAudioView = null;
        target.contentContainer = null;
    }
}
