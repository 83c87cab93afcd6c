/*
 * Binds and later clears ChapterListView's recycler field. The constructor stores the target and
 * looks the view up by id. unbind drops both references and throws on a second call, so each
 * binding can be released exactly once.
 */
package com.vallenix.android.module.yiliao.keypoint.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.yiliao.R;

import butterknife.internal.Utils;

public class ChapterListView_ViewBinding implements Unbinder {
  public ChapterListView target;

  @UiThread
  public ChapterListView_ViewBinding(ChapterListView target, View source) {
    this.target = target;

    target.chapterList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'chapterList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapterList = null;
  }
}
