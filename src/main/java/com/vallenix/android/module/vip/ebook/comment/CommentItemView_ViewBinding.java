/*
 * Finds the seven views of a comment row by id and assigns them to CommentItemView's fields,
 * checking each view against its declared class. The target is kept so that unbind can null every
 * field again. unbind works only once: after target is cleared, a second call throws
 * IllegalStateException with "Bindings already cleared.".
 */
package com.vallenix.android.module.vip.ebook.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;
import com.vallenix.android.ui.RatingBar;

import butterknife.internal.Utils;

public class CommentItemView_ViewBinding implements Unbinder {
    public CommentItemView target;

    @UiThread
    public CommentItemView_ViewBinding(CommentItemView target, View source) {
        this.target = target;
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
        target.myCommentTip = Utils.findRequiredViewAsType(source, R.id.my_comment_tip, "field 'myCommentTip'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.scoreBar = Utils.findRequiredViewAsType(source, R.id.comment_score, "field 'scoreBar'", RatingBar.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'timeView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'contentView'", TextView.class);
    }

    @Override
    public void unbind() {
        CommentItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks the binding as spent, even if a later assignment
        // in this method were to fail.
        this.target = null;

        target.avatar = null;
        target.vipIcon = null;
        target.myCommentTip = null;
        target.userName = null;
        target.scoreBar = null;
        target.timeView = null;
        target.contentView = null;
    }
}
