/*
 * Fills the header view's public view fields by looking up each one by id in the given source
 * view. If a required view is absent, the error message names the field.
 */
package com.vallenix.android.module.jingpinban.tasks.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.filter.TaskFilterView;

import butterknife.internal.Utils;

public class TasksHeaderView_ViewBinding implements Unbinder {
  /**
   * The header whose fields this binding assigns.
   */
  public TasksHeaderView target;

  @UiThread
  public TasksHeaderView_ViewBinding(TasksHeaderView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.subHeader = Utils.findRequiredView(source, R.id.sub_header, "field 'subHeader'");
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.goLecture = Utils.findRequiredViewAsType(source, R.id.go_lecture, "field 'goLecture'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.taskFilterView = Utils.findRequiredViewAsType(source, R.id.task_filter_view, "field 'taskFilterView'", TaskFilterView.class);
  }

  @Override
  public void unbind() {

  }
}
