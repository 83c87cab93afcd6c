/*
 * Binds the three text views of a calendar task row onto the holder's public fields by resource
 * id, using ButterKnife's required-view lookup so a missing or wrongly typed view fails when the
 * holder is built; the date view lands in the field named data.
 */
package com.vallenix.android.business.sales_view.group.subpage.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;
import butterknife.internal.Utils;

public class CalendarListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public CalendarListAdapter$ItemViewHolder_ViewBinding(CalendarListAdapter.ItemViewHolder target,
      View source) {
    target.data = Utils.findRequiredViewAsType(source, R.id.date, "field 'data'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
  }

  @Override
  public void unbind() {

  }
}
