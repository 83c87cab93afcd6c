/*
 * Looks up the comment view's five bound views by id in the inflated layout and assigns them to
 * its fields; unbind clears them again.
 */
package com.vallenix.android.essay.prime_manual.analysis.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;
import com.vallenix.android.ubb.UbbView;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class ShenlunManualCommentSolutionView_ViewBinding implements Unbinder {
  public ShenlunManualCommentSolutionView target;

  @UiThread
  public ShenlunManualCommentSolutionView_ViewBinding(ShenlunManualCommentSolutionView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type, naming the
    // field in the message.
    target.teacherContainer = Utils.findRequiredViewAsType(source, R.id.teacher_container, "field 'teacherContainer'", ViewGroup.class);
    target.teacherAvatarView = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'teacherAvatarView'", SelectableRoundedImageView.class);
    target.teacherNameView = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherNameView'", TextView.class);
    target.teacherBriefView = Utils.findRequiredViewAsType(source, R.id.teacher_brief, "field 'teacherBriefView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", UbbView.class);
  }

  @Override
  public void unbind() {
    ShenlunManualCommentSolutionView target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the view no longer refers to the inflated children.
    target.teacherContainer = null;
    target.teacherAvatarView = null;
    target.teacherNameView = null;
    target.teacherBriefView = null;
    target.contentView = null;
  }
}
