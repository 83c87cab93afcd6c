/*
 * Assigns CommentActivity's four bound views from source by id and keeps the target so that unbind
 * can clear them again. submitView is looked up as a plain View with no class check, while the
 * other three are checked against their declared types.
 */
package com.vallenix.android.module.vip.ebook.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;
import com.vallenix.android.ui.RatingBar;

import butterknife.internal.Utils;

public class CommentActivity_ViewBinding implements Unbinder {
    public CommentActivity target;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        this.target = target;
        target.scoreBar = Utils.findRequiredViewAsType(source, R.id.score_bar, "field 'scoreBar'", RatingBar.class);
        target.commentInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'commentInputView'", EditText.class);
        target.commentNumberView = Utils.findRequiredViewAsType(source, R.id.input_length, "field 'commentNumberView'", TextView.class);
        target.submitView = Utils.findRequiredView(source, R.id.submit, "field 'submitView'");
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind call hits the null check above and throws.
        this.target = null;

        target.scoreBar = null;
        target.commentInputView = null;
        target.commentNumberView = null;
        target.submitView = null;
    }
}
