/*
 * Attaches ZXingScanActivity's title bar, scan group and camera surface by id from the source
 * view. On unbind it nulls those fields and its own target reference.
 */
package com.vallenix.android.module.scan.zxing;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.scan.R;

import butterknife.internal.Utils;

public class ZXingScanActivity_ViewBinding implements Unbinder {
  public ZXingScanActivity target;

  @UiThread
  public ZXingScanActivity_ViewBinding(ZXingScanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is absent or has another view
    // type, so layout mismatches show up at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.scanGroup = Utils.findRequiredViewAsType(source, R.id.scan_group, "field 'scanGroup'", Group.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZXingScanActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.scanGroup = null;
    target.surfaceView = null;
  }
}
