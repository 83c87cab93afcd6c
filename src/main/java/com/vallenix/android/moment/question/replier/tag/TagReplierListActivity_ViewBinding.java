/*
 * Looks up TagReplierListActivity's title bar and pull-to-refresh container by id and assigns them
 * to its fields; unbind clears those fields and drops the held activity.
 */
package com.vallenix.android.moment.question.replier.tag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class TagReplierListActivity_ViewBinding implements Unbinder {
  public TagReplierListActivity target;

  @UiThread
  public TagReplierListActivity_ViewBinding(TagReplierListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind sees null and
    // throws rather than clearing twice.
    TagReplierListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ptrFrameLayout = null;
  }
}
