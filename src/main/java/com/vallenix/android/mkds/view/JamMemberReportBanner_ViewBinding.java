/*
 * Fills JamMemberReportBanner's two view fields from the inflated view, and clears them again on
 * unbind.
 */
package com.vallenix.android.mkds.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.mkds.R;

import butterknife.internal.Utils;

public class JamMemberReportBanner_ViewBinding implements Unbinder {
  public JamMemberReportBanner target;

  @UiThread
  public JamMemberReportBanner_ViewBinding(JamMemberReportBanner target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // them fails here at binding time.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
    target.entryView = Utils.findRequiredViewAsType(source, R.id.entry_view, "field 'entryView'", TextView.class);
  }

  @Override
  public void unbind() {
    JamMemberReportBanner target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.entryView = null;
  }
}
