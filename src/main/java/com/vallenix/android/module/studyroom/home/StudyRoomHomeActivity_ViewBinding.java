/*
 * Binds the activity's five view fields from a root view by id and releases them again in unbind.
 * The constructor looks up each id under source and casts the view to the field's type.
 * findRequiredViewAsType throws when a view is missing or has another type, so a layout lacking
 * any of these ids cannot be bound.
 */
package com.vallenix.android.module.studyroom.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.module.studyroom.R;

import butterknife.internal.Utils;

public class StudyRoomHomeActivity_ViewBinding implements Unbinder {
  public StudyRoomHomeActivity target;

  @UiThread
  public StudyRoomHomeActivity_ViewBinding(StudyRoomHomeActivity target, View source) {
    this.target = target;

    target.seatBtn = Utils.findRequiredViewAsType(source, R.id.seat, "field 'seatBtn'", TextView.class);
    target.serviceBtn = Utils.findRequiredViewAsType(source, R.id.service, "field 'serviceBtn'", TextView.class);
    target.goodsBtn = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goodsBtn'", TextView.class);
    target.myBtn = Utils.findRequiredViewAsType(source, R.id.my, "field 'myBtn'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.fragment_pager, "field 'pager'", ViewPager2.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StudyRoomHomeActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released once the activity no longer holds them.
    target.seatBtn = null;
    target.serviceBtn = null;
    target.goodsBtn = null;
    target.myBtn = null;
    target.pager = null;
  }
}
