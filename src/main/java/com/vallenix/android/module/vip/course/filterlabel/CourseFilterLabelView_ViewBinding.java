/*
 * Looks up the recycler view and the OK button by id in the source view and assigns them to the
 * target; findRequiredView throws when an id is missing. unbind does nothing, so both fields stay
 * set.
 */
package com.vallenix.android.module.vip.course.filterlabel;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import butterknife.internal.Utils;

public class CourseFilterLabelView_ViewBinding implements Unbinder {
  @UiThread
  public CourseFilterLabelView_ViewBinding(CourseFilterLabelView target, View source) {
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.okView = Utils.findRequiredView(source, R.id.ok, "field 'okView'");
  }

  @Override
  public void unbind() {

  }
}
