/*
 * Assigns an AlertDialog's five view fields from an inflated view and sets them back to null on
 * unbind.
 */
package com.vallenix.android.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class AlertDialog_ViewBinding implements Unbinder {
  public AlertDialog target;

  @UiThread
  public AlertDialog_ViewBinding(AlertDialog target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes the constructor
    // throw rather than leave a field null.
    target.maskView = Utils.findRequiredView(source, R.id.dialog_mask, "field 'maskView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'messageView'", TextView.class);
    target.positiveBtn = Utils.findRequiredViewAsType(source, R.id.dialog_positive_btn, "field 'positiveBtn'", RoundCornerButton.class);
    target.negativeBtn = Utils.findRequiredViewAsType(source, R.id.dialog_negative_btn, "field 'negativeBtn'", RoundCornerButton.class);
  }

  @Override
  public void unbind() {
    AlertDialog target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maskView = null;
    target.titleView = null;
    target.messageView = null;
    target.positiveBtn = null;
    target.negativeBtn = null;
  }
}
