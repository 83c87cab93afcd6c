/*
 * Copies the three views that ChapterCollectFragment reads from an inflated layout into its
 * fields, looking each one up by id.
 */
package com.vallenix.android.module.yiliao.keypoint.chapter.collect;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.yiliao.R;

import butterknife.internal.Utils;

public class ChapterCollectFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is absent from source or the view is of another class, so the
   * layout must contain all three ids with matching view types.
   */
  @UiThread
  public ChapterCollectFragment_ViewBinding(ChapterCollectFragment target, View source) {
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", TextView.class);
    target.chapterList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'chapterList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // No reference to the fragment is kept, so there is nothing to clear.
  }
}
