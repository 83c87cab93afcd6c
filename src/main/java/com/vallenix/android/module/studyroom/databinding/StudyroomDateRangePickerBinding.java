/*
 * Wraps the inflated studyroom_date_range_picker layout and keeps direct references to its five
 * TextViews, so callers avoid repeated lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each child by id in a fixed order and builds the binding from
 * them. Callers that already hold an inflated view call bind directly. If a child is missing, bind
 * throws an exception that names that view's resource instead of returning a partial binding.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.studyroom.R;

import androidx.viewbinding.ViewBinding;

public final class StudyroomDateRangePickerBinding implements ViewBinding {
  /**
   * Root view exactly as passed to bind; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookSeat;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endDateTitle;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startDateTitle;

  public StudyroomDateRangePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookSeat, @NonNull TextView endDate, @NonNull TextView endDateTitle,
      @NonNull TextView startDate, @NonNull TextView startDateTitle) {
    this.rootView = rootView;
    this.bookSeat = bookSeat;
    this.endDate = endDate;
    this.endDateTitle = endDateTitle;
    this.startDate = startDate;
    this.startDateTitle = startDateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomDateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomDateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. The returned view is
    // then the layout's own root rather than the parent, which is what bind needs. Passing parent
    // still lets its layout params apply.
    View root = inflater.inflate(R.layout.studyroom_date_range_picker, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomDateRangePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.book_seat;
      TextView bookSeat = rootView.findViewById(id);
      if (bookSeat == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_date_title;
      TextView endDateTitle = rootView.findViewById(id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_title;
      TextView startDateTitle = rootView.findViewById(id);
      if (startDateTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new StudyroomDateRangePickerBinding((ConstraintLayout) rootView, bookSeat, endDate,
          endDateTitle, startDate, startDateTitle);
    }
    // id still holds the last id assigned before the break, which is the lookup that returned
    // null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
