/*
 * Fills the four public TextView fields of an ItemTitleView row holder by looking each one up by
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

public class ItemTitleView$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ItemTitleView$ViewHolder_ViewBinding(ItemTitleView.ViewHolder target, View source) {
    // Each lookup is required, so a title layout missing any of these ids, or using another view
    // type there, fails with an exception naming the field when the holder is built.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.expireType = Utils.findRequiredViewAsType(source, R.id.expire_type, "field 'expireType'", TextView.class);
    target.validTime = Utils.findRequiredViewAsType(source, R.id.valid_time, "field 'validTime'", TextView.class);
    target.leftTime = Utils.findRequiredViewAsType(source, R.id.left_time, "field 'leftTime'", TextView.class);
  }

  /**
   * No target is kept, so unbind has nothing to release and may be called any number of times.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
