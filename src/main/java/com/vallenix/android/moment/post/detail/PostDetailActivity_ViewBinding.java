/*
 * Looks up the pull-to-refresh container, comment list and comment action bar in the given view
 * and assigns them to the activity's bound fields, failing if any required view is missing or of
 * the wrong type. unbind nulls those fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.vallenix.android.moment.post.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentActionsView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class PostDetailActivity_ViewBinding implements Unbinder {
    public PostDetailActivity target;

    @UiThread
    public PostDetailActivity_ViewBinding(PostDetailActivity target, View source) {
        this.target = target;

        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.commentActionsView = Utils.findRequiredViewAsType(source, R.id.comment_actions_view, "field 'commentActionsView'", CommentActionsView.class);
    }

    @Override
    public void unbind() {
        PostDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrFrameLayout = null;
        target.recyclerView = null;
        target.commentActionsView = null;
    }
}
