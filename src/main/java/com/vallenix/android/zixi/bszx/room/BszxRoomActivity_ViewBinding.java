/*
 * Connects the three view fields of BszxRoomActivity to views in a given layout and releases them
 * again. The constructor looks each view up by id and type, and unbind clears the fields.
 */
package com.vallenix.android.zixi.bszx.room;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.ui.indicator.ViewPagerIndicator;
import com.vallenix.android.zixi.bszx.R;
import butterknife.internal.Utils;

public class BszxRoomActivity_ViewBinding implements Unbinder {
  public BszxRoomActivity target;

  @UiThread
  public BszxRoomActivity_ViewBinding(BszxRoomActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup throws, and the message names
    // the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ViewPagerIndicator.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BszxRoomActivity target = this.target;
    // A second unbind throws, because the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.titleContainer = null;
  }
}
