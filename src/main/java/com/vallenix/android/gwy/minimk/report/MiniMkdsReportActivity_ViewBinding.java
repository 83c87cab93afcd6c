/*
 * Wires the report activity's title bar, content view and bottom bar from the inflated layout by
 * id, and clears them again on unbind.
 */
package com.vallenix.android.gwy.minimk.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.gwy.question.R;

import butterknife.internal.Utils;

public class MiniMkdsReportActivity_ViewBinding implements Unbinder {
  public MiniMkdsReportActivity target;

  @UiThread
  public MiniMkdsReportActivity_ViewBinding(MiniMkdsReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of the wrong type, and the message names the
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniMkdsReportActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.contentView = null;
    target.bottomBar = null;
  }
}
