/*
 * Fills the two view fields of a RegionSelectedView from a source view and clears them later.
 * unbind may run once per binding, and a second call throws IllegalStateException.
 */
package com.vallenix.android.moment.home.zhaokao.region;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class RegionSelectedView_ViewBinding implements Unbinder {
  public RegionSelectedView target;

  @UiThread
  public RegionSelectedView_ViewBinding(RegionSelectedView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has another type, so a
    // layout mismatch fails at bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete, "field 'deleteView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionSelectedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.deleteView = null;
  }
}
