/*
 * Looks up the four views ActionBar needs in a source view, stores them in its public fields, and
 * clears them again on unbind.
 */
package com.vallenix.android.app.ui.titlebar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.R;

import butterknife.internal.Utils;

public class ActionBar_ViewBinding implements Unbinder {
  public ActionBar target;

  @UiThread
  public ActionBar_ViewBinding(ActionBar target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // the wrong type.
    target.backBtn = Utils.findRequiredView(source, R.id.title_bar_back_btn, "field 'backBtn'");
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_img, "field 'backImageView'", ImageView.class);
    target.actionContainer = Utils.findRequiredViewAsType(source, R.id.action_bar_container, "field 'actionContainer'", ViewGroup.class);
    target.barDivider = Utils.findRequiredView(source, R.id.title_bar_divider, "field 'barDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionBar target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.backImageView = null;
    target.actionContainer = null;
    target.barDivider = null;
  }
}
