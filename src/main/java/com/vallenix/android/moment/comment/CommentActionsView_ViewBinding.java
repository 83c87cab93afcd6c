/*
 * Fills CommentActionsView's eight bound view fields from a source view and clears them again.
 * findRequiredViewAsType throws if an id is missing or has the wrong view type, naming the quoted
 * field in its message. unbind clears the target reference first, so a second call fails at its
 * null check.
 */
package com.vallenix.android.moment.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import butterknife.internal.Utils;

public class CommentActionsView_ViewBinding implements Unbinder {
    public CommentActionsView target;

    @UiThread
    public CommentActionsView_ViewBinding(CommentActionsView target, View source) {
        // The target is kept so unbind can reach the same instance later.
        this.target = target;

        target.inputView = Utils.findRequiredViewAsType(source, R.id.input, "field 'inputView'", TextView.class);
        target.actionContainer = Utils.findRequiredViewAsType(source, R.id.action_container, "field 'actionContainer'", ViewGroup.class);
        target.commentBtn = Utils.findRequiredViewAsType(source, R.id.comment_btn, "field 'commentBtn'", ImageView.class);
        target.commentCountView = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCountView'", TextView.class);
        target.likeBtn = Utils.findRequiredViewAsType(source, R.id.like_btn, "field 'likeBtn'", ImageView.class);
        target.likeAnimView = Utils.findRequiredViewAsType(source, R.id.like_anim_view, "field 'likeAnimView'", ImageView.class);
        target.favoriteBtn = Utils.findRequiredViewAsType(source, R.id.favorite_btn, "field 'favoriteBtn'", ImageView.class);
        target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after the shared reference is set to null.
        CommentActionsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any repeat unbind throw instead of clearing
        // twice.
        this.target = null;

        target.inputView = null;
        target.actionContainer = null;
        target.commentBtn = null;
        target.commentCountView = null;
        target.likeBtn = null;
        target.likeAnimView = null;
        target.favoriteBtn = null;
        target.shareBtn = null;
    }
}
