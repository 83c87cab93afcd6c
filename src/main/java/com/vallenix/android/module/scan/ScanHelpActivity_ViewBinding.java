/*
 * Binds ScanHelpActivity's enterView to the scan_enter view of the given source, and clears it
 * again on unbind.
 */
package com.vallenix.android.module.scan;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ScanHelpActivity_ViewBinding implements Unbinder {
  public ScanHelpActivity target;

  @UiThread
  public ScanHelpActivity_ViewBinding(ScanHelpActivity target, View source) {
    this.target = target;

    target.enterView = Utils.findRequiredViewAsType(source, R.id.scan_enter, "field 'enterView'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanHelpActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterView = null;
  }
}
