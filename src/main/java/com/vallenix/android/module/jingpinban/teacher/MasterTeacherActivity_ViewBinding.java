/*
 * Connects MasterTeacherActivity's view fields to views under a source view, and clears them again
 * on unbind. The tab layout and pager are required, while the arrow is looked up without a check
 * and may stay null.
 */
package com.vallenix.android.module.jingpinban.teacher;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class MasterTeacherActivity_ViewBinding implements Unbinder {
  public MasterTeacherActivity target;

  @UiThread
  public MasterTeacherActivity_ViewBinding(MasterTeacherActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", AvatarTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.selectArrow = source.findViewById(R.id.select_arrow);
  }

  @Override
  public void unbind() {
    MasterTeacherActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.selectArrow = null;

  }
}
