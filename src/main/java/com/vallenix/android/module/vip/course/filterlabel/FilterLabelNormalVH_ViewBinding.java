/*
 * Assigns the holder's title text view and title container by id from the item view, throwing when
 * either id is missing; unbind does nothing and leaves both fields set.
 */
package com.vallenix.android.module.vip.course.filterlabel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import butterknife.internal.Utils;

public class FilterLabelNormalVH_ViewBinding implements Unbinder {
  @UiThread
  public FilterLabelNormalVH_ViewBinding(FilterLabelNormalVH target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
  }

  @Override
  public void unbind() {

  }
}
