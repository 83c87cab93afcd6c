/*
 * Looks up the fragment's pull-to-refresh container and list view by id in the inflated layout and
 * assigns them to the fragment's bound fields.
 */
package com.vallenix.android.module.prime_manual.select.search.question;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.prime_manual.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class SearchQuestionListFragment_ViewBinding implements Unbinder {
  @UiThread
  public SearchQuestionListFragment_ViewBinding(SearchQuestionListFragment target, View source) {
    // The required lookup throws if the id is missing or the view has another type, so a layout
    // change surfaces at binding time and not as a later null.
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'",
        PtrFrameLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'",
        RecyclerView.class);
  }

  public void unbind() {
  }
}
