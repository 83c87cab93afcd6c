/*
 * Wires JamReservationDialog's title, message, tip and two button fields from the source view, and
 * clears them again on unbind.
 */
package com.vallenix.android.gwy.mkjxk.reservation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class JamReservationDialog_ViewBinding implements Unbinder {
  public JamReservationDialog target;

  @UiThread
  public JamReservationDialog_ViewBinding(JamReservationDialog target, View source) {
    // Each lookup throws, naming the field, if its ID is missing from the layout or the view has
    // the wrong type. The dialog layout must therefore contain all five views with the expected
    // types.
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipView'", TextView.class);
    target.positiveBtn = Utils.findRequiredViewAsType(source, R.id.positive_btn, "field 'positiveBtn'", RoundCornerButton.class);
    target.negativeBtn = Utils.findRequiredViewAsType(source, R.id.negative_btn, "field 'negativeBtn'", RoundCornerButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JamReservationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    this.target = null;

    // The dialog's view fields are set back to null, the state they had before binding.
    target.titleView = null;
    target.messageView = null;
    target.tipView = null;
    target.positiveBtn = null;
    target.negativeBtn = null;
  }
}
