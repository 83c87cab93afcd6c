/*
 * Binds the five views MemberLectureActivity uses and releases them. The constructor finds each
 * view by id inside the root view and stores it in the activity's field; unbind() clears them.
 * Because the lookups are required, a layout that lacks any of these ids, or has one of the wrong
 * type, fails at bind time. The activity's recycler, tab and banner code relies on these fields
 * being set first.
 */
package com.vallenix.android.module.vip.course.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;
import com.vallenix.android.ui.tablayout.TabLayoutOnePage;

import butterknife.internal.Utils;

public class MemberLectureActivity_ViewBinding implements Unbinder {
  public MemberLectureActivity target;

  @UiThread
  public MemberLectureActivity_ViewBinding(MemberLectureActivity target, View source) {
    this.target = target;

    target.tabLayoutOnePage = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayoutOnePage'", TabLayoutOnePage.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
    // initRecycler uses this field, so it must be set before that method runs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.vipTip = Utils.findRequiredViewAsType(source, R.id.vip_tip, "field 'vipTip'", TextView.class);
    target.vipInfoBtn = Utils.findRequiredViewAsType(source, R.id.vip_info_btn, "field 'vipInfoBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLectureActivity target = this.target;
    // A second unbind() throws here, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutOnePage = null;
    target.contentContainer = null;
    target.recyclerView = null;
    target.vipTip = null;
    target.vipInfoBtn = null;
  }
}
