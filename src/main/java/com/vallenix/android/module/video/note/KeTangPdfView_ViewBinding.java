/*
 * Binds the list container, the pull-to-refresh layout and the RecyclerView to the view's fields
 * by id, failing when any is missing. Unbinding clears those fields again.
 */
package com.vallenix.android.module.video.note;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class KeTangPdfView_ViewBinding implements Unbinder {
  public KeTangPdfView target;

  @UiThread
  public KeTangPdfView_ViewBinding(KeTangPdfView target, View source) {
    this.target = target;

    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentContainer'", ViewGroup.class);
    target.pullRefreshContainer = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'pullRefreshContainer'", PtrFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KeTangPdfView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
    target.pullRefreshContainer = null;
    target.recyclerView = null;
  }
}
