/*
 * Binds the report screen's title bar, content layout and bottom bar from the inflated view into
 * GufenReportActivity's fields, and clears them again in unbind. The constructor runs on the UI
 * thread once the layout exists.
 */
package com.vallenix.android.gufen.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.gufen.R;
import butterknife.internal.Utils;

public class GufenReportActivity_ViewBinding implements Unbinder {
  public GufenReportActivity target;

  @UiThread
  public GufenReportActivity_ViewBinding(GufenReportActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has another type, so
    // a layout change fails here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GufenReportActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.contentView = null;
    target.bottomBar = null;
  }
}
