/*
 * Holds Butter Knife bindings for QuestionDetailActivity: the constructor looks up three required
 * views by id and assigns them to the activity's fields, and unbind clears them.
 */
package com.vallenix.android.moment.question.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentActionsView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  public QuestionDetailActivity target;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
    this.target = target;

    target.ptrFrameLayout = Utils.findRequiredViewAsType(source,
        R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source,
        R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.commentActionsView = Utils.findRequiredViewAsType(source,
        R.id.comment_actions_view, "field 'commentActionsView'", CommentActionsView.class);
  }

  @Override
  public void unbind() {
    // A second unbind call finds target null and throws, so bindings can be cleared only once.
    QuestionDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ptrFrameLayout = null;
    target.recyclerView = null;
    target.commentActionsView = null;
  }
}
