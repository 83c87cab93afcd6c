/*
 * Sets the fragment's refresh layout and list view fields to the views found in source by id, and
 * each must be present with the expected type when the view is created.
 */
package com.vallenix.android.moment.community.camp;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class CampCommunityPostFragment_ViewBinding implements Unbinder {
  @UiThread
  public CampCommunityPostFragment_ViewBinding(CampCommunityPostFragment target, View source) {

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  public void unbind() {
  }
}
