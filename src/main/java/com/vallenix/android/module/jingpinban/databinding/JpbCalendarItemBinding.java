/*
 * Wraps the calendar item layout in typed fields: a ConstraintLayout root holding a month calendar
 * view and a month text. inflate builds the layout and passes its root to bind. bind looks up both
 * children by id and throws, naming the missing one, if either is absent.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.calendar.view.JpbCalendarView;

import androidx.viewbinding.ViewBinding;

public final class JpbCalendarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JpbCalendarView monthCalendar;

  @NonNull
  public final TextView monthText;

  public JpbCalendarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull JpbCalendarView monthCalendar, @NonNull TextView monthText) {
    this.rootView = rootView;
    this.monthCalendar = monthCalendar;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here. The root is attached, if at all, by
    // addView below.
    View root = inflater.inflate(R.layout.jpb_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbCalendarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so if both views are absent the error names month_calendar and
    // month_text is never looked up.
    missingId: {
      id = R.id.month_calendar;
      JpbCalendarView monthCalendar = rootView.findViewById(id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      // The cast succeeds only when the given root is a ConstraintLayout. Any other root fails
      // here with a ClassCastException, even though both children were found.
      return new JpbCalendarItemBinding((ConstraintLayout) rootView, monthCalendar, monthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
