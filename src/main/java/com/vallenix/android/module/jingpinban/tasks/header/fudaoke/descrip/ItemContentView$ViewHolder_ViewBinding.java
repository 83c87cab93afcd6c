/*
 * Fills the four public TextView fields of an ItemContentView row holder by looking each one up by
 * resource id in the inflated row and checking that it is a TextView.
 */
package com.vallenix.android.module.jingpinban.tasks.header.fudaoke.descrip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class ItemContentView$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ItemContentView$ViewHolder_ViewBinding(ItemContentView.ViewHolder target, View source) {
    // Each lookup is required, so a row layout that lacks one of these ids, or uses a non-TextView
    // there, fails with an exception naming the field when the holder is built.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.usedTime = Utils.findRequiredViewAsType(source, R.id.used_time, "field 'usedTime'", TextView.class);
    target.leftTime = Utils.findRequiredViewAsType(source, R.id.left_time, "field 'leftTime'", TextView.class);
  }

  /**
   * No target is stored, so there is nothing to clear, and repeated calls are harmless.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
