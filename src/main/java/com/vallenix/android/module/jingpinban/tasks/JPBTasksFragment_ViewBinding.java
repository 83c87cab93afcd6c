/*
 * Fills the six @BindView fields of JPBTasksFragment from the inflated view. Butter Knife's
 * findRequiredView throws when an id is absent, naming the field in the message, and
 * findRequiredViewAsType also casts to the expected class. A layout missing any of these ids
 * therefore fails at binding time rather than at first use.
 */
package com.vallenix.android.module.jingpinban.tasks;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.header.TasksHeaderView;
import com.google.android.material.appbar.AppBarLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class JPBTasksFragment_ViewBinding implements Unbinder {
  @UiThread
  public JPBTasksFragment_ViewBinding(JPBTasksFragment target, View source) {
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.tasksHeaderView = Utils.findRequiredViewAsType(source, R.id.tasks_header_view, "field 'tasksHeaderView'", TasksHeaderView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
  }

  /**
   * Unbinding leaves the fields pointing at the old views.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
