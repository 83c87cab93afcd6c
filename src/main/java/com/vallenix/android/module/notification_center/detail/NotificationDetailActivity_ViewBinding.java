/*
 * Binds the detail screen's views into the target activity's fields by id, and clears them again
 * on unbind.
 */
package com.vallenix.android.module.notification_center.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.notification_center.R;

import butterknife.internal.Utils;

public class NotificationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  public NotificationDetailActivity target;

  @UiThread
  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequired helpers throw IllegalStateException when an id is missing or the
    // view has the wrong type, naming the quoted field, so a layout without any of these ids fails
    // at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recycler'", RecyclerView.class);
    target.actionHint = Utils.findRequiredViewAsType(source, R.id.action_hint, "field 'actionHint'", TextView.class);
    target.feedbackAction = Utils.findRequiredViewAsType(source, R.id.action_feedback, "field 'feedbackAction'", TextView.class);
    target.forwardAction = Utils.findRequiredViewAsType(source, R.id.action_forward, "field 'forwardAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws; nulling the fields stops the activity from
    // holding its views after unbind.
    NotificationDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.loading = null;
    target.hint = null;
    target.recycler = null;
    target.actionHint = null;
    target.feedbackAction = null;
    target.forwardAction = null;
  }
}
