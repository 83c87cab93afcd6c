/*
 * Binds the comment detail activity's five view fields by looking up each id in the given root
 * view and casting it to the field's type.
 */
package com.vallenix.android.module.interview_qa.teacher.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.ui.RatingBar;

import butterknife.internal.Utils;

public class ExerciseUserCommentActivity_ViewBinding implements Unbinder {
    public ExerciseUserCommentActivity target;

    @UiThread
    public ExerciseUserCommentActivity_ViewBinding(ExerciseUserCommentActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, and the
        // quoted field name identifies which binding failed.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.scoreBar = Utils.findRequiredViewAsType(source, R.id.comment_score, "field 'scoreBar'", RatingBar.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'timeView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'contentView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
