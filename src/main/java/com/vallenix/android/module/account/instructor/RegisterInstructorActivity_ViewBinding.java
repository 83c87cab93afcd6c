/*
 * Implements ButterKnife's Unbinder for RegisterInstructorActivity. The constructor assigns its
 * four view fields from the source view and fails on any missing ID. unbind nulls those fields and
 * the target, and throws if called a second time. skip and actionArea are bound as plain View with
 * no class check. background and actionView are checked against ImageView and SVGAImageView.
 */
package com.vallenix.android.module.account.instructor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

public class RegisterInstructorActivity_ViewBinding implements Unbinder {
  public RegisterInstructorActivity target;

  @UiThread
  public RegisterInstructorActivity_ViewBinding(RegisterInstructorActivity target, View source) {
    this.target = target;

    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // findRequiredView only checks that the ID exists, since the field's type is plain View.
    target.skip = Utils.findRequiredView(source, R.id.skip, "field 'skip'");
    target.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'", SVGAImageView.class);
    target.actionArea = Utils.findRequiredView(source, R.id.action_area, "field 'actionArea'");
  }

  @Override
  public void unbind() {
    RegisterInstructorActivity target = this.target;
    // A null target means unbind already ran; clearing it before the fields makes any repeat call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.skip = null;
    target.actionView = null;
    target.actionArea = null;
  }
}
