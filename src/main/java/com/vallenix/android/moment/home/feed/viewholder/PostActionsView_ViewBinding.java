/*
 * Binds the five views of the post action bar and clears them on unbind. Each lookup throws if the
 * layout lacks the id or, for typed lookups, if the view has another class, so a layout mismatch
 * fails at construction rather than at the first click.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class PostActionsView_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can null the fields; set to null by the first unbind.
     */
    public PostActionsView target;

    @UiThread
    public PostActionsView_ViewBinding(PostActionsView target, View source) {
        this.target = target;

        target.forwardCountView = Utils.findRequiredViewAsType(source, R.id.forward_count_view, "field 'forwardCountView'", TextView.class);
        target.commentCountView = Utils.findRequiredViewAsType(source, R.id.comment_count_view, "field 'commentCountView'", TextView.class);
        target.likeCountView = Utils.findRequiredViewAsType(source, R.id.like_count_view, "field 'likeCountView'", TextView.class);
        target.likeAnimView = Utils.findRequiredViewAsType(source, R.id.like_anim_view, "field 'likeAnimView'", ImageView.class);
        // Untyped lookup because the field is a plain View.
        target.countGroup = Utils.findRequiredView(source, R.id.count_group, "field 'countGroup'");
    }

    @Override
    public void unbind() {
        PostActionsView target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All five fields are cleared, so the action bar holds none of its child views after
        // unbind.
        target.forwardCountView = null;
        target.commentCountView = null;
        target.likeCountView = null;
        target.likeAnimView = null;
        target.countGroup = null;
    }
}
