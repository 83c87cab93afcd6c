/*
 * Looks up the title and time text views by id in a list row's view and stores them in the row's
 * view holder. Unbind does nothing, so the holder keeps both references.
 */
package com.vallenix.android.module.vip.punchclock.rank.awardrecords;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.punchclock.R;
import butterknife.internal.Utils;

public class HistoryActiveListActivity$PunchTaskViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public HistoryActiveListActivity$PunchTaskViewHolder_ViewBinding(
      HistoryActiveListActivity.PunchTaskViewHolder punchTaskViewHolder,
      View view) {
    // If the id is missing or the view is not a TextView, findRequiredViewAsType throws, and the
    // quoted field name appears in the message.
    punchTaskViewHolder.title = Utils.findRequiredViewAsType(view,  R.id.title,  "field 'title'", TextView.class);
    punchTaskViewHolder.time = Utils.findRequiredViewAsType(view,  R.id.time,  "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {

  }
}
