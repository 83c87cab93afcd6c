/*
 * Connects RewardedTaskActivity to its layout. The constructor looks up the toolbar, spinner, hint
 * and list views in the source view by id and assigns them to the activity's fields. unbind later
 * detaches them.
 */
package com.vallenix.android.module.jingpinban.rewardedtask;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class RewardedTaskActivity_ViewBinding implements Unbinder {
  public RewardedTaskActivity target;

  @UiThread
  public RewardedTaskActivity_ViewBinding(RewardedTaskActivity target, View source) {
    this.target = target;

    // Each lookup is a required one, so a layout missing any of these ids fails here rather than
    // leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardedTaskActivity target = this.target;
    // A second unbind call throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a repeated call hits the check above.
    this.target = null;

    target.titleBar = null;
    target.loading = null;
    target.hint = null;
    target.recyclerView = null;
  }
}
