/*
 * Binds the lecture list activity's four views: the constructor looks up each view id in the
 * source view and assigns it to the matching activity field. unbind clears the stored target first
 * and then nulls every field, so a second call throws.
 */
package com.vallenix.android.one_to_one.lecture.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.one_to_one.R;
import butterknife.internal.Utils;

public class One2OneLectureListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state is how a repeated unbind is
   * detected.
   */
  public One2OneLectureListActivity target;

  @UiThread
  public One2OneLectureListActivity_ViewBinding(One2OneLectureListActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the layout lacks the id or the view has the
    // wrong type.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyContainer'", ViewGroup.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    One2OneLectureListActivity target = this.target;
    // Stops a second unbind before it could touch an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.titleBar = null;
    target.emptyContainer = null;
    target.buyView = null;
  }
}
