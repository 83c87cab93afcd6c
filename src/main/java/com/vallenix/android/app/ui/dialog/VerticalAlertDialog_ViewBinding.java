/*
 * Assigns a VerticalAlertDialog's five view fields from whichever layout it inflated, and sets
 * them back to null on unbind.
 */
package com.vallenix.android.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class VerticalAlertDialog_ViewBinding implements Unbinder {
  public VerticalAlertDialog target;

  @UiThread
  public VerticalAlertDialog_ViewBinding(VerticalAlertDialog target, View source) {
    this.target = target;

    // Every lookup is required, so a custom layout that lacks one of these ids, or has it on a
    // view of another type, fails here.
    target.maskView = Utils.findRequiredView(source, R.id.dialog_mask, "field 'maskView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'messageView'", TextView.class);
    target.positiveBtn = Utils.findRequiredViewAsType(source, R.id.dialog_positive_btn, "field 'positiveBtn'", RoundCornerButton.class);
    target.negativeBtn = Utils.findRequiredViewAsType(source, R.id.dialog_negative_btn, "field 'negativeBtn'", RoundCornerButton.class);
  }

  @Override
  public void unbind() {
    VerticalAlertDialog target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maskView = null;
    target.titleView = null;
    target.messageView = null;
    target.positiveBtn = null;
    target.negativeBtn = null;
  }
}
