/*
 * Assigns the fragment's root container, pull-to-refresh frame, list and tab group from the
 * inflated view by id. ButterKnife's Utils lookups throw with the quoted field description when a
 * view is missing or has the wrong type.
 */
package com.vallenix.android.moment.post.homepage.question;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class UserQuestionsFragment_ViewBinding implements Unbinder {
  @UiThread
  public UserQuestionsFragment_ViewBinding(UserQuestionsFragment target, View source) {
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    // switcher must be a RadioGroup, since setupTabs adds the tab buttons to it and relies on its
    // single-check behaviour.
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", RadioGroup.class);
  }

  @Override
  public void unbind() {
  }
}
