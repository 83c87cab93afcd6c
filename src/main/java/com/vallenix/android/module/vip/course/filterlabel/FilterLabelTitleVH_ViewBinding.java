/*
 * Assigns the header's title and more text views by id from the item view, failing when either is
 * missing or is not a TextView; unbind does nothing.
 */
package com.vallenix.android.module.vip.course.filterlabel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import butterknife.internal.Utils;

public class FilterLabelTitleVH_ViewBinding implements Unbinder {
  @UiThread
  public FilterLabelTitleVH_ViewBinding(FilterLabelTitleVH target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
  }

  @Override
  public void unbind() {

  }
}
