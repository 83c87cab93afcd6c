/*
 * Binds the three view fields of a SwitchProfileItem by id from the source view and clears them on
 * unbind. ButterKnife's findRequiredView methods throw when an id is missing or the view has the
 * wrong type.
 */
package com.vallenix.android.common.ui;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.R;

import butterknife.internal.Utils;

public class SwitchProfileItem_ViewBinding implements Unbinder {
  public SwitchProfileItem target;

  @UiThread
  public SwitchProfileItem_ViewBinding(SwitchProfileItem target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'nameView'", TextView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.profile_switch, "field 'switchView'", CheckedTextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.profile_divider, "field 'dividerView'");
  }

  @Override
  public void unbind() {
    SwitchProfileItem target = this.target;
    // Unbinding works once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.switchView = null;
    target.dividerView = null;
  }
}
