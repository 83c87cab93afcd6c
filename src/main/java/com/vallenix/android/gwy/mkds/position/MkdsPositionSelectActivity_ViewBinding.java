/*
 * Binds three text views from the activity's layout onto its fields, after the base class binds
 * its own views, and clears them again on unbind.
 */
package com.vallenix.android.gwy.mkds.position;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.vallenix.android.gwy.mkds.R;

import butterknife.internal.Utils;

public class MkdsPositionSelectActivity_ViewBinding extends BasePositionSelectActivity_ViewBinding {
  public MkdsPositionSelectActivity target;
  
  @UiThread
  public MkdsPositionSelectActivity_ViewBinding(MkdsPositionSelectActivity target, View source) {
    // The base binding runs first, so the inherited fields are already set before these three
    // lookups.
    super(target, source);
    this.target = target;
    // Each required lookup throws when the id is missing from the source layout or the view is not
    // a TextView.
    target.positionInfoDesc = Utils.findRequiredViewAsType(source, R.id.position_info_desc, "field 'positionInfoDesc'", TextView.class);
    target.enrollPositionType = Utils.findRequiredViewAsType(source, R.id.position_type, "field 'enrollPositionType'", TextView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
  }

  @Override
  public void unbind() {
    MkdsPositionSelectActivity target = this.target;
    // The target is cleared below, so a second unbind call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionInfoDesc = null;
    target.enrollPositionType = null;
    target.skip = null;

    // This class's fields are cleared before the base class clears the inherited ones.
    super.unbind();
  }
}
