/*
 * Fills the four view fields of a LectureActionsView from a source view and clears them on unbind.
 * The target is kept until unbind, which nulls both this reference and the target's fields, so a
 * second unbind throws IllegalStateException.
 */
package com.vallenix.android.moment.lecture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class LectureActionsView_ViewBinding implements Unbinder {
  public LectureActionsView target;

  @UiThread
  public LectureActionsView_ViewBinding(LectureActionsView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has another type, so a
    // mismatched layout fails when the binding is built rather than on first use.
    target.readCountView = Utils.findRequiredViewAsType(source, R.id.read_count_view, "field 'readCountView'", TextView.class);
    target.forwardCountView = Utils.findRequiredViewAsType(source, R.id.forward_count_view, "field 'forwardCountView'", TextView.class);
    target.likeCountView = Utils.findRequiredViewAsType(source, R.id.like_count_view, "field 'likeCountView'", TextView.class);
    target.likeAnimView = Utils.findRequiredViewAsType(source, R.id.like_anim_view, "field 'likeAnimView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureActionsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readCountView = null;
    target.forwardCountView = null;
    target.likeCountView = null;
    target.likeAnimView = null;
  }
}
