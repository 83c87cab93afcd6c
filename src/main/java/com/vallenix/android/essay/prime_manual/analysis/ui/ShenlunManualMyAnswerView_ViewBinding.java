/*
 * ButterKnife view binding for ShenlunManualMyAnswerView: the constructor looks up the seven child
 * views by id inside the source view and writes them into the target's public fields, and unbind
 * clears those fields again.
 */
package com.vallenix.android.essay.prime_manual.analysis.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;
import com.vallenix.android.ubb.UbbView;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class ShenlunManualMyAnswerView_ViewBinding implements Unbinder {
  public ShenlunManualMyAnswerView target;

  @UiThread
  public ShenlunManualMyAnswerView_ViewBinding(ShenlunManualMyAnswerView target, View source) {
    this.target = target;

    target.teacherContainer = Utils.findRequiredViewAsType(source, R.id.teacher_container, "field 'teacherContainer'", ViewGroup.class);
    target.teacherAvatarView = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'teacherAvatarView'", SelectableRoundedImageView.class);
    target.teacherNameView = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherNameView'", TextView.class);
    target.createTimeView = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTimeView'", TextView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score, "field 'scoreView'", TextView.class);
    target.fullScoreView = Utils.findRequiredViewAsType(source, R.id.full_score, "field 'fullScoreView'", TextView.class);
    target.myAnswerView = Utils.findRequiredViewAsType(source, R.id.my_answer_view, "field 'myAnswerView'", UbbView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenlunManualMyAnswerView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so any later unbind meets the
    // null check above.
    this.target = null;

    target.teacherContainer = null;
    target.teacherAvatarView = null;
    target.teacherNameView = null;
    target.createTimeView = null;
    target.scoreView = null;
    target.fullScoreView = null;
    target.myAnswerView = null;
  }
}
