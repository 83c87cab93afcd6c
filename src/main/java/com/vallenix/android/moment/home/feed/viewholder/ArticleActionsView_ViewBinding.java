/*
 * Fills and clears the view fields of an ArticleActionsView by looking each one up by id in a
 * source view.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class ArticleActionsView_ViewBinding implements Unbinder {
  public ArticleActionsView target;

  @UiThread
  public ArticleActionsView_ViewBinding(ArticleActionsView target, View source) {
    this.target = target;

    // Each lookup casts to the given type. A missing id or a wrong type fails here, and the quoted
    // field name appears in the error message.
    target.readCountView = Utils.findRequiredViewAsType(source, R.id.read_count_view, "field 'readCountView'", TextView.class);
    target.commentCountView = Utils.findRequiredViewAsType(source, R.id.comment_count_view, "field 'commentCountView'", TextView.class);
    target.likeCountView = Utils.findRequiredViewAsType(source, R.id.like_count_view, "field 'likeCountView'", TextView.class);
    target.likeAnimView = Utils.findRequiredViewAsType(source, R.id.like_anim_view, "field 'likeAnimView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of nulling the fields twice. The
    // fields are then cleared through the saved local.
    ArticleActionsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readCountView = null;
    target.commentCountView = null;
    target.likeCountView = null;
    target.likeAnimView = null;
  }
}
