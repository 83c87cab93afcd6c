/*
 * Binds one day entry in the reservation lessons list, a LinearLayout root with a day title, a
 * lesson RecyclerView and a limit hint. inflate builds the jpb_reservation_day_lessons_item
 * layout, optionally adds it to a parent and passes the root to bind. bind finds the three
 * children in order and throws a NullPointerException naming the first id absent from the root's
 * subtree.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbReservationDayLessonsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dayTitle;

  /**
   * Only the reference is held; no adapter or layout manager is set on the list here.
   */
  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final TextView limitHint;

  public JpbReservationDayLessonsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayTitle, @NonNull RecyclerView lessonList, @NonNull TextView limitHint) {
    this.rootView = rootView;
    this.dayTitle = dayTitle;
    this.lessonList = lessonList;
    this.limitHint = limitHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbReservationDayLessonsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params, for callers that add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbReservationDayLessonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind requires; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.jpb_reservation_day_lessons_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbReservationDayLessonsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day_title;
      TextView dayTitle = rootView.findViewById(id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.lesson_list;
      // A view with this id that is not a RecyclerView causes ClassCastException here, not the
      // missing-id exception.
      RecyclerView lessonList = rootView.findViewById(id);
      if (lessonList == null) {
        break missingId;
      }

      id = R.id.limit_hint;
      TextView limitHint = rootView.findViewById(id);
      if (limitHint == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout.
      return new JpbReservationDayLessonsItemBinding((LinearLayout) rootView, dayTitle, lessonList,
          limitHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
